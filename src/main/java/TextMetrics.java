/**
 * Sizes of the text drawn in Config.font.
 */
public final class TextMetrics {
    public static final int lineHeight = Config.font.getHeight();
}
