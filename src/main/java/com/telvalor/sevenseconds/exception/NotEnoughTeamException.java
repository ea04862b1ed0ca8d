/*
 * Checked exception with no message or cause; callers must catch or declare it.
 */
package com.telvalor.sevenseconds.exception;

public class NotEnoughTeamException extends Exception {
    public NotEnoughTeamException() {
    }
}
