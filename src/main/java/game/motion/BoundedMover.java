/*
 * Moves the parent actor toward a fixed point by one step per update on each axis, clamping at the
 * point so it never overshoots. It marks the tween finished once both coordinates match exactly.
 */
package game.motion;

public class BoundedMover extends TweenAction {

    private float targetX, targetY;
    private float speed;

    public BoundedMover(float cX, float cY, float speed) {
        this.targetX = cX;
        this.targetY = cY;
        // Speed is made non-negative, so each step's direction comes only from the comparisons
        // below.
        this.speed = Math.abs(speed);
    }

    @Override
    protected void onStart() {}

    @Override
    protected void onUpdate() {

        // Step size follows the target's current width: speed 0.05 on a width of 200 moves 10 per
        // update on each axis, so diagonal moves step on both axes at once.
        float scaler = speed * target.getWidth();

        if (target.getX() > targetX) {
            target.translateX(-scaler);

            if (target.getX() < targetX) {
                target.setX(targetX);
            }
        }

        if (target.getX() < targetX) {
            target.translateX(scaler);

            if (target.getX() > targetX) {
                target.setX(targetX);
            }
        }

        if (target.getY() > targetY) {
            target.translateY(-scaler);

            if (target.getY() < targetY) {
                target.setY(targetY);
            }
        }

        if (target.getY() < targetY) {
            target.translateY(scaler);

            if (target.getY() > targetY) {
                target.setY(targetY);
            }
        }

        if (target.getX() == targetX && target.getY() == targetY) {
            markFinished();
        }

    }
}
