/*
 * Plays the classic mode through its screens. The tests cover player setup, rounds played to the
 * winning points, the scores dialog during and after a game, leaving with a confirmation, and a
 * game recreated in the middle of a round. playToAWinner answers every round positively and checks
 * the turn order on each round. assertRows checks that each score row is fully laid out and reads
 * as expected. players reads the names from the team list that a screen sends back to setup.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.addPlayer;
import static com.telvalor.sevenseconds.TestScreens.classicGame;
import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.idle;
import static com.telvalor.sevenseconds.TestScreens.nextRound;
import static com.telvalor.sevenseconds.TestScreens.nextStarted;
import static com.telvalor.sevenseconds.TestScreens.start;
import static com.telvalor.sevenseconds.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.activity.CreateGameActivity;
import com.telvalor.sevenseconds.mvp.activity.GameActivity;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassicGameTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        TestScreens.reset();
        // Every test begins on the main screen.
        main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
    }

    /**
     * Every round is answered yes until a player wins; returns the player whose turn it was at the start.
     */
    private static String playToAWinner(GameActivity game, int players) {
        String first = text(game, R.id.activePlayer);
        // The loop ends only when the finish dialog is shown.
        for (int round = 1; dialog(game, "FinishGameDialog") == null; round++) {
            // The first player is active on rounds 1, 1 + players, 1 + 2·players and so on. With 2
            // players these are rounds 1, 3, 5, where round % 2 == 1. With 3 players they are 1,
            // 4, 7, where round % 3 == 1.
            assertEquals(round % players == 1, first.equals(text(game, R.id.activePlayer)));
            nextRound(game, R.id.positive);
        }
        return first;
    }

    /**
     * Each row must be laid out inside the list, with its name on one line, as it is drawn.
     */
    private static void assertRows(View scores, String... rows) {
        // Gives the dialog's list time to lay out its rows before they are looked up.
        idle(Duration.ofMillis(100));
        RecyclerView list = scores.findViewById(R.id.recycler_scores);
        for (int position = 0; position < rows.length; position++) {
            // The holder is null for a row that was never laid out, for example one that did not
            // fit.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            assertNotNull("row " + rows[position] + " is not laid out", holder);
            TextView name = holder.itemView.findViewById(R.id.text_player);
            assertEquals("the name of " + rows[position] + " wraps", 1, name.getLineCount());
            // A row whose bottom lies below the list's height is cut off at the bottom.
            assertTrue("row " + rows[position] + " is cut off", holder.itemView.getBottom() <= list.getHeight());
            // A row reads as position, name and points separated by spaces, for example "1. <name>
            // 2 pts".
            assertEquals(rows[position], ((TextView) holder.itemView.findViewById(R.id.text_position)).getText() + " "
                    + name.getText() + " " + ((TextView) holder.itemView.findViewById(R.id.text_points)).getText());
        }
    }

    private static List<String> players(Intent setup) {
        List<String> names = new ArrayList<>();
        // In classic mode each team stands for one player, so the team names are the player names.
        for (Team team : (ArrayList<Team>) setup.getSerializableExtra(CreateGameActivity.PLAYER_LIST_TAG)) {
            names.add(team.getName());
        }
        return names;
    }

    @Test
    public void twoPlayersPlayToAWinnerAndAgain() throws Exception {
        click(main, R.id.classicVersion);
        Activity setup = start(nextStarted());
        addPlayer(setup, "Ann");
        addPlayer(setup, "Bob");
        // Lets the list lay out its rows so that row 1, the second player, can be found and
        // deleted.
        idle(Duration.ofMillis(100));
        ((RecyclerView) setup.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.deletePlayer).performClick();
        // With one player left, play must refuse with a toast and start no screen.
        click(setup, R.id.play);
        assertEquals("Add at least 2 players", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Back from setup goes to the main screen. The same setup object is still used below.
        setup.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An empty name gets the numbered default. Since one player is already listed, 1 + 1 gives
        // "Player 2".
        addPlayer(setup, "");
        click(setup, R.id.play);

        GameActivity game = start(nextStarted());
        // The turn order is shuffled, so either player may go first.
        String first = playToAWinner(game, 2);
        String second = first.equals("Ann") ? "Player 2" : "Ann";
        // When every round is won, the first player reaches 10 points one round before the other,
        // on round 19, and is named the winner.
        assertEquals(first + "!", ((TextView) dialog(game, "FinishGameDialog").findViewById(R.id.winner)).getText().toString());

        // Playing again sends both players back to setup, the winner first.
        clickInDialog(game, "FinishGameDialog", R.id.again);
        assertEquals(Arrays.asList(first, second), players(nextStarted()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScoresShowEveryPlayerByPointsDuringAndAfterTheGame() throws Exception {
        GameActivity game = classicGame(main, "Ala", "Bartek", "Celina").get();
        List<String> order = new ArrayList<>();
        for (int round = 1; round <= 6; round++) {
            order.add(text(game, R.id.activePlayer));
            // Rounds 1, 2 and 4 are won. The players of turns 1 and 2 score in the first cycle,
            // and turn 1 scores again on round 4, so the points are 2, 1 and 0.
            nextRound(game, round == 1 || round == 2 || round == 4 ? R.id.positive : R.id.negative);
        }

        click(game, R.id.scores);
        // While the game is running, the rows are sorted by points.
        assertRows(dialog(game, "ScoresDialog"), "1. " + order.get(0) + " 2 pts", "2. " + order.get(1) + " 1 pts", "3. " + order.get(2) + " 0 pts");
        clickInDialog(game, "ScoresDialog", R.id.back);
        assertNull(dialog(game, "ScoresDialog"));

        // The game resumes on round 7, which is the first player's turn again (6 % 3 == 0).
        playToAWinner(game, 3);
        clickInDialog(game, "FinishGameDialog", R.id.scores);
        // The first player needs 8 more wins and gets them on loop rounds 1, 4, … 22. By then the
        // second player has had 7 turns (1 + 7 = 8) and the third 7 (0 + 7 = 7).
        assertRows(dialog(game, "ScoresDialog"), "1. " + order.get(0) + " 10 pts", "2. " + order.get(1) + " 8 pts", "3. " + order.get(2) + " 7 pts");
    }

    @Test
    public void backOnTheFinishedGameAsksThenGoesToTheMainScreen() throws Exception {
        GameActivity game = classicGame(main, "Ann", "Bob").get();
        playToAWinner(game, 2);

        ((DialogFragment) game.getFragmentManager().findFragmentByTag("FinishGameDialog")).getDialog().onBackPressed();
        // Back on the finish dialog asks for confirmation first. Confirming opens the main screen
        // and closes the finish dialog.
        clickInDialog(game, "AreYouSureDialog", R.id.positive);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(dialog(game, "FinishGameDialog"));
    }

    @Test
    public void backDuringTheGameAsksThenReturnsToTheSetup() throws Exception {
        GameActivity game = classicGame(main, "Ann", "Bob").get();
        // Records the current turn order; going back to setup must pass the players in this order.
        List<String> order = Arrays.asList(text(game, R.id.activePlayer), text(game, R.id.activePlayer).equals("Ann") ? "Bob" : "Ann");

        game.onBackPressed();
        // Declining keeps the game open, so no screen is started.
        clickInDialog(game, "AreYouSureDialog", R.id.negative);
        assertNull(nextStarted());
        game.onBackPressed();
        clickInDialog(game, "AreYouSureDialog", R.id.positive);
        assertEquals(order, players(nextStarted()));
    }

    @Test
    public void aRecreatedGameGoesOnWhereItWas() throws Exception {
        // The controller is kept so the same activity can be recreated below.
        ActivityController<GameActivity> controller = classicGame(main, "Ann", "Bob");

        click(controller.get(), R.id.prepare);
        String challenge = text(controller.get(), R.id.challenge);
        assertTrue(challenge.length() > 0);
        click(controller.get(), R.id.start);
        // After 3 of the 7 seconds, 4 are left, and the clock shows the image for 4.
        idle(Duration.ofSeconds(3));
        assertEquals(R.drawable.clock_4, shadowOf(((ImageView) controller.get().findViewById(R.id.clock)).getDrawable()).getCreatedFromResId());
        // Recreating destroys and rebuilds the activity. The challenge, the hidden start button
        // and the countdown must carry over.
        controller.recreate();

        assertEquals(challenge, text(controller.get(), R.id.challenge));
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.start).getVisibility());
        // The countdown continues from 4: after 3 more seconds 1 is left and the round is not over
        // yet.
        idle(Duration.ofSeconds(3));
        assertNull(dialog(controller.get(), "FinishRoundDialog"));
        // The last second brings the time to 0, which ends the round and opens its dialog.
        idle(Duration.ofSeconds(1));
        assertNotNull(dialog(controller.get(), "FinishRoundDialog"));
    }
}
