/*
 * Sprite that starts at a Gem's position, region and size and glides toward a Cell's position,
 * storing that cell's grid coordinates as attributes 1 and 2, then finishes on arrival.
 */
package flask;

import element.Cell;

import enemies.Gem;

public class SteeringSprite extends AttributedSprite {
    private float destX;
    private float destY;

    public SteeringSprite(Gem enemy, Cell projectile) {
        this.setLevel(1);
        this.setRegion(enemy.getRegion());
        this.setSizeFrom(enemy);
        this.setPosition(enemy.getX(), enemy.getY());
        this.destX = projectile.getX();
        this.destY = projectile.getY();
        this.putIntAttribute(1, projectile.getGridX());
        this.putIntAttribute(2, projectile.getGridY());
    }

    @Override
    protected void updateByState() {
        // Each axis moves by a tenth of the width per update (height is not used for Y), snapping
        // to the destination once within one step. With width 50 and x going from 100 toward 112:
        // 105, then 110, where the remaining distance 2 is inside the 5 finish radius, so finish()
        // is called before any snap.
        float stepX = 0.0F;
        float stepY = 0.0F;
        if (this.getX() < this.destX) {
            stepX = this.getWidth();
            stepX *= 0.1F;
        } else if (this.getX() > this.destX) {
            stepX = -this.getWidth();
            stepX *= 0.1F;
        }

        if (Math.abs(this.getX() - this.destX) <= Math.abs(stepX)) {
            this.setX(this.destX);
            stepX = 0.0F;
        }

        if (this.getY() < this.destY) {
            stepY = this.getWidth();
            stepY *= 0.1F;
        } else if (this.getY() > this.destY) {
            stepY = -this.getWidth();
            stepY *= 0.1F;
        }

        if (Math.abs(this.getY() - this.destY) <= Math.abs(stepY)) {
            this.setY(this.destY);
            stepY = 0.0F;
        }

        this.translateX(stepX);
        this.translateY(stepY);
        if (Math.sqrt(Math.pow(this.getX() - this.destX, 2.0D) + Math.pow(this.getY() - this.destY, 2.0D)) <= (double) (this.getWidth() * 0.1F)) {
            this.finish();
        }

    }
}
