/*
 * Wraps the cat, character number 10, so callers switch its animation through setImage.
 */
package widgets;

import scene.graph.Character;

/** The cat's portrait (animation 10) beside the board; setImage picks the pose it loops. */
public class CatPortrait extends Character {
    public CatPortrait() {
        super(10, "cat_lezha");
    }

    public void setImage(String animation) {
        setAnimation(animation);
    }
}
