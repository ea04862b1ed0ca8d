/*
 * Tests the setup checks. validatePlayer is for the classic game, where each Team stands for one
 * player, and it only needs two of them. validate also needs every team to have a player. Both
 * return true on success and throw on failure.
 */
package com.telvalor.sevenseconds.utils;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telvalor.sevenseconds.exception.EmptyTeamException;
import com.telvalor.sevenseconds.exception.NotEnoughTeamException;
import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateGameValidatorTest {

    @Test
    public void aClassicGameNeedsTwoPlayers() throws Exception {
        assertThrows(NotEnoughTeamException.class,
                () -> CreateGameValidator.validatePlayer(Collections.singletonList(new Team("Ann"))));
        assertTrue(CreateGameValidator.validatePlayer(Arrays.asList(new Team("Ann"), new Team("Bob"))));
    }

    @Test
    public void aTeamGameNeedsTwoTeamsEachWithAPlayer() throws Exception {
        Team first = new Team("A");
        first.addPlayer(new Player("a1"));
        Team second = new Team("B");
        // An ArrayList is used because the list is grown later and singletonList cannot be
        // changed.
        List<Team> teams = new ArrayList<>(Collections.singletonList(first));

        assertThrows(NotEnoughTeamException.class, () -> CreateGameValidator.validate(teams));
        teams.add(second);
        // Two teams are now present, so the failure moves from too few teams to the empty second
        // team.
        assertThrows(EmptyTeamException.class, () -> CreateGameValidator.validate(teams));
        second.addPlayer(new Player("b1"));
        assertTrue(CreateGameValidator.validate(teams));
    }
}
