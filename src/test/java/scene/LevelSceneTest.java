/*
 * Starts the whole game with the simulator flags set, lets the boards play for 200 frames, and
 * checks the summary the simulator writes into its info label.
 */
package scene;

import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.scene.SceneManager;
import game.ui.label.Label;
import phone.Phone;

/** The balance simulator (scene 10): the game starts into it when simulating is set (needs xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class LevelSceneTest {
    /**
     * The flags are static, so they are cleared after each test; otherwise a later game start in
     * the same process would go into the simulator.
     */
    @After
    public void tearDown() {
        LevelScene.simulating = false;
        LevelScene.levelMode = 0;
    }

    @Test
    public void boardsPlayThemselvesAndTheResultShows() throws Exception {
        LevelScene.simulating = true;
        // Mode 3: one game per level.
        LevelScene.levelMode = 3;
        Phone phone = new Phone();
        phone.frames(200);
        // Reads the current scene's infoLabel by reflection. The (?s) below lets .* match across
        // the label's line breaks.
        String text = ((Label) Phone.get(Phone.get(SceneManager.getInstance(), "currentScene"), "infoLabel")).getText();
        phone.shot("simulator");
        assertTrue(text, text.matches("(?s)Wins: \\d+, Loses: \\d+, Difficulty: .*Gem Types: 5.*"));
    }
}
