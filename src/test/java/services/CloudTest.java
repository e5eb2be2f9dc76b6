/*
 * Checks what the game takes from the Firebase database on start. For a signed-in player it
 * restores the saved record under users/local_player, and for each level it reads the turn count
 * under levels. Each test writes its data before Game.start, because the game reads it while
 * starting.
 */
package services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.Prefs;
import game.GameBoard;
import game.progress.PlayerProgress;
import phone.Phone;

/** What the game reads from the database stand-in at start (needs xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class CloudTest {
    private Phone phone;

    @Before
    @After
    public void reset() {
        Game.reset();
    }

    @Test
    public void aPlayerSignedInBeforeGetsTheSavedProgressBack() throws Exception {
        // Reading a sign-in result marks the player as signed in before start, so the game fetches
        // the saved record.
        Auth.GoogleSignInApi.getSignInResultFromIntent(new Intent()); // signed in on an earlier run
        FirebaseDatabase.getInstance().getReference("users/local_player").setValue(Map.of("level_count", 50,
                "gold", 777, "bonus_0", 1, "bonus_1", 2, "bonus_2", 3, "bonus_3", 4, "cab_treas_count", 0,
                "levels", Map.of("pack_0", Map.of("level_0", 3, "level_1", 2))));
        phone = Game.start();
        phone.frames(30);
        assertEquals(777, PlayerProgress.getInstance().getGold());
        // The nested levels map restores stars per pack and level: pack_0, level_1 gives 2.
        assertEquals(2, PlayerProgress.getInstance().getLevelStars(0, 1));
    }

    @Test
    public void aRecordWithoutTheCabinetCountStillGivesTheLevelsBack() throws Exception {
        // The same record without cab_treas_count still restores the levels, and its gold of 777
        // is saved under the preference key item4.
        Auth.GoogleSignInApi.getSignInResultFromIntent(new Intent());
        FirebaseDatabase.getInstance().getReference("users/local_player").setValue(Map.of("level_count", 50,
                "gold", 777, "bonus_0", 1, "bonus_1", 2, "bonus_2", 3, "bonus_3", 4,
                "levels", Map.of("pack_0", Map.of("level_0", 3, "level_1", 2))));
        phone = Game.start();
        phone.frames(30);
        assertEquals(2, PlayerProgress.getInstance().getLevelStars(0, 1));
        assertEquals(777, Prefs.getPrefs().getInteger("item4", 0));
    }

    @Test
    public void aLevelTakesItsTurnsFromTheDatabase() throws Exception {
        // The value under levels/level_10 becomes level 10's turn count.
        FirebaseDatabase.getInstance().getReference("levels/level_10").setValue(33);
        phone = Game.start();
        GameBoard board = Game.level(phone, 10);
        assertEquals(33, Game.turns(board).getValue());
    }
}
