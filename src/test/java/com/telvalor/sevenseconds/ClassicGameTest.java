package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.addPlayer;
import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.idle;
import static com.telvalor.sevenseconds.TestScreens.nextStarted;
import static com.telvalor.sevenseconds.TestScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.telvalor.sevenseconds.mvp.activity.GameActivity;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClassicGameTest {

    @Before
    public void setUp() throws Exception {
        TestScreens.reset();
    }

    @Test
    public void twoPlayersPlayToAWinner() throws Exception {
        Activity main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        click(main, R.id.classicVersion);
        Activity setup = start(nextStarted());

        addPlayer(setup, "Ann");
        click(setup, R.id.play);
        assertEquals("Add at least 2 players", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        addPlayer(setup, "");
        click(setup, R.id.play);

        GameActivity game = start(nextStarted());
        TextView activePlayer = game.findViewById(R.id.activePlayer);
        String first = activePlayer.getText().toString();
        assertTrue(Arrays.asList("Ann", "Player 2").contains(first));

        for (int round = 1; dialog(game, "FinishGameDialog") == null; round++) {
            assertEquals(round % 2 == 1, first.equals(activePlayer.getText().toString()));
            click(game, R.id.start);
            idle(Duration.ofSeconds(7));
            clickInDialog(game, "FinishRoundDialog", R.id.positive);
        }
        TextView winner = dialog(game, "FinishGameDialog").findViewById(R.id.winner);
        assertEquals(first + "!", winner.getText().toString());
    }
}
