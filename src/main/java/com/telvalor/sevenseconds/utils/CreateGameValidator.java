package com.telvalor.sevenseconds.utils;

import com.telvalor.sevenseconds.exception.EmptyTeamException;
import com.telvalor.sevenseconds.exception.NotEnoughTeamException;
import com.telvalor.sevenseconds.model.Team;

import java.util.List;

/**
 * Checks a setup before the game starts. Each check returns true or throws.
 */
public class CreateGameValidator {
    /**
     * The setup screens format the same number into their messages.
     */
    public static final int MIN_TEAMS = 2;

    public static boolean validatePlayer(List<Team> playerList) throws NotEnoughTeamException {
        if (playerList.size() < MIN_TEAMS) {
            throw new NotEnoughTeamException();
        }
        return true;
    }

    public static boolean validate(List<Team> teamList) throws NotEnoughTeamException, EmptyTeamException {
        validatePlayer(teamList);
        for (Team team : teamList) {
            if (team.getPlayerList().isEmpty()) {
                throw new EmptyTeamException();
            }
        }
        return true;
    }
}
