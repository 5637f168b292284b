import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet, and the state of the game in play: its zone, its flags and the items held.
 */
public final class Game extends MIDlet {
    public static Game midlet;
    public static MainCanvas canvas;
    // A byte per flag id, 0 while not set; DoorTable uses ids 0 to 28.
    public static final byte[] flags = new byte[29];
    // Indexed by item id, as ItemTable's items are.
    public static final boolean[] itemsHeld = new boolean[ItemTable.items.length];
    public static byte zone;

    protected final void startApp() {
        if (Game.midlet == this) {
            Game.canvas.paused = false;
            Game.canvas.getScreen().resume();
            return;
        }
        Game.midlet = this;
        Game.canvas = new MainCanvas();
        Game.canvas.setScreen(new MenuScreen());
        Display.getDisplay(this).setCurrent(Game.canvas);
        new Thread(Game.canvas).start();
    }

    protected final void pauseApp() {
        Game.canvas.paused = true;
        Game.canvas.getScreen().pause();
    }

    protected final void destroyApp(boolean unconditional) {
        Game.canvas.running = false;
    }

    public final void quit() {
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    // A new game: no flag set, no item held, the player in zone 1.
    public static void startGame() {
        for (int i = 0; i < Game.flags.length; ++i) {
            Game.flags[i] = 0;
        }
        for (int i = 0; i < Game.itemsHeld.length; ++i) {
            Game.itemsHeld[i] = false;
        }
        Game.enterZone(1, 112, 200);
    }

    public static void enterZone(int zoneId, int playerX, int playerY) {
        Game.zone = (byte) zoneId;
        Room room = new Room(playerX, playerY);
        DoorTable.spawnForZone(room, zoneId);
        Game.canvas.setScreen(room);
    }
}
