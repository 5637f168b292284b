import javax.microedition.lcdui.Image;

/**
 * A box relative to its object's position, with the image drawn there; a plain box has none and
 * draws nothing.
 */
public final class Bounds {
    public final short x;
    public final short y;
    public final short width;
    public final short height;
    public Image image;

    public Bounds(short x, short y, short width, short height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
