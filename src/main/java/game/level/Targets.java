/*
 * Holds two actors in static fields that tutorial hints can anchor at. setTargets replaces both at
 * once, and each getter returns null until setTargets has run.
 */
package game.level;

import scene.graph.Actor;

/** The HUD's booster buttons the tutorials point at: main = hammer (0), secondary = swap (1). The HUD registers them. */
public class Targets {
    private static Actor mainTarget, secondaryTarget;

    public static void setTargets(Actor main, Actor secondary) {
        mainTarget = main;
        secondaryTarget = secondary;
    }

    public static Actor getMainTarget() {
        return mainTarget;
    }

    public static Actor getSecondaryTarget() {
        return secondaryTarget;
    }
}
