/*
 * Drives the game with simulated key presses, held keys and frame steps from the inherited Phone
 * helpers, then checks the static Game state and the current screen. The tests cover starting a
 * new game through the story, what DoorTable spawns for a zone, pickups, doors, a keyless door
 * opened through an area, and what happens at the zone edges. Screen fields such as message and
 * playerX are read by name through field. The objects helper exposes a room's object list, and
 * SaveTest uses it too.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class PlayTest extends Phone {
    @Test
    public void newGameShowsTheStoryThenStartsInZoneOne() throws Exception {
        // The story is switched on and a flag and an item are set beforehand, so the test can show
        // that a new game clears them.
        Config.playStory = true;
        Game.flags[8] = 1;
        Game.itemsHeld[0] = true;
        menuAt(1);
        press(FIRE);
        frames(1);
        assertTrue(Game.canvas.getScreen() instanceof StoryScreen);
        press(LEFT_SOFT);
        assertTrue(Game.canvas.getScreen() instanceof Room);
        assertEquals(1, Game.zone);
        assertEquals(0, Game.flags[8]);
        assertFalse(Game.itemsHeld[0]);
        // Zone one starts with four objects.
        assertEquals(4, objects(Game.canvas.getScreen()).size());
    }

    @Test
    public void spawnForZoneSkipsSetFlagsAndPlacesAreas() throws Exception {
        Game.startGame();
        Room room = new Room(0, 0);
        // With flag 26 still clear, zone 12 spawns the keyless door and its area.
        DoorTable.spawnForZone(room, 12);
        assertEquals(2, objects(room).size());
        assertEquals("\u5feb\u53bb\u627e\u8fd9\u6247\u95e8\u7684\u94a5\u5319\u5427\uff01", room.keylessDoor.message);
        // The area is the second element, so the door is added before it.
        MapObject area = (MapObject) objects(room).elementAt(1);
        assertEquals(4, area.kind);
        assertEquals(24, area.sprite.width);
        assertEquals(8, area.sprite.height);
        // Positions are stored shifted left by 10, so 120 becomes 122880.
        assertEquals(120 << 10, area.x);
        assertEquals(168 << 10, area.y);
        // Once flag 26 is set, the door is skipped, leaving only the area.
        Game.flags[26] = 1;
        room = new Room(0, 0);
        DoorTable.spawnForZone(room, 12);
        assertEquals(1, objects(room).size());
        assertNull(room.keylessDoor);
    }

    @Test
    public void pickupsDoorsAndAreas() throws Exception {
        Game.startGame();
        // a pickup gives its item and shows it until the next key
        Game.enterZone(1, 24, 210);
        press(FIRE);
        assertTrue(Game.itemsHeld[0]);
        assertEquals(1, Game.flags[8]);
        assertNotNull(field(Game.canvas.getScreen(), "message"));
        // Any key clears the pickup message.
        press(LEFT);
        assertNull(field(Game.canvas.getScreen(), "message"));
        // a door without its item shows its message and stays shut
        Game.enterZone(2, 160, 60);
        press(FIRE);
        assertNotNull(field(Game.canvas.getScreen(), "message"));
        assertEquals(0, Game.flags[1]);
        // a door with its item opens and stays open
        Game.enterZone(4, 84, 60);
        press(FIRE);
        assertEquals(1, Game.flags[2]);
        // Entering the zone again shows that the opened door is no longer spawned.
        Game.enterZone(4, 84, 60);
        assertTrue(objects(Game.canvas.getScreen()).isEmpty());
        // a keyless door opens only through the area of its zone
        Game.enterZone(12, 224, 60);
        // Pressing FIRE at the keyless door does not open it.
        press(FIRE);
        assertEquals(0, Game.flags[26]);
        Game.enterZone(12, 120, 150);
        // A single frame standing on the area is enough to set flag 23 and open the door.
        frames(1);
        assertEquals(1, Game.flags[23]);
        assertEquals(1, Game.flags[26]);
        assertTrue(objects(Game.canvas.getScreen()).isEmpty());
    }

    @Test
    public void edgesLeadToNextZoneExceptAtTheEnds() throws Exception {
        Game.startGame();
        Game.enterZone(2, 4, 200);
        // Walking off the left edge of zone 2 enters zone 1 with the player placed at its right
        // side.
        hold(LEFT, 2);
        assertEquals(1, Game.zone);
        assertTrue((Integer) field(Game.canvas.getScreen(), "playerX") > 480);
        // Zones 1 and 16 are the ends, so walking off them keeps the same zone.
        Game.enterZone(1, 4, 200);
        hold(LEFT, 2);
        assertEquals(1, Game.zone);
        Game.enterZone(16, 492, 200);
        hold(RIGHT, 2);
        assertEquals(16, Game.zone);
    }

    /**
     * Casts the room's objects field to a Vector.
     */
    static Vector objects(Object room) throws Exception {
        return (Vector) field(room, "objects");
    }
}
