package flask;

import element.Projectile;

import enemies.Gem;

public class SteeringSprite extends AttributedSprite {
    private float targetX2;
    private float targetY2;

    /**
     * Copies the enemy's look and position, then heads for the projectile's point. The
     * projectile's grid cell becomes the primary and secondary values.
     */
    public SteeringSprite(Gem enemy, Projectile projectile) {
        this.setLevel(1);
        this.setRegion(enemy.getRegion());
        this.setSizeFrom(enemy);
        this.setPosition(enemy.getX(), enemy.getY());
        this.targetX2 = projectile.getX();
        this.targetY2 = projectile.getY();
        this.putIntAttribute(1, projectile.getGridX());
        this.putIntAttribute(2, projectile.getGridY());
    }

    /**
     * Moves each axis by 10% of the width per tick, with width used for Y too. For example, width
     * 50 gives steps of 5.
     */
    @Override
    protected void updateByState() {
        float stepX = 0.0F;
        float stepY = 0.0F;
        if (this.getX() < this.targetX2) {
            stepX = this.getWidth();
            stepX *= 0.1F;
        } else if (this.getX() > this.targetX2) {
            stepX = -this.getWidth();
            stepX *= 0.1F;
        }

        // Snaps to the target when it is within one step, so it never overshoots and oscillates.
        if (Math.abs(this.getX() - this.targetX2) <= Math.abs(stepX)) {
            this.setX(this.targetX2);
            stepX = 0.0F;
        }

        if (this.getY() < this.targetY2) {
            stepY = this.getWidth();
            stepY *= 0.1F;
        } else if (this.getY() > this.targetY2) {
            stepY = -this.getWidth();
            stepY *= 0.1F;
        }

        if (Math.abs(this.getY() - this.targetY2) <= Math.abs(stepY)) {
            this.setY(this.targetY2);
            stepY = 0.0F;
        }

        this.translateX(stepX);
        this.translateY(stepY);
        // Finishes once the straight-line distance to the target is at most one step.
        if (Math.sqrt(Math.pow(this.getX() - this.targetX2, 2.0D) + Math.pow(this.getY() - this.targetY2, 2.0D)) <= (double) (this.getWidth() * 0.1F)) {
            this.finish();
        }

    }
}
