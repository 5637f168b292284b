/*
 * Runs the title and main menu as a small state machine, where update advances one step per frame
 * and paint draws what the current state shows. A fresh run goes from the splash to a one-time
 * sound question, then through a slide-in title animation into the six-item menu. Menu choices
 * open other screens, quit, or start a game. The static flags showSplash and firstRun are shared
 * by all instances, so once the splash has run, later instances start directly in the menu with
 * images loaded in the constructor. The menu music follows Config.soundOn and is stopped whenever
 * the screen is left or paused.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen implements Screen {
    /**
     * Cleared by the splash state's first update, or in the constructor when Config.splashDone is
     * set; while it is false, new instances begin in the menu state.
     */
    public static boolean showSplash;
    /**
     * Stays true until the sound question is answered, and is checked only when the splash state
     * ends.
     */
    public static boolean firstRun;
    public static final String[] menuItems;
    public static final int lastItem;
    private final MainCanvas canvas;
    /**
     * Holds the menu row in state 2, but during the title animation it holds the animation phase 0
     * to 2; both uses set it back to 0 on entering the menu.
     */
    private int selection;
    /**
     * Vertical positions of the sliding title layers; startIntro never sets layer3Y, so it starts
     * from the default 0.
     */
    private int layer1Y;
    private int layer2Y;
    private int layer3Y;
    private byte state;
    private Image[] images;
    private SoundPlayer music;
    public boolean confirmOverwrite;

    static {
        // The order must match the selection switch in update: 0 opens loading, 1 new game, 2
        // options, 3 help, 4 about, 5 quits.
        String[] items = new String[6];
        items[0] = "\u8bfb\u53d6\u8fdb\u5ea6";
        items[1] = "\u65b0\u7684\u6e38\u620f";
        items[2] = "\u9009\u9879\u8bbe\u7f6e";
        items[3] = "\u5e2e\u52a9\u8bf4\u660e";
        items[4] = "\u5173 \u4e8e";
        items[5] = "\u9000\u51fa\u6e38\u620f";
        menuItems = items;
        // Upper bound for the selected row, 5 for six items.
        lastItem = menuItems.length - 1;
    }

    public MenuScreen() {
        this.state = 0;
        this.images = new Image[4];
        this.canvas = Game.canvas;
        if (Config.splashDone) {
            MenuScreen.showSplash = false;
        }
        // On the menu path the images load here; on the splash path they stay null until
        // startIntro, so paint's state 0 draws only the fill.
        if (!MenuScreen.showSplash) {
            for (int i = 0; i < 4; ++i) {
                this.images[i] = ImageLoader.load("/img/" + (50 + i) + ".png");
            }
            this.selection = 0;
            this.state = 2;
        }
        // Loaded on both paths, so onLeave and pause can always stop it.
        this.music = SoundPlayer.load("/sound/menu.mid");
    }

    // states: 0 splash, 1 title animation, 2 menu, 3 sound question, 4 start new game
    public final void update() {
        switch (this.state) {
            case 0: {
                MenuScreen.showSplash = false;
                // On the first run the sound question comes before the title animation; afterwards
                // the animation starts directly.
                if (MenuScreen.firstRun) {
                    this.state = 3;
                } else {
                    this.startIntro();
                }
                // Clears pending input so a press from the splash is not read by the next state's
                // key checks.
                this.canvas.clearKeys();
                return;
            }
            case 1: {
                switch (this.selection) {
                    case 0: {
                        // Phase 0 holds the background for six frames: frameCount goes 1 to 5, and
                        // the sixth increment resets it and moves to phase 1.
                        if (++Config.frameCount <= 5) break;
                        Config.frameCount = 0;
                        this.selection = 1;
                        break;
                    }
                    case 1: {
                        // Layer 1 moves from 105 to 55 in 25 steps of 2, layer 2 from 102 to 10 in
                        // 23 steps of 4, and layer 3 from 0 to 100 in 25 steps; the 31 frames of
                        // this phase cover all three, so they stop exactly where paint draws them
                        // afterwards.
                        if (this.layer1Y > 55) {
                            this.layer1Y -= 2;
                        }
                        if (this.layer2Y > 10) {
                            this.layer2Y -= 4;
                        }
                        if (this.layer3Y < 100) {
                            this.layer3Y += 4;
                        }
                        if (++Config.frameCount <= 30) break;
                        Config.frameCount = 0;
                        this.selection = 2;
                        break;
                    }
                    case 2: {
                        // Phase 2 holds the finished picture for five frames, then enters the menu
                        // with row 0 selected.
                        if (++Config.frameCount < 5) break;
                        this.selection = 0;
                        this.state = 2;
                        break;
                    }
                }
                return;
            }
            case 2: {
                // Checked every frame, so a sound change made in the options screen takes effect
                // on return.
                if (Config.soundOn) {
                    if (!this.music.playing) {
                        this.music.play(true);
                    }
                } else if (this.music.playing) {
                    this.music.stop();
                }
                // One key is handled per frame, and the row stays between 0 and lastItem: down on
                // row 5 or up on row 0 does nothing.
                if (this.canvas.isKeyPressed(2097152)) {
                    if (this.selection >= lastItem) return;
                    ++this.selection;
                    return;
                }
                if (this.canvas.isKeyPressed(1048576)) {
                    if (this.selection <= 0) return;
                    --this.selection;
                    return;
                }
                if (!this.canvas.isKeyPressed(16908288)) return;
                switch (this.selection) {
                    case 0: {
                        this.canvas.setScreen(new LoadScreen(null));
                        return;
                    }
                    case 1: {
                        // With slot 3 empty, the game starts next frame. Otherwise
                        // confirmOverwrite is raised and consumed in this same call and the slot
                        // is cleared; the game starts only if SaveData.clear returns true.
                        if (SaveData.isEmpty((byte) 3)) {
                            this.state = 4;
                        } else {
                            this.confirmOverwrite = true;
                        }
                        if (!this.confirmOverwrite) return;
                        this.confirmOverwrite = false;
                        if (!SaveData.clear((byte) 3)) return;
                        this.state = 4;
                        return;
                    }
                    case 2: {
                        this.canvas.setScreen(new OptionsScreen(this));
                        return;
                    }
                    case 3: {
                        this.canvas.setScreen(new HelpScreen((byte) 0, this));
                        return;
                    }
                    case 4: {
                        this.canvas.setScreen(new HelpScreen((byte) 1, this));
                        return;
                    }
                    case 5: {
                        Game.midlet.quit();
                        return;
                    }
                }
                return;
            }
            case 3: {
                // 262144 answers no and turns sound off, while the confirm key answers yes; either
                // answer clears firstRun so the question is not asked again.
                if (this.canvas.isKeyPressed(262144)) {
                    Config.soundOn = false;
                    MenuScreen.firstRun = false;
                    this.startIntro();
                    return;
                }
                if (!this.canvas.isKeyPressed(16908288)) return;
                Config.soundOn = true;
                MenuScreen.firstRun = false;
                this.startIntro();
                return;
            }
            case 4: {
                // State 4 lasts one update: the music stops, then either StoryScreen is shown or
                // Game.startGame is called, depending on Config.playStory.
                if (this.music.playing) {
                    this.music.stop();
                }
                if (Config.playStory) {
                    this.canvas.setScreen(new StoryScreen());
                    return;
                }
                Game.startGame();
                return;
            }
        }
    }

    /**
     * Loads /img/50.png to /img/53.png, replacing any images loaded earlier, and resets the
     * counters that state 1 reads, so state 1 must be entered through here.
     */
    private void startIntro() {
        this.state = 1;
        for (int i = 0; i < 4; ++i) {
            this.images[i] = ImageLoader.load("/img/" + (50 + i) + ".png");
        }
        this.selection = 0;
        Config.frameCount = 0;
        this.layer1Y = 105;
        this.layer2Y = 102;
    }

    public final void paint(Graphics graphics) {
        switch (this.state) {
            case 0: {
                graphics.setColor(0xA0CB00);
                graphics.fillRect(0, 0, 240, 320);
                if (this.images[0] == null) return;
                // Anchor 3 is HCENTER|VCENTER, centering the image on the 240x320 screen.
                graphics.drawImage(this.images[0], 120, 160, 3);
                return;
            }
            case 1: {
                graphics.setColor(0);
                graphics.fillRect(0, 0, 240, 320);
                switch (this.selection) {
                    case 0: 
                    case 1: {
                        // Anchor 20 is TOP|LEFT; anchor 33 is HCENTER|BOTTOM, so layer 3's bottom
                        // edge sits at layer3Y, centered on x 120.
                        graphics.drawImage(this.images[0], 0, 0, 20);
                        graphics.drawImage(this.images[1], 0, this.layer1Y, 20);
                        graphics.drawImage(this.images[2], 0, this.layer2Y, 20);
                        graphics.drawImage(this.images[3], 120, this.layer3Y, 33);
                        return;
                    }
                    case 2: {
                        graphics.drawImage(this.images[0], 0, 0, 20);
                        graphics.drawImage(this.images[1], 0, 55, 20);
                        graphics.drawImage(this.images[2], 0, 10, 20);
                        graphics.drawImage(this.images[3], 120, 100, 33);
                        return;
                    }
                }
                return;
            }
            case 2: {
                graphics.drawImage(this.images[0], 0, 0, 20);
                graphics.drawImage(this.images[1], 0, 55, 20);
                graphics.drawImage(this.images[2], 0, 10, 20);
                graphics.drawImage(this.images[3], 120, 100, 33);
                graphics.setColor(0xFFFFFF);
                graphics.fillRect(Config.menuX, Config.menuY, Config.menuWidth, Config.menuHeight);
                graphics.setColor(0);
                graphics.setFont(Config.font);
                int n = 0;
                while (n < menuItems.length) {
                    // Anchor 17 is HCENTER|TOP; row n starts lineHeight*n below the box top plus a
                    // 3-pixel margin.
                    graphics.drawString(menuItems[n], 120, Config.menuY + 3 + TextMetrics.lineHeight * n, 17);
                    ++n;
                }
                // Uses the same row formula as the items; for selection 2 its top is menuY + 3 +
                // 2*lineHeight.
                graphics.drawRect(Config.menuX + 3, Config.menuY + 3 + TextMetrics.lineHeight * this.selection, Config.menuWidth - 6, TextMetrics.lineHeight);
                Hud.drawFrame(graphics, Config.menuX, Config.menuY, Config.menuWidth, Config.menuHeight);
                return;
            }
            case 3: {
                graphics.setColor(0);
                graphics.fillRect(0, 0, 240, 320);
                graphics.setFont(Config.font);
                graphics.setColor(0xFFFFFF);
                graphics.drawString("\u662f\u5426\u5f00\u542f\u58f0\u97f3\uff1f", 120, 160, 33);
                Hud.drawLeftSoftKey(graphics, "\u662f");
                Hud.drawRightSoftKey(graphics, "\u5426");
                return;
            }
        }
    }

    public final void keyPressed(int keys) {
    }

    public final void keyReleased(int keys) {
    }

    public final void onEnter() {
    }

    // Another screen takes over: the music stops, and state 2 starts it again on return.
    public final void onLeave() {
        this.music.stop();
    }

    /**
     * Stops the music without changing state; resume restarts it only when sound is on and it is
     * not already playing.
     */
    public final void pause() {
        this.music.stop();
    }

    public final void resume() {
        if (Config.soundOn) {
            if (this.music.playing) return;
            this.music.play(true);
            return;
        }
    }

    static {
        // Runs after the first static block, so the first instance shows the splash and then the
        // sound question, unless Config.splashDone is already set.
        showSplash = true;
        firstRun = true;
    }

}
