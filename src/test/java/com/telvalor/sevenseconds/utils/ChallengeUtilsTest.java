/*
 * A stored challenge splits at "|" into text and author, and a string without "|" is all text with
 * an empty author.
 */
package com.telvalor.sevenseconds.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChallengeUtilsTest {

    @Test
    public void aStoredChallengeSplitsIntoTextAndAuthor() {
        assertEquals("Name 3 fruits", ChallengeUtils.getChallenge("Name 3 fruits|Anna"));
        assertEquals("Anna", ChallengeUtils.getAuthor("Name 3 fruits|Anna"));

        assertEquals("Name 3 birds", ChallengeUtils.getChallenge("Name 3 birds"));
        assertEquals("", ChallengeUtils.getAuthor("Name 3 birds"));
    }
}
