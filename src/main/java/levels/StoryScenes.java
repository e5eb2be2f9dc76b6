package levels;

import app.pattern.KeyboardLayoutPrimary;
import app.pattern.KeyboardLayoutSecondary;
import app.pattern.PatternSetA;
import app.pattern.PatternSetB;
import layout.KeyboardLayout;

/** The story scenes of packs 1 to 4. */
public class StoryScenes {

    // Null for a pack without story scenes.
    public static KeyboardLayout forPack(int pack) {
        switch (pack) {
            case 1:
                return new KeyboardLayoutSecondary();
            case 2:
                return new KeyboardLayoutPrimary();
            case 3:
                return new PatternSetB();
            case 4:
                return new PatternSetA();
            default:
                return null;
        }
    }
}
