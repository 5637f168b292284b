/**
 * A door, pickup or area of a room. x and y are in fixed point with 10 fractional bits.
 */
public final class MapObject {
    // 1 door, 2 pickup, 4 area
    public final byte kind;
    public Bounds sprite;
    public int x;
    public int y;
    // the flag set once the object is used; while it is set the object no longer spawns
    public byte flagId;
    // for a door, the item that opens it, -1 for none
    public byte requiredItem;
    public String message;
    // for a pickup, the item it gives
    public byte itemId;

    public MapObject(byte kind) {
        this.kind = kind;
    }
}
