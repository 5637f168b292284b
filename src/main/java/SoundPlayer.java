import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * A MIDI tune from the jar. playing tells whether it was started and not stopped since.
 */
public final class SoundPlayer {
    public boolean playing;
    private Player player;

    public static SoundPlayer load(String path) {
        SoundPlayer sound = new SoundPlayer();
        try {
            sound.player = Manager.createPlayer(SoundPlayer.class.getResourceAsStream(path), "audio/midi");
            sound.player.realize();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return sound;
    }

    // loop true repeats the tune until stop.
    public final void play(boolean loop) {
        this.playing = true;
        try {
            this.player.setLoopCount(loop ? -1 : 1);
            this.player.start();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void stop() {
        this.playing = false;
        try {
            this.player.stop();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
