import java.lang.reflect.Field;

import org.junit.Before;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator, headless, and presses its keys through Game.canvas.
 */
public abstract class Phone {
    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    // A quit ends the MIDlet, so the next test starts a new one.
    @Before
    public void startMidlet() throws Exception {
        if (Game.canvas != null && Game.canvas.running) {
            return;
        }
        Game old = Game.midlet;
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "Game"});
        for (int i = 0; i < 100 && (Game.midlet == old || Game.canvas == null); ++i) {
            Thread.sleep(50);
        }
        frames(2);
    }

    static void frames(int n) throws InterruptedException {
        Thread.sleep(50 * n + 30);
    }

    static void press(int... keyCodes) throws InterruptedException {
        for (int keyCode : keyCodes) {
            hold(keyCode, 1);
        }
    }

    static void hold(int keyCode, int frames) throws InterruptedException {
        Game.canvas.keyPressed(keyCode);
        frames(frames);
        Game.canvas.keyReleased(keyCode);
        frames(1);
    }

    // The title menu as the game shows it after the first visit, with the given row chosen.
    static MenuScreen menuAt(int row) throws InterruptedException {
        MenuScreen menu = new MenuScreen();
        Game.canvas.setScreen(menu);
        frames(1);
        for (int i = 0; i < row; ++i) {
            press(DOWN);
        }
        return menu;
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
