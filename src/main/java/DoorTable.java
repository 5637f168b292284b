/**
 * Parallel arrays indexed by record number, with 30 slots. Indexes are chosen by the caller and
 * need not be in order. A slot never set keeps kind 0, which spawnForZone skips. Each value is
 * narrowed to a byte or short when stored, so it must fit that type.
 */
public final class DoorTable {
    private static final byte[] zones = new byte[30];
    private static final byte[] kinds = new byte[30];
    private static final byte[] imageIds = new byte[30];
    private static final short[] xPositions = new short[30];
    private static final short[] yPositions = new short[30];
    private static final byte[] targets = new byte[30];
    private static final byte[] flagIds = new byte[30];
    private static final String[] messages = new String[30];

    static {
        // Only kind 1 (door) reads messages, so only door records carry text.
        DoorTable.addTextRecord((int) 0, (int) 2, (int) 1, (int) 0, (int) 160, (int) 48, (int) 1, (int) 7, (String) "\u8fd9\u6247\u95e8\u5df2\u7ecf\u574f\u4e86\uff0c\u95e8\u9501\u4e0a\u53ea\u6709\u4e00\u4e2a\u516d\u89d2\u578b\u7684\u7f3a\u53e3\u3002");
        DoorTable.addTextRecord((int) 1, (int) 1, (int) 1, (int) 1, (int) 200, (int) 152, (int) 0, (int) 5, (String) "\u95e8\u7262\u7262\u7684\u9501\u7740\u3002");
        DoorTable.addTextRecord((int) 2, (int) 4, (int) 1, (int) 2, (int) 80, (int) 48, (int) 2, (int) 0, (String) "\u95e8\u7262\u7262\u7684\u9501\u7740\uff0c\u9501\u4e0a\u73af\u7ed5\u7740\u4e00\u4e2a\u6708\u4eae\u7684\u6807\u5fd7\u3002");
        DoorTable.addTextRecord((int) 3, (int) 7, (int) 1, (int) 3, (int) 328, (int) 168, (int) 3, (int) 2, (String) "\u4e0a\u9762\u6709\u4e00\u4e2a\u6a59\u7ea2\u8272\u7684\u9501\u5b54\u3002");
        DoorTable.addTextRecord((int) 4, (int) 8, (int) 1, (int) 4, (int) 64, (int) 48, (int) 4, (int) 3, (String) "\u95e8\u7684\u628a\u624b\u5df2\u7ecf\u6ca1\u6709\u4e86\uff0c\u7a7a\u624b\u662f\u62e7\u4e0d\u52a8\u7684\u3002");
        DoorTable.addTextRecord((int) 5, (int) 9, (int) 1, (int) 5, (int) 472, (int) 136, (int) 6, (int) 6, (String) "\u4e0a\u9762\u6709\u4e00\u4e2a\u91d1\u9ec4\u8272\u7684\u9501\u5b54\u3002");
        DoorTable.addTextRecord((int) 6, (int) 9, (int) 1, (int) 4, (int) 80, (int) 48, (int) 5, (int) 4, (String) "\u95e8\u4e0a\u6709\u4e00\u4e2a\u6b63\u65b9\u5f62\u7684\u51f9\u9677\u75d5\u8ff9\u3002");
        DoorTable.addTextRecord((int) 7, (int) 16, (int) 1, (int) 0, (int) 256, (int) 48, (int) 7, (int) 1, (String) "\u4e0a\u9762\u6709\u4e00\u4e2a\u7eff\u8272\u7684\u9501\u5b54\u3002");
        // Target -1 marks a door that needs no item. In a zone with several such doors, the one
        // with the lowest index becomes keylessDoor, because records are visited from the highest
        // index down.
        DoorTable.addTextRecord((int) 22, (int) 12, (int) 1, (int) 4, (int) 224, (int) 48, (int) 26, (int) -1, (String) "\u5feb\u53bb\u627e\u8fd9\u6247\u95e8\u7684\u94a5\u5319\u5427\uff01");
        DoorTable.addTextRecord((int) 20, (int) 15, (int) 1, (int) 2, (int) 272, (int) 48, (int) 21, (int) -1, (String) "\u6211\u89c9\u5f97\u8fd9\u6247\u95e8\u53ef\u80fd\u548c\u65c1\u8fb9\u7684\u673a\u5173\u6709\u6240\u5173\u8054\u3002");
        // setRecord leaves messages[index] null, which is fine for pickups and areas since they
        // never read it.
        DoorTable.setRecord((int) 8, (int) 1, (int) 2, (int) 6, (int) 24, (int) 216, (int) 8, (int) 0);
        DoorTable.setRecord((int) 9, (int) 1, (int) 2, (int) 7, (int) 316, (int) 216, (int) 9, (int) 1);
        DoorTable.setRecord((int) 10, (int) 3, (int) 2, (int) 8, (int) 200, (int) 216, (int) 10, (int) 2);
        DoorTable.setRecord((int) 11, (int) 6, (int) 2, (int) 9, (int) 120, (int) 98, (int) 11, (int) 3);
        DoorTable.setRecord((int) 12, (int) 7, (int) 2, (int) 10, (int) 184, (int) 280, (int) 12, (int) 4);
        DoorTable.setRecord((int) 13, (int) 16, (int) 2, (int) 18, (int) 120, (int) 88, (int) 13, (int) 9);
        DoorTable.setRecord((int) 14, (int) 13, (int) 2, (int) 12, (int) 40, (int) 280, (int) 14, (int) 6);
        DoorTable.setRecord((int) 15, (int) 14, (int) 2, (int) 13, (int) 200, (int) 216, (int) 15, (int) 7);
        DoorTable.setRecord((int) 16, (int) 11, (int) 2, (int) 14, (int) 120, (int) 120, (int) 16, (int) 8);
        // For an area, imageId and target are the width and height in half tiles. With 16-pixel
        // tiles, record 17 is 8 pixels wide and 24 pixels high.
        DoorTable.setRecord((int) 17, (int) 7, (int) 3, (int) 1, (int) 480, (int) 160, (int) 17, (int) 3);
        DoorTable.setRecord((int) 18, (int) 14, (int) 3, (int) 1, (int) 304, (int) 192, (int) 18, (int) 3);
        DoorTable.setRecord((int) 19, (int) 16, (int) 3, (int) 2, (int) 40, (int) 208, (int) 19, (int) 1);
        DoorTable.setRecord((int) 21, (int) 12, (int) 3, (int) 3, (int) 96, (int) 160, (int) 23, (int) 1);
        DoorTable.setRecord((int) 23, (int) 1, (int) 3, (int) 2, (int) 304, (int) 64, (int) 25, (int) 1);
        // Record 24 shares flag 26 with record 22. Setting that flag hides both, and neither
        // spawns while it is set.
        DoorTable.setRecord((int) 24, (int) 9, (int) 3, (int) 1, (int) 450, (int) 112, (int) 26, (int) 3);
        DoorTable.setRecord((int) 25, (int) 10, (int) 3, (int) 2, (int) 224, (int) 48, (int) 28, (int) 1);
    }

