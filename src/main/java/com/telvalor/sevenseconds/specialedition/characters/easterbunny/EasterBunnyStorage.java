/*
 * Declares two stored Easter flags: whether the bunny was watched, which this interface can only
 * set, and whether the Easter edition is active.
 */
package com.telvalor.sevenseconds.specialedition.characters.easterbunny;

public interface EasterBunnyStorage {

    boolean isEasterBunnyWatched();
    void setEasterBunnyWatched();

    boolean isEasterEditionActive();
    void setEasterEditionActive(boolean easterEditionActive);
}
