/*
 * Checks the Christmas special edition on the main screen. Choosing it through the holiday
 * character's dialog plays a bell sound and makes the game draw challenges from the "christmass"
 * table. Choosing the normal edition switches back to "tasks", even in a game that is already
 * running. On dates outside the season, santaClaus sets a character up over the main screen's
 * views, so the tests can run on any date. Each media player created is recorded so the test can
 * check that one has started.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.classicGame;
import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.nextRound;
import static com.telvalor.sevenseconds.TestScreens.start;
import static com.telvalor.sevenseconds.TestScreens.tableOf;
import static com.telvalor.sevenseconds.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.telvalor.sevenseconds.mvp.activity.GameActivity;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;
import com.telvalor.sevenseconds.specialedition.SpecialEditionValidator;
import com.telvalor.sevenseconds.specialedition.characters.SpecialEditionStorage;
import com.telvalor.sevenseconds.specialedition.characters.santaclaus.SantaClaus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HolidayEditionTest {
    /**
     * Shadows of every media player created during a test, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestScreens.reset();
        // Registered before any screen starts, so no player created during startup is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static View santaClaus(MainActivity main) {
        View character = main.findViewById(R.id.specialCharacterHolder);
        // When today is already the Christmas edition, the screen has set up its own character and
        // the holder is used as it is.
        if (SpecialEditionValidator.getSpecialEditionType() != SpecialEditionValidator.CHRISTMASS) {
            // Today has no Christmas character, so one is set over the main screen's views.
            new SantaClaus(main, character, main.findViewById(R.id.specialCharacterImage),
                    main.findViewById(R.id.specialCharacterTop), main.findViewById(R.id.mainLayout));
        }
        return character;
    }

    private static void chooseEdition(View character, int edition) {
        // Tapping the character opens the edition dialog. The chosen option is selected and then
        // confirmed.
        character.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(edition).performClick();
        dialog.findViewById(R.id.chooseEdition).performClick();
    }

    @Test
    public void theChristmasEditionDrawsFromTheChristmasTable() throws Exception {
        // Gives the bell sound a known length so the shadow player can start it. The second test
        // leaves this out, so there the sound cannot play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.telvalor.sevenseconds/" + R.raw.christmasbell),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        int edition = SpecialEditionValidator.getSpecialEditionType();
        boolean holiday = edition == SpecialEditionValidator.CHRISTMASS || edition == SpecialEditionValidator.EASTER;
        // The character holder is shown only when today is in the Christmas or Easter season, and
        // is gone otherwise.
        assertEquals(holiday ? View.VISIBLE : View.GONE, main.findViewById(R.id.specialCharacterHolder).getVisibility());
        View character = santaClaus(main);

        chooseEdition(character, R.id.specialEdition);
        // At least one player reached the started state, meaning the bell sound played.
        assertTrue(players.stream().anyMatch(player -> player.getState() == ShadowMediaPlayer.State.STARTED));
        // The game is opened from the same main screen while the Christmas edition is active.
        GameActivity game = classicGame(main, "Ann", "Bob").get();
        click(game, R.id.prepare);
        assertEquals("christmass", tableOf(text(game, R.id.challenge), text(game, R.id.author)));

        // The edition is switched back on the main screen while the game screen stays open; the
        // next draw must already use the normal table.
        chooseEdition(character, R.id.normalEdition);
        nextRound(game, R.id.negative);
        click(game, R.id.prepare);
        assertEquals("tasks", tableOf(text(game, R.id.challenge), text(game, R.id.author)));
    }

    @Test
    public void theEditionIsChosenEvenWhenItsSoundCannotBePlayed() throws Exception {
        MainActivity main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        chooseEdition(santaClaus(main), R.id.specialEdition);
        // Although the sound could not play, the Christmas edition is still stored as active.
        assertTrue(new SpecialEditionStorage(main).isChristmassEditionActive());
    }
}
