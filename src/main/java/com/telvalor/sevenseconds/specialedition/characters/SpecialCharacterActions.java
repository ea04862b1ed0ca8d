package com.telvalor.sevenseconds.specialedition.characters;

public interface SpecialCharacterActions {
    void onClick();
    /**
     * SpecialCharacter releases its dialog, view references and sounds provider here.
     */
    void onDestroy();
}
