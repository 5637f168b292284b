import javax.microedition.lcdui.Image;

/**
 * Sprites by image id: /img/<id>.png, boxed by its own size.
 */
public final class SpriteBank {
    public static Bounds get(byte id) {
        Image image = ImageLoader.load("/img/" + id + ".png");
        Bounds sprite = new Bounds((short) 0, (short) 0, (short) image.getWidth(), (short) image.getHeight());
        sprite.image = image;
        return sprite;
    }
}
