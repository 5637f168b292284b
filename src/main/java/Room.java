/*
 * Plays one zone a frame: a shown message blocks all else until any key; right soft saves to slot
 * 3 and opens a new menu; otherwise held arrows move the player, side edges change zone, and one
 * touching object is handled. Used objects get their flag set and leave the Vector that update and
 * paint both walk.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The zone being played: a plain map of 32 × 20 tiles, no walls, with the zone's objects and the
 * player, a 16 × 24 box. The view follows the player across the map's width.
 */
public final class Room implements Screen {
    public final int tileWidth = 16;
    public final int tileHeight = 16;
    // the door that an area of this room opens
    public MapObject keylessDoor;
    private final MainCanvas canvas = Game.canvas;
    private final Vector objects = new Vector();
    private int playerX;
    private int playerY;
    private TextBox message;

    public Room(int playerX, int playerY) {
        this.playerX = playerX;
        this.playerY = playerY;
    }

    public final void addObject(MapObject obj) {
        this.objects.addElement(obj);
    }

    public final void update() {
        // A message stays until the next key, whichever it is.
        if (this.message != null) {
            // -1 has every bit set, so any mapped key clears the message.
            if (this.canvas.isKeyPressed(-1)) {
                this.message = null;
            }
            return;
        }
        if (this.canvas.isKeyPressed(262144)) {
            SaveData.save((byte) 3);
            this.canvas.setScreen(new MenuScreen());
            return;
        }
        // 4 pixels a frame. Zones 1 to 16 lie in a row, so the left and right edges lead to the
        // zones beside this one, and the player comes in at the opposite edge.
        if (this.canvas.isKeyDown(4194304)) {
            this.playerX -= 4;
        }
        if (this.canvas.isKeyDown(8388608)) {
            this.playerX += 4;
        }
        if (this.canvas.isKeyDown(1048576)) {
            this.playerY -= 4;
        }
        if (this.canvas.isKeyDown(2097152)) {
            this.playerY += 4;
        }
        // 296 is 320 less the 24-pixel player height; 496 is the 512-pixel map width less 16.
        this.playerY = Math.max(0, Math.min(this.playerY, 296));
        if (this.playerX < 0) {
            if (Game.zone > 1) {
                // For example, leaving zone 3 to the left lands in zone 2 at x 496, same y.
                Game.enterZone(Game.zone - 1, 496, this.playerY);
                return;
            }
            this.playerX = 0;
        } else if (this.playerX > 496) {
            if (Game.zone < 16) {
                Game.enterZone(Game.zone + 1, 0, this.playerY);
                return;
            }
            this.playerX = 496;
        }
        boolean fire = this.canvas.isKeyPressed(16908288);
        // Searched from the last added, and every handled case returns, so at most one object acts
        // a frame.
        for (int i = this.objects.size() - 1; i >= 0; --i) {
            MapObject obj = (MapObject) this.objects.elementAt(i);
            if (!this.touches(obj)) continue;
            if (obj.kind == 4) {
                this.open(obj);
                // With no door set, or one already opened and removed, only the area itself is
                // opened.
                if (this.objects.contains(this.keylessDoor)) {
                    this.open(this.keylessDoor);
                }
                return;
            }
            // Areas act on contact alone; doors and pickups also need fire or left soft this
            // frame.
            if (!fire) continue;
            if (obj.kind == 2) {
                Game.itemsHeld[obj.itemId] = true;
                this.open(obj);
                Item item = ItemTable.items[obj.itemId];
                this.show(new String[]{item.name, item.description});
            } else if (obj.requiredItem != -1 && Game.itemsHeld[obj.requiredItem]) {
                this.open(obj);
            } else {
                this.show(new String[]{obj.message});
            }
            return;
        }
    }

    private boolean touches(MapObject obj) {
        // Positions drop their 10 fractional bits before the sprite offset is added, e.g. x 51200
        // gives 50. Overlap is strict, so boxes only sharing an edge do not touch.
        int left = (obj.x >> 10) + obj.sprite.x;
        int top = (obj.y >> 10) + obj.sprite.y;
        return left < this.playerX + 16 && this.playerX < left + obj.sprite.width && top < this.playerY + 24 && this.playerY < top + obj.sprite.height;
    }

    // Its flag keeps the object from spawning again.
    private void open(MapObject obj) {
        Game.flags[obj.flagId] = 1;
        this.objects.removeElement(obj);
    }

    private void show(String[] text) {
        // 210 fits the 220-pixel panel less 5 a side; the whole text is laid out now, before the
        // next paint.
        this.message = new TextBox(210, 1000, Config.font);
        this.message.setText(text);
        while (!this.message.ready) {
            this.message.layoutStep();
        }
    }

    public final void paint(Graphics g) {
        // Keeps the player 112 pixels from the left, clamped to 0 and 272, the map less the
        // 240-pixel screen; a player at 300 gives viewX 188.
        int viewX = Math.max(0, Math.min(this.playerX - 112, 272));
        g.setColor(0x305020);
        g.fillRect(0, 0, 240, 320);
        for (int i = 0; i < this.objects.size(); ++i) {
            MapObject obj = (MapObject) this.objects.elementAt(i);
            if (obj.sprite.image == null) continue;
            g.drawImage(obj.sprite.image, (obj.x >> 10) + obj.sprite.x - viewX, (obj.y >> 10) + obj.sprite.y, 20);
        }
        g.setColor(0xFFFF00);
        g.fillRect(this.playerX - viewX, this.playerY, 16, 24);
        g.setColor(0xFFFFFF);
        g.setFont(Config.font);
        g.drawString("\u533a\u57df " + Game.zone, 2, 2, 20);
        Hud.drawRightSoftKey(g, "\u8fd4\u56de");
        if (this.message != null) {
            int h = this.message.getHeight() + 10;
            g.setColor(0xFFFFFF);
            // The panel sits 20 pixels above the bottom and grows upward with the text, which
            // starts 5 pixels inside it.
            g.fillRect(10, 300 - h, 220, h);
            g.setColor(0);
            this.message.paint(g, 15, 305 - h);
            Hud.drawFrame(g, 10, 300 - h, 220, h);
        }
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