    // Adds every record of the given zone whose flag is not yet set to the room.
    // Positions are stored in fixed point with 10 fractional bits.
    public static void spawnForZone(Room zone, int zoneId) {
        int i = kinds.length;
        while (i > 0) {
            --i;
            // flagIds index Game.flags, so every flagId must be a valid index into it.
            if (zones[i] != zoneId || Game.flags[flagIds[i]] != 0) continue;
            MapObject obj;
            switch (kinds[i]) {
                // door; target is the item needed to open it, -1 for none
                case 1: {
                    MapObject door = new MapObject((byte) 1);
                    door.sprite = SpriteBank.get(imageIds[i]);
                    // For example, x 160 becomes 163840 in fixed point.
                    door.x = xPositions[i] << 10;
                    door.y = yPositions[i] << 10;
                    door.flagId = flagIds[i];
                    door.requiredItem = targets[i];
                    if (targets[i] == -1) {
                        zone.keylessDoor = door;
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
                    // The product is shifted before the cast, so the size is halved in full
                    // precision first.
                    short width = (short)(zone.tileWidth * imageIds[i] >> 1);
                    short height = (short)(zone.tileHeight * targets[i] >> 1);
                    area.sprite = new Bounds((short) 0, (short) 0, width, height);
                    // Addition binds tighter than the shift, so the stored position is (x + width)
                    // << 10. For example, x 480 with width 8 gives 488 << 10 = 499712.
                    area.x = xPositions[i] + width << 10;
                    area.y = yPositions[i] + height << 10;
                    area.flagId = flagIds[i];
                    obj = area;
                    break;
                }
                default: {
                    continue;
                }
            }
            // Only the three known kinds reach this point, since the default case skips the add.
            zone.addObject(obj);
        }
    }

    private static void setRecord(int index, int zoneId, int kind, int imageId, int x, int y, int flagId, int target) {
        zones[index] = (byte)zoneId;
        kinds[index] = (byte)kind;
        imageIds[index] = (byte)imageId;
        xPositions[index] = (short)x;
        yPositions[index] = (short)y;
        flagIds[index] = (byte)flagId;
        targets[index] = (byte)target;
    }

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
