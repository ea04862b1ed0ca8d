package com.telvalor.sevenseconds.utils;

/**
 * A stored challenge is "text|author"; without the separator the whole is the text and the author
 * is empty.
 */
public class ChallengeUtils {
    private static final String SEPARATOR = "|";

    public static String getChallenge(String challenge) {
        int separator = challenge.indexOf(SEPARATOR);
        return separator < 0 ? challenge : challenge.substring(0, separator);
    }

    public static String getAuthor(String challenge) {
        int separator = challenge.indexOf(SEPARATOR);
        return separator < 0 ? "" : challenge.substring(separator + 1);
    }
}
