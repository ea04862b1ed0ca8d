/*
 * Declares two stored Christmas flags: whether Santa was watched, which this interface can only
 * set, and whether the Christmas edition is active.
 */
package com.telvalor.sevenseconds.specialedition.characters.santaclaus;

public interface SantaClausStorage {

    boolean isSantaClausWatched();
    void setSantaClausWatched();

    boolean isChristmassEditionActive();
    void setChristmassEditionActive(boolean christmassEditionActive);
}
