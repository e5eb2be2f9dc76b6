/*
 * Reads the script twice: a first pass commits every pref line to the saved progress before the
 * activity exists, then a second pass runs the other commands in order, skipping pref, blank and #
 * lines and rejecting any other word. play does nothing when the current scene is not a board.
 */
package phone;

import android.content.SharedPreferences;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Plays the game on the phone from a script (-Dscript=FILE), one command a line: "wait N" (frames),
 * "tap X Y" (screen pixels), "back", "shot NAME" (target/shots/NAME.png),
 * "level PACK LEVEL" (starts that level as its card on the map does), "scene N" (SceneManager.setState(N));
 * "pref KEY VALUE" (an int, or true/false, put in the saved progress before the game starts);
 * "play N" (up to N moves, each the board's first good swap, GemGrid.findMove, tapped as a player
 * does, until the level ends or a screen opens over it);
 * "#" starts a comment.
 * Run only by name (-Dtest=Run), under xvfb-run; -Dactivity=CLASS plays another activity;
 * -Dqualifiers=ru-w360dp-h640dp-hdpi sets the phone's language (Russian here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Run {
    @Test
    public void run() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp-hdpi"));
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("script")));
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("alchemix_match3", 0).edit();
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            if (!w[0].equals("pref")) continue;
            if (w[2].equals("true") || w[2].equals("false")) prefs.putBoolean(w[1], Boolean.parseBoolean(w[2]));
            else prefs.putInt(w[1], Integer.parseInt(w[2]));
        }
        prefs.commit();
        Phone phone = new Phone(System.getProperty("activity", Phone.GAME));
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "wait": phone.frames(Integer.parseInt(w[1])); break;
                case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "back": phone.back(); break;
                case "shot": phone.shot(w[1]); break;
                case "level": app.shop.RunState.getInstance().tryRestore(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                case "scene": app.scene.SceneManager.getInstance().setState(Integer.parseInt(w[1])); break;
                case "play": play(phone, Integer.parseInt(w[1])); break;
                case "pref": break;
                default:
                    if (!w[0].isEmpty() && !w[0].startsWith("#")) throw new IllegalArgumentException("bad line: " + line);
            }
        }
    }

    private static void play(Phone phone, int moves) throws Exception {
        Object board = Phone.get(app.scene.SceneManager.getInstance(), "currentScene");
        if (!(board instanceof game.GameBoard)) return;
        game.GameBoard b = (game.GameBoard) board;
        for (int n = 0; n < moves && b.getEndType() == direction.EndReason.TYPE_NONE
                && app.effects.EffectManager.getInstance().hasNoOverlays(); n++) {
            if (!phone.playMove(b)) break;
            phone.frames(30);
            for (int i = 0; i < 600 && !b.boardSettled(); i++) phone.frames(1);
            phone.frames(20);
        }
    }
}
