/*
 * Drives the title menu through Phone's key presses and frame waits, then checks which screen is
 * current and reads private fields by reflection. The waits assume 50 ms frames, so each check
 * follows the canvas thread only as closely as those sleeps do.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest extends Phone {
    @Test
    public void firstRunAsksForSoundThenShowsTitleAndMenu() throws Exception {
        // Left soft answers yes to sound and right soft no; each round resets both flags first.
        int[] answers = {RIGHT_SOFT, LEFT_SOFT};
        for (int answer : answers) {
            MenuScreen.showSplash = true;
            MenuScreen.firstRun = true;
            Game.canvas.setScreen(new MenuScreen());
            // Two frames let the new screen paint and update before the key arrives.
            frames(2);
            press(answer);
            assertEquals(answer == LEFT_SOFT, Config.soundOn);
            // the title animation takes 42 frames and ignores keys
            press(FIRE);
            assertTrue(Game.canvas.getScreen() instanceof MenuScreen);
            frames(42);
            press(FIRE);
            assertTrue(Game.canvas.getScreen() instanceof LoadScreen);
        }
    }

    @Test
    public void highlightStopsAtFirstAndLastRows() throws Exception {
        MenuScreen menu = menuAt(0);
        press(UP);
        assertEquals(0, field(menu, "selection"));
        // Eight downs overshoot the six rows, so the selection stops at 5.
        for (int i = 0; i < 8; ++i) {
            press(DOWN);
        }
        assertEquals(5, field(menu, "selection"));
        press(UP);
        assertEquals(4, field(menu, "selection"));
    }

    @Test
    public void musicFollowsSoundAndPause() throws Exception {
        Config.soundOn = true;
        MenuScreen menu = menuAt(0);
        SoundPlayer music = (SoundPlayer) field(menu, "music");
        assertTrue(music.playing);
        Game.midlet.pauseApp();
        frames(2);
        assertFalse(music.playing);
        Game.midlet.startApp();
        assertTrue(music.playing);
        Config.soundOn = false;
        frames(1);
        assertFalse(music.playing);
    }

    @Test
    public void quitEndsTheMidlet() throws Exception {
        // Kept to check that the emulator no longer reports this instance as current.
        Game game = Game.midlet;
        menuAt(5);
        press(FIRE);
        assertFalse(Game.canvas.running);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void helpScrollsAndReturnsToTheSameRow() throws Exception {
        MenuScreen menu = menuAt(3);
        press(FIRE);
        Screen help = Game.canvas.getScreen();
        assertTrue(help instanceof HelpScreen);
        // Help must have room to scroll, and holding down for 5 frames must move it.
        assertTrue((Integer) field(help, "maxScroll") > 0);
        hold(DOWN, 5);
        int scrolled = (Integer) field(help, "scroll");
        assertTrue(scrolled > 0);
        hold(UP, 2);
        assertTrue((Integer) field(help, "scroll") < scrolled);
        press(RIGHT_SOFT);
        assertSame(menu, Game.canvas.getScreen());
        assertEquals(3, field(menu, "selection"));
    }

    @Test
    public void aboutShowsItsTextAndReturns() throws Exception {
        MenuScreen menu = menuAt(4);
        press(FIRE);
        Screen about = Game.canvas.getScreen();
        assertFalse(((TextBox) field(about, "textBox")).isEmpty());
        assertTrue((Integer) field(about, "maxScroll") < 0);
        press(RIGHT_SOFT);
        assertSame(menu, Game.canvas.getScreen());
    }

    @Test
    public void optionsTurnSoundAndStoryOver() throws Exception {
        Config.soundOn = true;
        Config.playStory = true;
        MenuScreen menu = menuAt(2);
        SoundPlayer music = (SoundPlayer) field(menu, "music");
        // Fire opens Options, fire flips sound, down moves to story, fire flips it, right soft
        // returns.
        press(FIRE, FIRE, DOWN, FIRE, RIGHT_SOFT);
        assertSame(menu, Game.canvas.getScreen());
        assertFalse(Config.soundOn);
        assertFalse(Config.playStory);
        assertFalse(music.playing);
        // The same steps flip sound back on, and the menu's music starts again.
        press(FIRE, FIRE, RIGHT_SOFT);
        assertTrue(music.playing);
        // without the story, a new game starts at once
        press(UP, FIRE);
        // UP moved from row 2 to row 1, whose fire starts a game; one frame lets its Room become
        // current.
        frames(1);
        assertTrue(Game.canvas.getScreen() instanceof Room);
        assertFalse(music.playing);
    }
}
