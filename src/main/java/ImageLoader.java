/*
 * Loads an image resource from the jar by path; a failed read prints its trace and yields null.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Images from the jar.
 */
public final class ImageLoader {
    public static Image load(String path) {
        try {
            return Image.createImage(path);
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            return null;
        }
    }
}
