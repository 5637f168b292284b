import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Saved games in the phone's record store, one store a slot. A saved game is one record: the zone,
 * then Game.flags, then a byte per item, 1 when held.
 */
public final class SaveData {
    private static String storeName(byte slot) {
        return "save" + slot;
    }

    // The saved record, or null when the slot holds none.
    public static byte[] read(byte slot) {
        try {
            RecordStore store = RecordStore.openRecordStore(SaveData.storeName(slot), false);
            try {
                return store.getRecord(1);
            }
            finally {
                store.closeRecordStore();
            }
        }
        catch (RecordStoreException recordStoreException) {
            return null;
        }
    }

    public static boolean isEmpty(byte slot) {
        return SaveData.read(slot) == null;
    }

    // True when the slot is empty afterwards.
    public static boolean clear(byte slot) {
        try {
            RecordStore.deleteRecordStore(SaveData.storeName(slot));
        }
        catch (RecordStoreNotFoundException recordStoreNotFoundException) {
            return true;
        }
        catch (RecordStoreException recordStoreException) {
            return false;
        }
        return true;
    }

    public static boolean save(byte slot) {
        byte[] data = new byte[1 + Game.flags.length + Game.itemsHeld.length];
        data[0] = Game.zone;
        System.arraycopy(Game.flags, 0, data, 1, Game.flags.length);
        for (int i = 0; i < Game.itemsHeld.length; ++i) {
            data[1 + Game.flags.length + i] = (byte) (Game.itemsHeld[i] ? 1 : 0);
        }
        if (!SaveData.clear(slot)) {
            return false;
        }
        try {
            RecordStore store = RecordStore.openRecordStore(SaveData.storeName(slot), true);
            store.addRecord(data, 0, data.length);
            store.closeRecordStore();
            return true;
        }
        catch (RecordStoreException recordStoreException) {
            recordStoreException.printStackTrace();
            return false;
        }
    }

    // Puts a saved game, as read returns it, in play.
    public static void load(byte[] data) {
        Game.zone = data[0];
        System.arraycopy(data, 1, Game.flags, 0, Game.flags.length);
        for (int i = 0; i < Game.itemsHeld.length; ++i) {
            Game.itemsHeld[i] = data[1 + Game.flags.length + i] != 0;
        }
    }
}
