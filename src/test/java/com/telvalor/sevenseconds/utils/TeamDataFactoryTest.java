/*
 * The list order is the turn order: the head team and its head player are the current ones. next
 * rotates the teams and the player list of the team that just played, and addPointToCurrentPlayer
 * credits that head team and head player. playerWon and getWinner look for a team at ten points,
 * and getScores returns the teams by points without changing the list.
 */
package com.telvalor.sevenseconds.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamDataFactoryTest {

    private static Team team(String name, String... players) {
        Team team = new Team(name);
        for (String player : players) {
            team.addPlayer(new Player(player));
        }
        return team;
    }

    /**
     * Teams and players both have getName through BaseModel, so one helper lists either.
     */
    private static List<String> names(List<? extends com.telvalor.sevenseconds.model.BaseModel> list) {
        List<String> names = new ArrayList<>();
        list.forEach(model -> names.add(model.getName()));
        return names;
    }

    @Test
    public void nextPassesTheTurnToTheNextTeamsNextPlayer() {
        List<Team> teams = new ArrayList<>(Arrays.asList(team("A", "a1", "a2"), team("B", "b1", "b2"), team("C")));

        // A moves to the end and only its players rotate, a1,a2 to a2,a1; B keeps b1,b2 until it
        // has played, and C has no players at all.
        TeamDataFactory.next(teams);
        assertEquals(Arrays.asList("B", "C", "A"), names(teams));
        assertEquals(Arrays.asList("a2", "a1"), names(teams.get(2).getPlayerList()));
        assertEquals(Arrays.asList("b1", "b2"), names(teams.get(0).getPlayerList()));

        // B and then C take their turns, which rotates B to b2,b1 and brings back A, B, C with a2
        // and b2 at the head.
        TeamDataFactory.next(teams);
        TeamDataFactory.next(teams);
        assertEquals(Arrays.asList("A", "B", "C"), names(teams));
        assertEquals("a2", teams.get(0).getPlayerList().get(0).getName());
        assertEquals("b2", teams.get(1).getPlayerList().get(0).getName());
    }

    @Test
    public void aPointGoesToTheHeadTeamAndItsHeadPlayer() {
        List<Team> classic = new ArrayList<>(Arrays.asList(team("Ann"), team("Bob")));
        // Classic teams have no players, so only the head team's points change.
        TeamDataFactory.addPointToCurrentPlayer(classic);
        assertEquals(1, classic.get(0).getPoints());
        assertEquals(0, classic.get(1).getPoints());

        List<Team> teams = new ArrayList<>(Arrays.asList(team("A", "a1", "a2"), team("B", "b1")));
        // With players, both the head team and its head player a1 get the point.
        TeamDataFactory.addPointToCurrentPlayer(teams);
        assertEquals(1, teams.get(0).getPoints());
        assertEquals(1, teams.get(0).getPlayerList().get(0).getPoints());
        assertEquals(0, teams.get(0).getPlayerList().get(1).getPoints());
        assertEquals(0, teams.get(1).getPoints());
    }

    @Test
    public void theTeamThatReachesTenPointsWins() {
        List<Team> teams = new ArrayList<>(Arrays.asList(team("A"), team("B")));
        // Nine points do not win, and ten do.
        teams.get(1).setPoints(9);
        assertFalse(TeamDataFactory.playerWon(teams));

        teams.get(1).setPoints(10);
        assertTrue(TeamDataFactory.playerWon(teams));
        assertEquals("B", TeamDataFactory.getWinner(teams));
    }

    @Test
    public void scoresAreOrderedByPointsWithoutTouchingTheGameOrder() {
        List<Team> teams = new ArrayList<>(Arrays.asList(team("A"), team("B"), team("C")));
        teams.get(0).setPoints(1);
        teams.get(1).setPoints(5);
        teams.get(2).setPoints(3);

        // Points 1, 5 and 3 give B, C, A from highest down, while the game list keeps A, B, C.
        assertEquals(Arrays.asList("B", "C", "A"), names(TeamDataFactory.getScores(teams)));
        assertEquals(Arrays.asList("A", "B", "C"), names(teams));
    }
}
