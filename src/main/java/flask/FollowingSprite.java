/*
 * Decaying sprite that stores a grid cell as attributes 1 and 2 and shortens its own lifetime when
 * a tracked actor goes away or a chained sprite finishes. Boosted sprites get level 6, others
 * level 1.
 */
package flask;

import element.Actor;

public class FollowingSprite extends DecayingSprite {
    private Actor target;
    private FollowingSprite follow;
    private float followDistance;

    public FollowingSprite(float lifetime, Actor target, boolean boosted) {
        super(lifetime);
        this.target = target;
        this.putIntAttribute(1, target.getGridX());
        this.putIntAttribute(2, target.getGridY());
        if (boosted) {
            this.setLevel(6);
        } else {
            this.setLevel(1);
        }

    }

    public void setFollow(FollowingSprite follow, float distance) {
        this.follow = follow;
        this.followDistance = distance;
    }

    public FollowingSprite(float lifetime, int gridX, int gridY, boolean boosted) {
        super(lifetime);
        this.putIntAttribute(1, gridX);
        this.putIntAttribute(2, gridY);
        if (boosted) {
            this.setLevel(6);
        } else {
            this.setLevel(1);
        }

    }

    @Override
    public void act() {
        super.act();
        // Lifetime is zeroed after super.act() has already run, so the finish happens on the next
        // act() call, not this one.
        if (this.target != null && (this.target.isCleared() || this.target.isFinished())) {
            this.lifetime = 0.0F;
        }

        if (this.follow != null && this.follow.isFinished()) {
            // Caps the remaining lifetime at followDistance, e.g. 2.0 left with a distance of 0.5
            // becomes 0.5; the link is dropped only when this cap applies.
            if (this.lifetime > this.followDistance) {
                this.lifetime = this.followDistance;
                this.follow = null;
            }
        }
    }
}
