import javax.microedition.lcdui.Graphics;

/**
 * Frames and soft-key labels drawn over the screens.
 */
public final class Hud {
    public static void drawFrame(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x804000);
        g.drawRect(x, y, w - 1, h - 1);
        g.drawRect(x + 1, y + 1, w - 3, h - 3);
    }

    // Anchor 36 is BOTTOM|LEFT and 40 is BOTTOM|RIGHT.
    public static void drawLeftSoftKey(Graphics g, String s) {
        g.setColor(0xFFFFFF);
        g.setFont(Config.font);
        g.drawString(s, 2, 318, 36);
    }

    public static void drawRightSoftKey(Graphics g, String s) {
        g.setColor(0xFFFFFF);
        g.setFont(Config.font);
        g.drawString(s, 238, 318, 40);
    }
}
