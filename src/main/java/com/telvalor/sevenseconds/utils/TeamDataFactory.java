package com.telvalor.sevenseconds.utils;

import android.content.Context;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules of a game over its team list. The head of the list is the team whose turn it is, and
 * the head of that team's players is the one who plays.
 */
public class TeamDataFactory {
    private static final int WINNING_POINTS = 10;

    /**
     * In the classic mode each player is a team of its own. Only an exactly empty name gets the
     * numbered default, counted from 1.
     */
    public static void addPlayerAsTeam(Context context, List<Team> teamList, String name) {
        if (name.equals("")) {
            name = context.getString(R.string.player_default_name, teamList.size() + 1);
        }
        teamList.add(new Team(name));
    }

    public static void addTeam(List<Team> teamList, String name) {
        teamList.add(new Team(name));
    }

    public static void shuffle(List<Team> teamList) {
        Collections.shuffle(teamList);
        for (Team team : teamList) {
            Collections.shuffle(team.getPlayerList());
        }
    }

    public static void addPointToCurrentPlayer(List<Team> teamList) {
        Team team = teamList.get(0);
        team.setPoints(team.getPoints() + 1);
        List<Player> playerList = team.getPlayerList();
        if (!playerList.isEmpty()) {
            Player player = playerList.get(0);
            player.setPoints(player.getPoints() + 1);
        }
    }

    public static boolean playerWon(List<Team> teamList) {
        return findWinner(teamList) != null;
    }

    public static String getWinner(List<Team> teamList) {
        return findWinner(teamList).getName();
    }

    private static Team findWinner(List<Team> teamList) {
        for (Team team : teamList) {
            if (team.getPoints() >= WINNING_POINTS) {
                return team;
            }
        }
        return null;
    }

    /**
     * The team that played goes to the end of the list, and its player to the end of its players,
     * so the next turn is the next team's next player.
     */
    public static void next(List<Team> teamList) {
        Collections.rotate(teamList.get(0).getPlayerList(), -1);
        Collections.rotate(teamList, -1);
    }

    /**
     * A new list, highest points first; teams with equal points keep the game order.
     */
    public static List<Team> getScores(List<Team> teamList) {
        List<Team> scores = new ArrayList<>(teamList);
        Collections.sort(scores, (first, second) -> Integer.compare(second.getPoints(), first.getPoints()));
        return scores;
    }
}
