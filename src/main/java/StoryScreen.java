/*
 * Lays out all of /story.txt in one TextBox while being built, so painting only draws the rows;
 * fire or left soft then starts a new game.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The story told before a new game, from /story.txt.
 */
public final class StoryScreen implements Screen {
    private final MainCanvas canvas = Game.canvas;
    private final TextBox textBox = new TextBox(230, 290, Config.font);

    public StoryScreen() {
        LineReader reader = LineReader.open("/story.txt");
        Vector lines = new Vector();
        // EOFException after the last line ends the loop.
        try {
            // readLine throws EOFException after the last line; that or any read error stops the
            // loop with the lines so far.
            while (true) {
                lines.addElement(reader.readLine());
            }
        }
        catch (IOException iOException) {
        }
        String[] text = new String[lines.size()];
        lines.copyInto(text);
        this.textBox.setText(text);
        // Rows past the box's 290-pixel height are not kept, so a longer story is shown cut off
        // rather than scrolled.
        while (!this.textBox.ready) {
            this.textBox.layoutStep();
        }
    }

    public final void update() {
        if (this.canvas.isKeyPressed(16908288)) {
            Game.startGame();
        }
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0xFFFFFF);
        this.textBox.paint(g, 5, 12);
        // "go on"
        Hud.drawLeftSoftKey(g, "\u7ee7\u7eed");
    }

    public final void keyPressed(int keys) {
    }

    public final void keyReleased(int keys) {
    }

    public final void onEnter() {
    }

    public final void onLeave() {
    }

    public final void pause() {
    }

    public final void resume() {
    }
}
