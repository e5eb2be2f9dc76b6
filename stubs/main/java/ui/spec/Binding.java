// Stand-in for a DivKit binding.
package ui.spec;

import ui.binding.ValueSource;

public class Binding {
    public ValueSource source;
}
