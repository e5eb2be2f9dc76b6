/*
 * Registers two text-only hints whose strings come from FlaskDialogue, idle then fill, with no
 * anchors or targets.
 */
package game.level;

import app.assets.GameStrings;
import dialogue.FlaskDialogue;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows two text hints.
 * <p>
 * The texts come from {@link FlaskDialogue}, selected by the current language
 * index from {@link GameStrings}.</p>
 */
public class IdleFlasksHintLevel extends BaseLevel {
  public IdleFlasksHintLevel() {
    // Tutorial id 25 is passed to BaseLevel.
    super(25); // ID: 25
  }

  @Override
  protected void buildHints() {
    HintContent hint;

    hint = new HintContent();
    // The strings come from FlaskDialogue but are indexed by GameStrings.currentIndex, so both
    // FlaskDialogue arrays need an entry at that index.
    hint.setText(FlaskDialogue.flasksIdle[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    // This hint is added second. If the fillFlasks lookup throws, only the idle hint has been
    // added.
    hint.setText(FlaskDialogue.fillFlasks[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}
