/*
 * Reads slot 3 once, when built, then waits for keys each frame: right soft goes back, and fire or
 * left soft, only when a game was saved, puts it in play and enters its zone.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Shows the game saved in slot 3 and goes on with it.
 */
public final class LoadScreen implements Screen {
    private final MainCanvas canvas = Game.canvas;
    // null returns to a new MenuScreen
    private final Screen returnScreen;
    private final byte[] saved;

    public LoadScreen(Screen returnScreen) {
        this.returnScreen = returnScreen;
        // Read only here, so the screen shows the slot as it was when built.
        this.saved = SaveData.read((byte) 3);
    }

    public final void update() {
        if (this.canvas.isKeyPressed(262144)) {
            this.canvas.setScreen(this.returnScreen != null ? this.returnScreen : new MenuScreen());
            return;
        }
        if (this.saved == null || !this.canvas.isKeyPressed(16908288)) return;
        SaveData.load(this.saved);
        // load has already set Game.zone; the player always restarts at 112, 200, the same point a
        // new game uses.
        Game.enterZone(Game.zone, 112, 200);
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0xFFFFFF);
        g.setFont(Config.font);
        // "no saved game", or the zone of the saved one
        g.drawString(this.saved == null ? "\u6ca1\u6709\u5b58\u6863" : "\u5b58\u6863\uff1a\u533a\u57df " + this.saved[0], 120, 160, 33);
        if (this.saved != null) {
            Hud.drawLeftSoftKey(g, "\u8bfb\u53d6");
        }
        Hud.drawRightSoftKey(g, "\u8fd4\u56de");
    }

    public final void keyPressed(int keys) {
    }

    public final void keyReleased(int keys) {
    }

    public final void onEnter() {
    }

    public final void onLeave() {
    }

    public final void pause() {
    }

    public final void resume() {
    }
}
