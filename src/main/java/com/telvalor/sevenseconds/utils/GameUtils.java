package com.telvalor.sevenseconds.utils;

import android.util.Log;

import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;

import java.util.List;

public class GameUtils {
    private static final String LOG_TAG = "GameUtils";

    /**
     * Writes each team's name, points and players to the log, in game order.
     */
    public static void printGameStatus(List<Team> teamList) {
        for (Team team : teamList) {
            Log.d(LOG_TAG, team.getName() + ": " + team.getPoints());
            for (Player player : team.getPlayerList()) {
                Log.d(LOG_TAG, "  " + player.getName() + ": " + player.getPoints());
            }
        }
    }
}
