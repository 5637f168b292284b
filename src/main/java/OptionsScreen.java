/*
 * Shows two toggles, sound and story, in a box at the menu's position; up and down pick the row,
 * fire or left soft flips that setting in Config, and right soft sets the canvas back to the same
 * MenuScreen object it was given.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Turns sound and story on and off, then returns to the menu it came from.
 */
public final class OptionsScreen implements Screen {
    private final MainCanvas canvas = Game.canvas;
    private final MenuScreen menu;
    // 0 sound, 1 story
    private int selection;

    public OptionsScreen(MenuScreen menu) {
        this.menu = menu;
    }

    public final void update() {
        // One key acts a frame, checked in this order; with two rows, down always selects 1 and up
        // 0, with no wrap.
        if (this.canvas.isKeyPressed(2097152)) {
            this.selection = 1;
        } else if (this.canvas.isKeyPressed(1048576)) {
            this.selection = 0;
        } else if (this.canvas.isKeyPressed(16908288)) {
            if (this.selection == 0) {
                Config.soundOn = !Config.soundOn;
            } else {
                Config.playStory = !Config.playStory;
            }
        } else if (this.canvas.isKeyPressed(262144)) {
            this.canvas.setScreen(this.menu);
        }
    }

    public final void paint(Graphics g) {
        // Two rows plus 3 pixels above and below, as Config.menuHeight does for six.
        int height = 2 * TextMetrics.lineHeight + 6;
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0xFFFFFF);
        g.fillRect(Config.menuX, Config.menuY, Config.menuWidth, height);
        g.setColor(0);
        g.setFont(Config.font);
        // "sound: on / off" and "story: on / off"
        g.drawString("\u58f0\u97f3\uff1a" + (Config.soundOn ? "\u5f00" : "\u5173"), 120, Config.menuY + 3, 17);
        g.drawString("\u5267\u60c5\uff1a" + (Config.playStory ? "\u5f00" : "\u5173"), 120, Config.menuY + 3 + TextMetrics.lineHeight, 17);
        // The outline spans the box less 3 pixels a side and moves down one line height for row 1.
        g.drawRect(Config.menuX + 3, Config.menuY + 3 + TextMetrics.lineHeight * this.selection, Config.menuWidth - 6, TextMetrics.lineHeight);
        Hud.drawFrame(g, Config.menuX, Config.menuY, Config.menuWidth, height);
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
