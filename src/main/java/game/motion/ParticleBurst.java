/*
 * Spawns Particle children on the target and cleans them up. Each act detaches finished particles
 * and marks the burst done when none remain. It also counts a timer down from 300 by frameDelta
 * and, when the timer runs out, detaches every remaining particle.
 */
package game.motion;

import java.util.ArrayList;

import app.core.GameState;
import scene.graph.Actor;

public class ParticleBurst extends TargetedAction {

    private ArrayList particles;

    public ParticleBurst(Actor target, float x, float y, float s, float r, int amount) {
        super(target);

        spawnParticles(x, y, s, r, amount);
    }

    public ParticleBurst(Actor target, float x, float y, float s, float r) {
        super(target);

        spawnParticles(x, y, s, r, 20);
    }

    private void spawnParticles(float x, float y, float s, float r, int amount) {
        particles = new ArrayList();
        for (int i = 0; i < amount; i++) {

            // The spawn x is spread evenly over a width s centered on x, and every particle starts
            // at height y.
            float cX = x - s / 2f + ((float) Math.random() * s);

            float theta;

            // alternate quadrants so the particles spread to both sides
            if (i % 2 == 1) {
                // Odd indices take angles in [-π, -π/2), where cosine is negative, so they drift
                // toward negative x. Even indices take [-π/2, 0) and drift toward positive x.
                theta = (float) (Math.random() * (Math.PI / 2d) - Math.PI);
            }else {
                theta = (float) (Math.random() * (Math.PI / 2d) - Math.PI / 2d);
            }

            float yMag = 0.15f * ((float) Math.random() + 0.5f);
            float xMag = 0.075f * ((float) Math.random() + 0.5f);

            float yComp = yMag * (float) Math.sin(theta);
            float xComp = xMag * (float) Math.cos(theta);
            // Sine is negative on both ranges, and the extra -0.1 adds to that. Every particle
            // therefore starts with vertical speed opposite to the gravity Particle adds.
            yComp += -0.1f;

            Particle p = new Particle(getTarget(), r, xComp, yComp);
            particles.add(p);
            p.setCenterPosition(cX, y);
        }
    }

    private float timeLeft = 300f;

    @Override
    public void act() {
        super.act();
        if (isDone()) {
            return;
        }

        for (int i = 0; i < particles.size(); i++) {
            if (((Actor) particles.get(i)).isFinished()) {
                getTarget().removeActor(((Actor) particles.get(i)));
                particles.remove(i);

                if (particles.size() == 0) {
                    markDone();
                }

                // Stepping back rechecks the element that shifted into slot i after the removal,
                // so it is not skipped.
                i--;
            }
        }

        // With a frameDelta of 1, the burst ends after 300 frames, and particles that remain are
        // removed.
        timeLeft -= GameState.frameDelta;
        if (timeLeft <= 0) {
            for (int i = 0; i < particles.size(); i++) {
                getTarget().removeActor((Actor) particles.get(i));
            }
            markDone();
        }
    }

}
