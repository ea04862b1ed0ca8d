/*
 * Keeps special-edition flags in the app's default SharedPreferences: whether the Santa Claus and
 * Easter Bunny characters were watched, and whether each edition is active. Every read defaults to
 * false when the key is absent, and every write goes through apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.telvalor.sevenseconds.specialedition.characters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telvalor.sevenseconds.specialedition.characters.easterbunny.EasterBunnyStorage;
import com.telvalor.sevenseconds.specialedition.characters.santaclaus.SantaClausStorage;

public class SpecialEditionStorage implements SantaClausStorage, EasterBunnyStorage {
    private SharedPreferences _sp;

    private final static String KEY_SANTA_CLAUS = "KEY_SANTA_CLAUS";
    private final static String KEY_EASTER_BUNNY = "KEY_EASTER_BUNNY";

    private final static String KEY_CHRISTMASS_EDITION_ACTIVE = "KEY_CHRISTMASS_EDITION_ACTIVE";
    private final static String KEY_EASTER_EDITION_ACTIVE = "KEY_EASTER_EDITION_ACTIVE";



    public SpecialEditionStorage(Context context) {
        _sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean isSantaClausWatched() {
        return _sp.getBoolean(KEY_SANTA_CLAUS, false);
    }

    /**
     * Only ever stores true; no method here clears the watched flag again.
     */
    @Override
    public void setSantaClausWatched() {
        _sp.edit().putBoolean(KEY_SANTA_CLAUS, true).apply();
    }

    @Override
    public boolean isEasterBunnyWatched() {
        return _sp.getBoolean(KEY_EASTER_BUNNY, false);
    }

    @Override
    public void setEasterBunnyWatched() {
        _sp.edit().putBoolean(KEY_EASTER_BUNNY, true).apply();
    }

    @Override
    public boolean isChristmassEditionActive() {
        return _sp.getBoolean(KEY_CHRISTMASS_EDITION_ACTIVE, false);
    }

    /**
     * Unlike the watched flags, the active flags take a value, so an edition can be switched off;
     * the two are stored independently and can both be true.
     */
    @Override
    public void setChristmassEditionActive(boolean editionActive) {
        _sp.edit().putBoolean(KEY_CHRISTMASS_EDITION_ACTIVE, editionActive).apply();
    }

    @Override
    public boolean isEasterEditionActive() {
        return _sp.getBoolean(KEY_EASTER_EDITION_ACTIVE, false);
    }

    @Override
    public void setEasterEditionActive(boolean editionActive) {
        _sp.edit().putBoolean(KEY_EASTER_EDITION_ACTIVE, editionActive).apply();
    }
}
