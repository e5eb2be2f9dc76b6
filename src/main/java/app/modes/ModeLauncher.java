package app.modes;

import layout.StoryScenes;
import levels.KeyboardLayouts;

/** Plays, on the map of a pack, the next story scene that is open and not yet shown. */
public class ModeLauncher {
    private final StoryScenes layout;

    private ModeLauncher(StoryScenes layout) {
        this.layout = layout;
    }

    public static ModeLauncher forMode(int mode) {
        return new ModeLauncher(KeyboardLayouts.forLevel(mode));
    }

    public void launch() {
        int scene = layout.nextUnseen();
        if (scene >= 0) {
            layout.markShown(scene);
        }
    }
}
