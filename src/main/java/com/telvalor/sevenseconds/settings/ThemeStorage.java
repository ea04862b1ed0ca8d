/*
 * Declares reading a stored theme, given a default value, and storing one.
 */
package com.telvalor.sevenseconds.settings;

public interface ThemeStorage {
    public int getTheme(int defaultTheme);
    public void setTheme(int newTheme);
}
