// Stand-in for a DivKit transition spec.
package ui.spec;

import ui.binding.ValueSource;

public class TransitionSpec {
    public enum TransitionKind { TRANSLATE, SCALE, NO_ANIMATION }

    public ValueSource kind;
    public ValueSource enterValues;
    public ValueSource exitValues;
}
