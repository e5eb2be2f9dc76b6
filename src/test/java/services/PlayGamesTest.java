/*
 * Signs in to Play Games through the activity-result flow Robolectric records, then wins level 10
 * with a single move. After the win it checks three effects. The first achievement's steps must
 * equal the player's level unlocks, the stars must be stored under the player's levels in the
 * database, and a level_completed analytics event must have been sent.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.game.ResourceIds;
import app.gameservices.ServiceLocator;
import game.GameBoard;
import game.progress.PlayerProgress;
import phone.Phone;

/** Play Games sign-in, achievements and the progress upload after a won level (needs xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class PlayGamesTest {
    private Phone phone;

    @Before
    @After
    public void reset() {
        Game.reset();
    }

    private Object stored(String path) {
        // A one-element array lets the anonymous listener write the value out.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // Returns what the callback wrote before addListenerForSingleValueEvent returned, or null
        // if it has not run by then.
        return value[0];
    }

    @Test
    public void aSignedInPlayerWinningALevelMovesTheAchievementsAndSavesTheStars() throws Exception {
        phone = Game.start();
        ServiceLocator.getInstance().getStore().signIn(); // the menu's Play Games button, signed out
        ShadowActivity host = shadowOf(phone.activity);
        ShadowActivity.IntentForResult asked = null;
        // Steps up to 200 frames until sign-in starts an activity for result; that request's code
        // must be 1735.
        for (int i = 0; i < 200 && (asked = host.peekNextStartedActivityForResult()) == null; i++) phone.frames(1);
        assertEquals(1735, asked.requestCode);
        // Answering RESULT_OK with an empty intent completes the sign-in.
        host.receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        phone.frames(5);
        assertTrue(ServiceLocator.getInstance().getStore().isSignedIn());

        GameBoard board = Game.level(phone, 10);
        // Setting the score to the board's goal value 3 lets the one move below win the level.
        Game.set(board, "score", board.getGoalValue(3));
        Game.move(phone, board);
        // Waits up to 3000 frames for the board to finish, then 30 more for the upload and the
        // achievement updates.
        for (int i = 0; i < 3000 && !board.isGameOver(); i++) phone.frames(1);
        phone.frames(30);
        AchievementBuffer achievements = Games.getAchievementsClient(null, null).load(false).getResult().get();
        String first = phone.activity.getString(ResourceIds.achievementA);
        boolean moved = false;
        for (int i = 0; i < achievements.getCount(); i++) {
            // OR-accumulates over the buffer: true if any entry is the first achievement with
            // steps equal to countLevelUnlocks.
            moved |= achievements.get(i).getAchievementId().equals(first)
                    && achievements.get(i).getCurrentSteps() == PlayerProgress.getInstance().countLevelUnlocks();
        }
        assertTrue(moved);
        // The database returns whole numbers as Long, hence 3L for the three stars.
        assertEquals(3L, stored("users/local_player/levels/pack_0/level_10"));
        assertTrue(FirebaseAnalytics.getInstance(null).eventNames.contains("level_completed"));
    }
}
