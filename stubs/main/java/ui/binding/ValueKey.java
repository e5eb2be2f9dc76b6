// Stand-in for the DivKit expression resolver.
package ui.binding;

public interface ValueKey {
}
