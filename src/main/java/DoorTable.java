/**
 * Holds a fixed table of up to 30 map objects in parallel static arrays and places the ones that
 * belong to a zone into a room. The static block fills each record at an explicit index through
 * setRecord or addTextRecord. Later, spawnForZone reads every slot and keeps those whose zone
 * matches and whose entry in Game.flags is still zero. A record's kind decides whether it becomes
 * a door, a pickup or a rectangular area, and the shared imageIds and targets fields mean
 * different things for each kind.
 */
public final class DoorTable {
    /**
     * Every array here is indexed by the same record number, so slot i of each array belongs to
     * one record.
     */
    private static final byte[] zones = new byte[30];
    private static final byte[] kinds = new byte[30];
    private static final byte[] imageIds = new byte[30];
    private static final short[] xPositions = new short[30];
    private static final short[] yPositions = new short[30];
    private static final byte[] targets = new byte[30];
    private static final byte[] flagIds = new byte[30];
    /**
     * Only addTextRecord sets text, and in this table it is used only for kind 1 doors, so pickups
     * and areas keep a null message.
     */
    private static final String[] messages = new String[30];

    static {
        // Indexes 0 to 25 are each set once, with 20 and 22 out of sequence; slots 26 to 29 keep
        // kind 0, which spawnForZone skips.
        DoorTable.addTextRecord(0, 2, 1, 0, 160, 48, 1, 7, "\u8fd9\u6247\u95e8\u5df2\u7ecf\u574f\u4e86\uff0c\u95e8\u9501\u4e0a\u53ea\u6709\u4e00\u4e2a\u516d\u89d2\u578b\u7684\u7f3a\u53e3\u3002");
        DoorTable.addTextRecord(1, 1, 1, 1, 200, 152, 0, 5, "\u95e8\u7262\u7262\u7684\u9501\u7740\u3002");
        DoorTable.addTextRecord(2, 4, 1, 2, 80, 48, 2, 0, "\u95e8\u7262\u7262\u7684\u9501\u7740\uff0c\u9501\u4e0a\u73af\u7ed5\u7740\u4e00\u4e2a\u6708\u4eae\u7684\u6807\u5fd7\u3002");
        DoorTable.addTextRecord(3, 7, 1, 3, 328, 168, 3, 2, "\u4e0a\u9762\u6709\u4e00\u4e2a\u6a59\u7ea2\u8272\u7684\u9501\u5b54\u3002");
        DoorTable.addTextRecord(4, 8, 1, 4, 64, 48, 4, 3, "\u95e8\u7684\u628a\u624b\u5df2\u7ecf\u6ca1\u6709\u4e86\uff0c\u7a7a\u624b\u662f\u62e7\u4e0d\u52a8\u7684\u3002");
        DoorTable.addTextRecord(5, 9, 1, 5, 472, 136, 6, 6, "\u4e0a\u9762\u6709\u4e00\u4e2a\u91d1\u9ec4\u8272\u7684\u9501\u5b54\u3002");
        DoorTable.addTextRecord(6, 9, 1, 4, 80, 48, 5, 4, "\u95e8\u4e0a\u6709\u4e00\u4e2a\u6b63\u65b9\u5f62\u7684\u51f9\u9677\u75d5\u8ff9\u3002");
        DoorTable.addTextRecord(7, 16, 1, 0, 256, 48, 7, 1, "\u4e0a\u9762\u6709\u4e00\u4e2a\u7eff\u8272\u7684\u9501\u5b54\u3002");
        // A target of -1 marks a door needing no item, which spawnForZone stores as the room's
        // keylessDoor.
        DoorTable.addTextRecord(22, 12, 1, 4, 224, 48, 26, -1, "\u5feb\u53bb\u627e\u8fd9\u6247\u95e8\u7684\u94a5\u5319\u5427\uff01");
        DoorTable.addTextRecord(20, 15, 1, 2, 272, 48, 21, -1, "\u6211\u89c9\u5f97\u8fd9\u6247\u95e8\u53ef\u80fd\u548c\u65c1\u8fb9\u7684\u673a\u5173\u6709\u6240\u5173\u8054\u3002");
        DoorTable.setRecord(8, 1, 2, 6, 24, 216, 8, 0);
        DoorTable.setRecord(9, 1, 2, 7, 316, 216, 9, 1);
        DoorTable.setRecord(10, 3, 2, 8, 200, 216, 10, 2);
        DoorTable.setRecord(11, 6, 2, 9, 120, 98, 11, 3);
        DoorTable.setRecord(12, 7, 2, 10, 184, 280, 12, 4);
        DoorTable.setRecord(13, 16, 2, 18, 120, 88, 13, 9);
        DoorTable.setRecord(14, 13, 2, 12, 40, 280, 14, 6);
        DoorTable.setRecord(15, 14, 2, 13, 200, 216, 15, 7);
        DoorTable.setRecord(16, 11, 2, 14, 120, 120, 16, 8);
        DoorTable.setRecord(17, 7, 3, 1, 480, 160, 17, 3);
        DoorTable.setRecord(18, 14, 3, 1, 304, 192, 18, 3);
        DoorTable.setRecord(19, 16, 3, 2, 40, 208, 19, 1);
        DoorTable.setRecord(21, 12, 3, 3, 96, 160, 23, 1);
        DoorTable.setRecord(23, 1, 3, 2, 304, 64, 25, 1);
        DoorTable.setRecord(24, 9, 3, 1, 450, 112, 26, 3);
        DoorTable.setRecord(25, 10, 3, 2, 224, 48, 28, 1);
    }

