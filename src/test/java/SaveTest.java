/*
 * Checks that leaving the game with RIGHT_SOFT saves progress, and that loading from menu entry 0
 * restores the zone, items, flags and opened doors. It also checks that a new game empties slot 3,
 * and that loading an empty slot shows LoadScreen and returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SaveTest extends Phone {
    @Test
    public void leavingTheGameSavesItAndLoadGoesOn() throws Exception {
        Game.startGame();
        Game.enterZone(1, 24, 210);
        // The first FIRE takes the pickup and the second clears its message.
        press(FIRE, FIRE);
        Game.enterZone(4, 84, 60);
        press(FIRE, RIGHT_SOFT);
        assertTrue(Game.canvas.getScreen() instanceof MenuScreen);
        // startGame resets the state, so the checks below can only pass through the load.
        Game.startGame();
        menuAt(0);
        press(FIRE, FIRE);
        frames(1);
        assertEquals(4, Game.zone);
        assertTrue(Game.itemsHeld[0]);
        assertEquals(1, Game.flags[2]);
        assertTrue(PlayTest.objects(Game.canvas.getScreen()).isEmpty());
        // a new game clears the save
        menuAt(1);
        press(FIRE);
        assertTrue(SaveData.isEmpty((byte) 3));
    }

    @Test
    public void emptySlotLoadsNothing() throws Exception {
        // Empties slot 3 first, so the load finds nothing.
        assertTrue(SaveData.clear((byte) 3));
        menuAt(0);
        press(FIRE, FIRE);
        assertTrue(Game.canvas.getScreen() instanceof LoadScreen);
        press(RIGHT_SOFT);
        assertTrue(Game.canvas.getScreen() instanceof MenuScreen);
    }
}
