/*
 * Builds a Transition from a TransitionSpec for one key and direction. The key's kind picks
 * translate, scale, no animation (null) or fade. Values for the key come from the spec's enter or
 * exit source and are clamped to each effect's range. An entering transition reads its start,
 * scale or alpha from enterValues and translate's end from exitValues, and an exiting one swaps
 * the two sources.
 */
package ui.transition;

import app.range.Ranges;
import ui.binding.ValueKey;
import ui.binding.ValueSource;
import ui.spec.TransitionSpec;
import ui.transition.core.Transition;
import ui.transition.effects.FadeTransition;
import ui.transition.effects.ScaleTransition;
import ui.transition.effects.TranslateTransition;
import ui.transition.effects.TransitionBase;

public abstract class TransitionFactory {

  public static final Transition create(TransitionSpec spec, boolean entering, ValueKey key) {
    return buildTransition(spec, entering, key);
  }

  /**
   * Clamps into [0,1] for fade alpha; null passes through so the caller can apply its default.
   */
  private static final Float toUnitFloat(Double d) {
    return d != null ? Float.valueOf(Ranges.clamp((float)d.doubleValue(), 0.0F, 1.0F)) : null;
  }

  /**
   * Clamps into [-1,1] for translation, so 1.7 becomes 1.0 and -3 becomes -1.0.
   */
  private static final Float toSignedFloat(Double d) {
    return d != null ? Float.valueOf(Ranges.clamp((float)d.doubleValue(), -1.0F, 1.0F)) : null;
  }

  /**
   * A negative scale becomes 0, and larger values are kept as they are.
   */
  private static final Float toNonNegativeFloat(Double d) {
    return d != null ? Float.valueOf(Ranges.maxOf((float)d.doubleValue(), 0.0F)) : null;
  }

  private static final Transition buildTransition(TransitionSpec spec, boolean entering, ValueKey key) {
    TransitionBase transition = null;
    // A null kind for the key throws NullPointerException when switched on.
    switch((TransitionSpec.TransitionKind)spec.kind.get(key)) {
      case TRANSLATE: {
        Float start;
        if (entering) {
          ValueSource enterValues = spec.enterValues;
          if (enterValues != null) {
            // The start unboxes through Number, so any numeric type works but a null value throws.
            // The end below casts to Double instead.
            start = toSignedFloat(((Number)enterValues.get(key)).doubleValue());
          } else {
            start = null;
          }
        } else {
          ValueSource exitValues = spec.exitValues;
          if (exitValues != null) {
            start = toSignedFloat(((Number)exitValues.get(key)).doubleValue());
          } else {
            start = null;
          }
        }

        Float end;
        if (entering) {
          ValueSource exitValues = spec.exitValues;
          end = toSignedFloat(exitValues != null ? (Double)exitValues.get(key) : null);
        } else {
          ValueSource enterValues = spec.enterValues;
          end = toSignedFloat(enterValues != null ? (Double)enterValues.get(key) : null);
        }

        // Missing sources default the start to -1 and the end to 0. For example, an entering spec
        // with no exitValues moves from its start to 0.
        transition = new TranslateTransition(start != null ? start.floatValue() : -1.0F, end != null ? end.floatValue() : 0.0F);
        break;
      }
      case SCALE: {
        Float scale;
        if (entering) {
          ValueSource enterValues = spec.enterValues;
          scale = toNonNegativeFloat(enterValues != null ? (Double)enterValues.get(key) : null);
        } else {
          ValueSource exitValues = spec.exitValues;
          scale = toNonNegativeFloat(exitValues != null ? (Double)exitValues.get(key) : null);
        }

        // Scale defaults to 1 when its source is absent; the other arguments are the same for
        // every scale transition.
        transition = new ScaleTransition(scale != null ? scale.floatValue() : 1.0F, 0.0F, 0.0F, 6, null);
        break;
      }
      // NO_ANIMATION leaves transition null, so create returns null.
      case NO_ANIMATION:
        break;
      // Every other kind becomes a fade, with alpha defaulting to 1 when its source is absent.
      default: {
        Float alpha;
        if (entering) {
          ValueSource enterValues = spec.enterValues;
          alpha = toUnitFloat(enterValues != null ? (Double)enterValues.get(key) : null);
        } else {
          ValueSource exitValues = spec.exitValues;
          alpha = toUnitFloat(exitValues != null ? (Double)exitValues.get(key) : null);
        }

        FadeTransition fade = new FadeTransition(alpha != null ? alpha.floatValue() : 1.0F);
        int direction;
        // The fade gets direction 1 when entering and 2 when exiting.
        if (entering) {
          direction = 1;
        } else {
          direction = 2;
        }

        fade.setDirection(direction);
        transition = fade;
        break;
      }
    }

    return transition;
  }
}
