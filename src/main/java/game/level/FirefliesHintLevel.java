/*
 * Registers two text-only hints, fireflies then break boxes, each from GameStrings at the current
 * language index. No pieces or cells are touched.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows two text hints.
 * <p>
 * The tutorial id is 5 (passed to {@code BaseLevel}).</p>
 */
public class FirefliesHintLevel extends BaseLevel {
  public FirefliesHintLevel() {
    super(5); // Tutorial id 5.
  }

  @Override
  protected void buildHints() {
    HintContent hint;

    // Two text-only hints with no anchor or targets, at scale 0.45.
    hint = new HintContent();
    hint.setText(GameStrings.firefliesHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    // breakBoxesHint must also have an entry at currentIndex, or the lookup throws before this
    // hint is added.
    hint.setText(GameStrings.breakBoxesHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}
