// Stand-in for an SDK event type (opaque).
package app.callbacks;

public interface GameEvent {
}
