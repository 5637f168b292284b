import javax.microedition.lcdui.Font;

/**
 * Settings and shared values of the screens.
 */
public final class Config {
    public static boolean splashDone;
    // frames counted by the current animation phase
    public static int frameCount;
    public static boolean soundOn;
    public static boolean playStory = true;
    public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    // The menu box, centred below the title layers, holds six rows and 3 pixels above and below.
    public static final int menuWidth = 140;
    public static final int menuHeight = 6 * Config.font.getHeight() + 6;
    public static final int menuX = 120 - menuWidth / 2;
    public static final int menuY = 130;
}
