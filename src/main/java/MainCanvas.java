import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The full-screen canvas: it runs the frame loop for the current screen and keeps the keys as
 * masks, 1 << 17 left soft, 1 << 18 right soft, 1 << 20 up, 1 << 21 down, 1 << 22 left,
 * 1 << 23 right and 1 << 24 fire.
 */
public final class MainCanvas extends Canvas implements Runnable {
    public boolean running = true;
    // While the MIDlet is paused the screen is painted but not updated.
    public boolean paused;
    private Screen screen;
    // keys held now; keys that went down since the last frame began; keys that went down before it
    private int keysDown;
    private int keysNew;
    private int keysPressed;

    public MainCanvas() {
        this.setFullScreenMode(true);
    }

    // About 20 frames a second. Each frame paints what the last update left, so the screen's
    // first state is painted before its first update.
    public final void run() {
        while (this.running) {
            long start = System.currentTimeMillis();
            this.repaint();
            this.serviceRepaints();
            long left = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 0 ? left : 1);
            }
            catch (InterruptedException interruptedException) {
                return;
            }
            synchronized (this) {
                this.keysPressed = this.keysNew;
                this.keysNew = 0;
            }
            if (!this.paused) {
                this.screen.update();
            }
        }
    }

    public final Screen getScreen() {
        return this.screen;
    }

    public final void setScreen(Screen next) {
        if (this.screen != null) {
            this.screen.onLeave();
        }
        this.screen = next;
        next.onEnter();
    }

    public final boolean isKeyPressed(int mask) {
        return (this.keysPressed & mask) != 0;
    }

    public final boolean isKeyDown(int mask) {
        return (this.keysDown & mask) != 0;
    }

    public final synchronized void clearKeys() {
        this.keysDown = 0;
        this.keysNew = 0;
        this.keysPressed = 0;
    }

    protected final void paint(Graphics g) {
        this.screen.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        int mask = MainCanvas.maskOf(keyCode);
        synchronized (this) {
            this.keysDown |= mask;
            this.keysNew |= mask;
        }
        this.screen.keyPressed(mask);
    }

    protected final void keyReleased(int keyCode) {
        int mask = MainCanvas.maskOf(keyCode);
        synchronized (this) {
            this.keysDown &= ~mask;
        }
        this.screen.keyReleased(mask);
    }

    // The phone's key codes as MicroEmulator sends them.
    private static int maskOf(int keyCode) {
        switch (keyCode) {
            case -1: {
                return 1 << 20;
            }
            case -2: {
                return 1 << 21;
            }
            case -3: {
                return 1 << 22;
            }
            case -4: {
                return 1 << 23;
            }
            case -5: {
                return 1 << 24;
            }
            case -6: {
                return 1 << 17;
            }
            case -7: {
                return 1 << 18;
            }
        }
        return 0;
    }
}
