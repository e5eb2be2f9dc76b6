/*
 * Each update turns the target by amplitude in the current direction, first reversing direction
 * when rotation is below min while falling or above max while rising. onStart() sets nothing, so
 * the sweep begins from whatever rotation the target already has.
 */
package game.motion;

/**
 * Swings the target's rotation back and forth between min and max, starting upward.
 */
public class RotationSwing extends TweenAction {

    private float min, max;
    private float amplitude;

    public RotationSwing(float min, float max, float amplitude) {
        this.min = min;
        this.max = max;
        this.amplitude = amplitude;
    }

    private float direction = 1f;

    @Override
    protected void onStart() {}

    @Override
    protected void onUpdate() {

        if (target.getRotation() < min) {
            if (direction < 0) {
                direction = -direction;
            }
        }

        // Direction flips only after the bound is passed, so rotation can overshoot by up to one
        // amplitude step.
        if (target.getRotation() > max) {
            if (direction > 0) {
                direction = -direction;
            }
        }

        target.rotateBy(amplitude * direction);
    }
}
