package app.modes;

import layout.KeyboardLayout;
import levels.StoryScenes;

/** Plays, on the map of a pack, the next story scene that is open and not yet shown. */
public class ModeLauncher {
    private final KeyboardLayout layout;

    private ModeLauncher(KeyboardLayout layout) {
        this.layout = layout;
    }

    public static ModeLauncher forMode(int mode) {
        return new ModeLauncher(StoryScenes.forPack(mode));
    }

    public void launch() {
        int scene = layout.nextUnseen();
        if (scene >= 0) {
            layout.markShown(scene);
        }
    }
}
