/*
 * Drives the team setup screen, opened from the main screen's team button, through its dialogs.
 * Helpers add teams and players by typing into the tagged dialogs and read team cards from the
 * RecyclerView by adapter position. The tests cover the validation toasts on Play, default names
 * for empty input, renaming by long click, deleting players and teams, keeping teams through
 * activity recreation and handing them to the game screen. The activity is always fetched through
 * the controller, because recreation replaces it.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.idle;
import static com.telvalor.sevenseconds.TestScreens.launch;
import static com.telvalor.sevenseconds.TestScreens.nextStarted;
import static com.telvalor.sevenseconds.TestScreens.start;
import static com.telvalor.sevenseconds.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvalor.sevenseconds.mvp.activity.CreateTeamActivity;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TeamGameTest {
    /**
     * The controller is kept instead of the activity so that recreate can be called; setup() then
     * returns the new instance.
     */
    private ActivityController<CreateTeamActivity> controller;

    @Before
    public void openTeamSetup() throws Exception {
        TestScreens.reset();
        Activity main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        click(main, R.id.teamMainButton);
        // nextStarted takes the intent that the team button fired, and launch builds that activity
        // up to resumed.
        controller = launch(nextStarted());
    }

    private Activity setup() {
        return controller.get();
    }

    private RecyclerView.ViewHolder card(int position) {
        // Lets the RecyclerView finish its posted layout first; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        idle(Duration.ofMillis(100));
        RecyclerView teams = setup().findViewById(R.id.recyclerView);
        return teams.findViewHolderForAdapterPosition(position);
    }

    /**
     * The dialog under this tag must already be shown, or the lookup returns null and this throws.
     */
    private void typeAndClick(String tag, int field, String name, int button) {
        ((EditText) dialog(setup(), tag).findViewById(field)).setText(name);
        clickInDialog(setup(), tag, button);
    }

    private void addTeam(String name) {
        click(setup(), R.id.addTeam);
        typeAndClick("AddTeamDialog", R.id.teamName, name, R.id.addTeam);
    }

    private void addPlayer(int team, String name) {
        card(team).itemView.findViewById(R.id.addPlayer).performClick();
        typeAndClick("AddPlayerDialog", R.id.playerName, name, R.id.addPlayer);
    }

    /**
     * Joins each player name followed by a semicolon, so one player Ann gives "Ann;" and no
     * players give "".
     */
    private String players(int team) {
        LinearLayout holder = card(team).itemView.findViewById(R.id.playersHolder);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < holder.getChildCount(); i++) {
            names.append(((TextView) holder.getChildAt(i).findViewById(R.id.playerName)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void teamsArePutTogetherRenamedAndSentToTheGame() throws Exception {
        addTeam("Reds");
        addPlayer(0, "Ann");
        click(setup(), R.id.play);
        assertEquals("Add at least 2 teams", ShadowToast.getTextOfLatestToast());

        // A team added with an empty name gets a numbered default, which for the second team reads
        // Team 2.
        addTeam("");
        assertEquals("Team 2", ((TextView) card(1).itemView.findViewById(R.id.teamName)).getText().toString());
        click(setup(), R.id.play);
        assertEquals("Every team needs at least one player", ShadowToast.getTextOfLatestToast());

        // A long click on a team name reopens AddTeamDialog filled with the current name;
        // confirming it renames the team instead of adding one.
        card(0).itemView.findViewById(R.id.teamName).performLongClick();
        assertEquals("Reds", ((EditText) dialog(setup(), "AddTeamDialog").findViewById(R.id.teamName)).getText().toString());
        typeAndClick("AddTeamDialog", R.id.teamName, "Blues", R.id.addTeam);
        // An empty player name becomes Player 1; Cid is then added as the second row, and deleting
        // row index 1 removes Cid again.
        addPlayer(1, "");
        addPlayer(1, "Cid");
        ((LinearLayout) card(1).itemView.findViewById(R.id.playersHolder)).getChildAt(1).findViewById(R.id.deletePlayer).performClick();

        // Recreating the activity checks that the rename and the player lists survive.
        controller.recreate();
        assertEquals("Blues", ((TextView) card(0).itemView.findViewById(R.id.teamName)).getText().toString());
        assertEquals("Ann;", players(0));
        assertEquals("Player 1;", players(1));

        click(setup(), R.id.play);
        Activity game = start(nextStarted());
        String activePlayer = text(game, R.id.activePlayer);
        // Either team may take the first turn, so both "team: player" texts are accepted.
        assertEquals(true, activePlayer.equals("Blues: Ann") || activePlayer.equals("Team 2: Player 1"));
    }

    @Test
    public void aDeletedTeamLeavesTheSetup() {
        addTeam("Reds");
        addTeam("Greens");
        card(0).itemView.findViewById(R.id.deleteTeam).performClick();
        assertEquals("Greens", ((TextView) card(0).itemView.findViewById(R.id.teamName)).getText().toString());
        // After the first team is deleted only one card remains, so position 1 has no holder.
        assertNull(card(1));
    }
}
