/*
 * Maps a pack number to its story-scene object. Each call builds a fresh instance, so state kept
 * on one is not shared with objects returned by later calls.
 */
package levels;

import app.pattern.PlagueStory;
import app.pattern.PortalsStory;
import app.pattern.BugsStory;
import app.pattern.ExpanderStory;
import layout.PackStory;

/** The story scenes of packs 1 to 4. */
public class StoryScenes {

    // Null for a pack without story scenes.
    public static PackStory forPack(int pack) {
        switch (pack) {
            case 1:
                return new PortalsStory();
            case 2:
                return new PlagueStory();
            case 3:
                return new ExpanderStory();
            case 4:
                return new BugsStory();
            default:
                return null;
        }
    }
}
