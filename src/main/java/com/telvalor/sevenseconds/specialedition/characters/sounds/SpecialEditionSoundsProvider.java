/*
 * Contract for playing a character's sound and releasing its player.
 */
package com.telvalor.sevenseconds.specialedition.characters.sounds;

public interface SpecialEditionSoundsProvider {

    void play();
    void onDestroy();
}
