import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game. MainCanvas calls paint and then update once a frame for the current
 * screen; keys arrive as the masks MainCanvas maps them to.
 */
public interface Screen {
    void update();

    void paint(Graphics g);

    void keyPressed(int keys);

    void keyReleased(int keys);

    void onEnter();

    void onLeave();

    void pause();

    void resume();
}
