// Stand-in for a DivKit transition request.
package ui.request;

public class TransitionRequest {
}
