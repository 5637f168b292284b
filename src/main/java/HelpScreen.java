import java.io.EOFException;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Full-screen scrolling text for help or about. It lays out all text once in the constructor, then
 * only scrolls it, and returns to returnScreen on a key press.
 */
public final class HelpScreen
implements Screen {
    private final MainCanvas canvas = Game.canvas;
    private Screen returnScreen;
    private TextBox textBox;
    private int viewHeight = 290;
    private int scroll;
    private int maxScroll;

    public HelpScreen(byte helpType, Screen returnScreen) {
        this.returnScreen = returnScreen;
        this.textBox = new TextBox(230, 1000, Config.font);
        // helpType 0 opens the help file; any other value opens the about file.
        LineReader reader = LineReader.open(helpType == 0 ? "/help.txt" : "/about.txt");
        // The file may have at most 100 lines, since this array has no more room.
        String[] text = new String[100];
        int count = 0;
        boolean reading = true;
        // LineReader signals the end of the file with EOFException, which ends the loop.
        while (reading) {
            try {
                text[count] = reader.readLine();
                ++count;
                continue;
            }
            catch (EOFException eOFException) {
                reading = false;
                continue;
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        // Trimmed to the lines actually read, so setText gets no trailing nulls.
        String[] lines = new String[count];
        System.arraycopy(text, 0, lines, 0, count);
        this.textBox.setText(lines);
        // lay out the whole text up front so its height is known
        while (!this.textBox.ready) {
            this.textBox.layoutStep();
        }
        // For example, a laid-out height of 1000 gives a maxScroll of
        // 710. Text shorter than the view gives a negative value, so the down arrow never shows
        // and scrolling down never starts.
        this.maxScroll = this.textBox.getHeight() - this.viewHeight;
    }

    public final void update() {
        // Scroll moves 6 pixels per frame while a key is held and stays a multiple of 6. It
        // returns exactly to 0 but can stop up to 5 pixels past maxScroll.
        if (this.canvas.isKeyDown(1048576)) {
            if (this.scroll > 0) {
                this.scroll -= 6;
            }
        } else if (this.canvas.isKeyDown(2097152)) {
            if (this.scroll < this.maxScroll) {
                this.scroll += 6;
            }
        } else if (this.canvas.isKeyPressed(262144)) {
            this.canvas.setScreen(this.returnScreen);
        }
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        if (this.textBox != null && !this.textBox.isEmpty()) {
            g.setColor(0xFFFFFF);
            // arrows showing that more text is above or below
            if (this.scroll > 0) {
                g.fillTriangle(120, 2, 126, 8, 114, 8);
            }
            if (this.scroll < this.maxScroll) {
                g.fillTriangle(120, 318, 126, 312, 114, 312);
            }
            // The clip is the 290-pixel view starting at y 11. The text is drawn one pixel inside
            // it and shifted up by scroll.
            g.setClip(4, 11, 232, this.viewHeight);
            this.textBox.paint(g, 5, 12 - this.scroll);
        }
        // The clip is widened again before the soft-key label so the label is not cut off.
        g.setClip(0, 0, 320, 320);
        Hud.drawRightSoftKey(g, "\u8fd4\u56de");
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
