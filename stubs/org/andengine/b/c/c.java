package org.andengine.b.c;

/**
 * Stand-in for the engine's options: full screen, orientation, resolution policy, camera, sound
 * and wake lock.
 */
public class c {
    private final org.andengine.b.a.a_2 camera;
    private final Sound sound = new Sound();
    private i wakeLock;

    public c(boolean fullscreen, f screenOrientation, org.andengine.b.c.a.b resolutionPolicy, org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }

    /** Sound options. */
    public Sound d() {
        return sound;
    }

    public void a(i wakeLock) {
        this.wakeLock = wakeLock;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return camera;
    }

    /** Whether sound effects and music are needed. */
    public static class Sound {
        private boolean needsSound;
        private boolean needsMusic;

        public Sound b(boolean needsSound) {
            this.needsSound = needsSound;
            return this;
        }

        public Sound a(boolean needsMusic) {
            this.needsMusic = needsMusic;
            return this;
        }
    }
}
