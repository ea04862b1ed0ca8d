package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.addPlayer;
import static com.telvalor.sevenseconds.TestScreens.classicGame;
import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.idle;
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
        main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
    }

    /**
     * Every round is answered yes, so the player who began reaches 10 points first.
     */
    private static String playToAWinner(GameActivity game) {
        String first = text(game, R.id.activePlayer);
        for (int round = 1; dialog(game, "FinishGameDialog") == null; round++) {
            assertEquals(round % 2 == 1, first.equals(text(game, R.id.activePlayer)));
            click(game, R.id.start);
            idle(Duration.ofSeconds(7));
            clickInDialog(game, "FinishRoundDialog", R.id.positive);
        }
        return first;
    }

    private static String row(View scores, int position) {
        idle(Duration.ofMillis(100));
        RecyclerView list = scores.findViewById(R.id.recycler_scores);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.text_position)).getText() + " "
                + ((TextView) row.findViewById(R.id.text_player)).getText() + " "
                + ((TextView) row.findViewById(R.id.text_points)).getText();
    }

    private static List<String> players(Intent setup) {
        List<String> names = new ArrayList<>();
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
        idle(Duration.ofMillis(100));
        ((RecyclerView) setup.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.deletePlayer).performClick();
        click(setup, R.id.play);
        assertEquals("Add at least 2 players", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        setup.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        addPlayer(setup, "");
        click(setup, R.id.play);

        GameActivity game = start(nextStarted());
        String first = playToAWinner(game);
        String second = first.equals("Ann") ? "Player 2" : "Ann";
        assertEquals(first + "!", ((TextView) dialog(game, "FinishGameDialog").findViewById(R.id.winner)).getText().toString());

        clickInDialog(game, "FinishGameDialog", R.id.scores);
        assertEquals("1. " + first + " 10 pts", row(dialog(game, "ScoresDialog"), 0));
        assertEquals("2. " + second + " 9 pts", row(dialog(game, "ScoresDialog"), 1));
        clickInDialog(game, "ScoresDialog", R.id.back);
        assertNull(dialog(game, "ScoresDialog"));

        clickInDialog(game, "FinishGameDialog", R.id.again);
        assertEquals(Arrays.asList(first, second), players(nextStarted()));
    }

    @Test
    public void backOnTheFinishedGameAsksThenGoesToTheMainScreen() throws Exception {
        GameActivity game = classicGame(main, "Ann", "Bob").get();
        playToAWinner(game);

        ((DialogFragment) game.getFragmentManager().findFragmentByTag("FinishGameDialog")).getDialog().onBackPressed();
        clickInDialog(game, "AreYouSureDialog", R.id.positive);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(dialog(game, "FinishGameDialog"));
    }

    @Test
    public void backDuringTheGameAsksThenReturnsToTheSetup() throws Exception {
        GameActivity game = classicGame(main, "Ann", "Bob").get();
        List<String> order = Arrays.asList(text(game, R.id.activePlayer), text(game, R.id.activePlayer).equals("Ann") ? "Bob" : "Ann");
        click(game, R.id.scores);
        assertEquals("1. " + order.get(0) + " 0 pts", row(dialog(game, "ScoresDialog"), 0));
        clickInDialog(game, "ScoresDialog", R.id.back);

        game.onBackPressed();
        clickInDialog(game, "AreYouSureDialog", R.id.negative);
        assertNull(nextStarted());
        game.onBackPressed();
        clickInDialog(game, "AreYouSureDialog", R.id.positive);
        assertEquals(order, players(nextStarted()));
    }

    @Test
    public void aRecreatedGameGoesOnWhereItWas() throws Exception {
        ActivityController<GameActivity> controller = classicGame(main, "Ann", "Bob");

        click(controller.get(), R.id.prepare);
        String challenge = text(controller.get(), R.id.challenge);
        assertTrue(challenge.length() > 0);
        click(controller.get(), R.id.start);
        idle(Duration.ofSeconds(3));
        assertEquals(R.drawable.clock_4, shadowOf(((ImageView) controller.get().findViewById(R.id.clock)).getDrawable()).getCreatedFromResId());
        controller.recreate();

        assertEquals(challenge, text(controller.get(), R.id.challenge));
        assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.start).getVisibility());
        idle(Duration.ofSeconds(3));
        assertNull(dialog(controller.get(), "FinishRoundDialog"));
        idle(Duration.ofSeconds(1));
        assertNotNull(dialog(controller.get(), "FinishRoundDialog"));
    }
}
