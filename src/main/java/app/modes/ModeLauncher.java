/*
 * Picks a pack's story by number and marks its next unseen scene as shown.
 */
package app.modes;

import layout.PackStory;
import levels.StoryScenes;

/** Plays, on the map of a pack, the next story scene that is open and not yet shown. */
public class ModeLauncher {
    private final PackStory layout;

    private ModeLauncher(PackStory layout) {
        this.layout = layout;
    }

    public static ModeLauncher forMode(int mode) {
        return new ModeLauncher(StoryScenes.forPack(mode));
    }

    public void launch() {
        int scene = layout.nextUnseen();
        // A negative result skips the marking, so launch then does nothing.
        if (scene >= 0) {
            layout.markShown(scene);
        }
    }
}
