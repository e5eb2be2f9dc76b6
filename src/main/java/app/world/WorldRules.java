package app.world;

import layout.StoryScenes;
import levels.KeyboardLayouts;

/** Tells the level-complete screen whether a story scene of the pack waits on the map. */
public class WorldRules {
    private final StoryScenes layout;

    private WorldRules(StoryScenes layout) {
        this.layout = layout;
    }

    public static WorldRules forKind(int kind) {
        return new WorldRules(KeyboardLayouts.forLevel(kind));
    }

    // A scene is open and not yet shown.
    public boolean isOpen() {
        return layout.nextUnseen() >= 0;
    }
}
