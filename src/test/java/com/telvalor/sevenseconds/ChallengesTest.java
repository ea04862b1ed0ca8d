/*
 * Checks how challenges are drawn from the database. A classic game shows each prepared challenge
 * with its author, both from the regular "tasks" table, and the next round gets a different one. A
 * second test draws directly from the database helper: as many draws as there are unlocked
 * challenges must all differ, and one more draw must repeat one of them.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.classicGame;
import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.nextRound;
import static com.telvalor.sevenseconds.TestScreens.start;
import static com.telvalor.sevenseconds.TestScreens.tableOf;
import static com.telvalor.sevenseconds.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvalor.sevenseconds.localstorage.DataBaseHelper;
import com.telvalor.sevenseconds.mvp.activity.GameActivity;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts after TestScreens.reset has cleared what the previous test left.
        TestScreens.reset();
    }

    @Test
    public void prepareShowsAChallengeAndItsAuthorFromTheDatabase() throws Exception {
        Activity main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        GameActivity game = classicGame(main, "Ann", "Bob").get();

        click(game, R.id.prepare);
        String first = text(game, R.id.challenge);
        // tableOf looks the shown text and author up to find their table; the normal edition must
        // use "tasks" and not a holiday table.
        assertEquals("tasks", tableOf(first, text(game, R.id.author)));

        // Ending the round with a negative answer moves to the next turn, so the next prepare
        // draws again.
        nextRound(game, R.id.negative);
        click(game, R.id.prepare);
        String second = text(game, R.id.challenge);
        assertEquals("tasks", tableOf(second, text(game, R.id.author)));
        // A challenge just used is not drawn again in the next round.
        assertNotEquals(first, second);
    }

    @Test
    public void usedChallengesComeBackOnceAllUnlockedOnesAreUsed() throws Exception {
        start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        DataBaseHelper database = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
        int unlocked = database.getAvailableChallengesAmount();

        Set<String> drawn = new HashSet<>();
        // Because a used challenge is held back until all are used, these draws give each unlocked
        // challenge exactly once.
        for (int i = 0; i < unlocked; i++) {
            drawn.add(database.getRandomChallenge());
        }
        assertEquals(unlocked, drawn.size());
        // With every unlocked challenge used, drawing starts over, so the next one has been seen
        // before.
        assertTrue(drawn.contains(database.getRandomChallenge()));
    }
}
