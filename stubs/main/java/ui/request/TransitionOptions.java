// Stand-in for DivKit transition options.
package ui.request;

public class TransitionOptions {
}
