/*
 * Wraps the PackStory that StoryScenes gives for one pack kind and reports whether its next unseen
 * scene index exists.
 */
package app.world;

import layout.PackStory;
import levels.StoryScenes;

/** Tells the level-complete screen whether a story scene of the pack waits on the map. */
public class WorldRules {
    private final PackStory layout;

    private WorldRules(PackStory layout) {
        this.layout = layout;
    }

    public static WorldRules forKind(int kind) {
        return new WorldRules(StoryScenes.forPack(kind));
    }

    // A scene is open and not yet shown.
    public boolean isOpen() {
        // Any negative index from nextUnseen counts as no open scene.
        return layout.nextUnseen() >= 0;
    }
}
