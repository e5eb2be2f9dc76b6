package app.scene;

import scene.graph.Actor;

/**
 * Base container for all scenes managed by {@link SceneManager}.
 */
public abstract class BaseScene extends Actor {
    public BaseScene() {
       // Every scene is sized to the world as soon as it is built.
       setSizeToWorld();
    }


}
