/*
 * Attributed sprite whose per-state update does nothing.
 */
package flask;

public abstract class IdleSprite extends AttributedSprite {
    @Override
    protected void updateByState() {
    }
}