    // Adds every record of the given zone whose flag is not yet set to the room.
    // Positions are stored in fixed point with 10 fractional bits.
    public static void spawnForZone(Room room, int zoneId) {
        // Because the scan runs from the last slot down, the lowest-index keyless door of a zone
        // is the one left in room.keylessDoor.
        int i = kinds.length;
        while (i > 0) {
            --i;
            // A nonzero flag keeps the record from being spawned, so setting that flag keeps the
            // object out the next time the zone is filled.
            if (zones[i] != zoneId || Game.flags[flagIds[i]] != 0) continue;
            MapObject obj;
            switch (kinds[i]) {
                // door; target is the item needed to open it, -1 for none
                case 1: {
                    MapObject door = new MapObject((byte) 1);
                    door.sprite = SpriteBank.get(imageIds[i]);
                    // For example, record 0 with x 160 and y 48 is stored as 163840 and 49152.
                    door.x = xPositions[i] << 10;
                    door.y = yPositions[i] << 10;
                    door.flagId = flagIds[i];
                    door.requiredItem = targets[i];
                    if (targets[i] == -1) {
                        room.keylessDoor = door;
                    }
                    door.message = messages[i];
                    obj = door;
                    break;
                }
                // pickup; target is the item it gives
                case 2: {
                    MapObject pickup = new MapObject((byte) 2);
                    pickup.sprite = SpriteBank.get(imageIds[i]);
                    pickup.x = xPositions[i] << 10;
                    pickup.y = yPositions[i] << 10;
                    pickup.flagId = flagIds[i];
                    pickup.itemId = targets[i];
                    obj = pickup;
                    break;
                }
                // area; imageId and target hold its size in half tiles
                case 3: {
                    MapObject area = new MapObject((byte) 4);
                    // The product is halved by the shift; imageId 3 with a tile width of 16 would
                    // give 16*3>>1 = 24.
                    short width = (short)(room.tileWidth * imageIds[i] >> 1);
                    short height = (short)(room.tileHeight * targets[i] >> 1);
                    area.sprite = new Bounds((short) 0, (short) 0, width, height);
                    // Addition binds tighter than the shift, so this is (x + width) << 10; x 96
                    // with width 24 gives 120 << 10 = 122880.
                    area.x = xPositions[i] + width << 10;
                    area.y = yPositions[i] + height << 10;
                    area.flagId = flagIds[i];
                    obj = area;
                    break;
                }
                // Kind 0 from unfilled slots, or any other kind, adds nothing to the room.
                default: {
                    continue;
                }
            }
            room.addObject(obj);
        }
    }

    /**
     * Narrows each value to the array types; the table's values fit, for example x 480 in a short
     * and -1 as a byte, and an index of 30 or more fails class initialization.
     */
    private static void setRecord(int index, int zoneId, int kind, int imageId, int x, int y, int flagId, int target) {
        zones[index] = (byte)zoneId;
        kinds[index] = (byte)kind;
        imageIds[index] = (byte)imageId;
        xPositions[index] = (short)x;
        yPositions[index] = (short)y;
        flagIds[index] = (byte)flagId;
        targets[index] = (byte)target;
    }

    /**
     * Same as setRecord, plus the text stored for the record.
     */
    private static void addTextRecord(int index, int zoneId, int kind, int imageId, int x, int y, int flagId, int target, String text) {
        zones[index] = (byte)zoneId;
        kinds[index] = (byte)kind;
        imageIds[index] = (byte)imageId;
        xPositions[index] = (short)x;
        yPositions[index] = (short)y;
        flagIds[index] = (byte)flagId;
        targets[index] = (byte)target;
        messages[index] = text;
    }
}
