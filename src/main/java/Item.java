/**
 * An item the player can hold; ItemTable lists them all.
 */
public final class Item {
    public final byte id;
    public final byte type;
    public final String name;
    public final String description;
    public final int imageId;

    public Item(byte id, byte type, String name, String description, int imageId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.description = description;
        this.imageId = imageId;
    }
}
