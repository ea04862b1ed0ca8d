/*
 * Sets up an Easter character on the shared SpecialCharacter base and stores its state through the
 * EasterBunnyStorage interface, backed by SpecialEditionStorage. The constructor prepares storage,
 * drawable, top view and a sound provider in that order. On click the character is marked watched,
 * then the current Easter edition flag goes to onSpecialCharacterClicked. The select hooks write
 * that flag back to storage.
 */
package com.telvalor.sevenseconds.specialedition.characters.easterbunny;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.telvalor.sevenseconds.specialedition.characters.SpecialCharacter;
import com.telvalor.sevenseconds.specialedition.characters.SpecialEditionStorage;
import com.telvalor.sevenseconds.specialedition.characters.sounds.SpecialEditionSoundsProviderImpl;

public class EasterBunny extends SpecialCharacter{

    private EasterBunnyStorage storage;

    public EasterBunny(Activity activity, View characterDrawableView, ImageView savedCharacterImageView, View characterTopView) {
        super(activity, characterDrawableView, savedCharacterImageView, characterTopView);
        init();
    }

    private void init() {
        // Storage must be created first, because onClick and every watched and edition hook use
        // it.
        setupStorage();
        setupDrawable();
        setupTopView();
        setupSoundsProvider();
    }

    private void setupSoundsProvider() {
        setSoundsProvider(new SpecialEditionSoundsProviderImpl(activity, EasterSoundsHolder.BELLY));
    }


    private void setupStorage() {
        storage = new SpecialEditionStorage(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hooks and onClick use storage, so none of them may run after onDestroy.
        storage = null;
    }

    @Override
    public void onClick() {
        setSpecialCharacterWatched();
        setupDrawable();
        // The flag is read from storage at click time, so it is whatever was last set by
        // specialEditionSelected or normalEditionSelected.
        onSpecialCharacterClicked(storage.isEasterEditionActive());
    }

    private void setupDrawable() {
    }

    private void setupTopView() {
    }

    @Override
    protected boolean isSpecialCharacterWatched() {
        return storage.isEasterBunnyWatched();
    }

    @Override
    protected void setSpecialCharacterWatched() {
        storage.setEasterBunnyWatched();
    }

    @Override
    protected void normalEditionSelected() {
        storage.setEasterEditionActive(false);
    }

    @Override
    protected void specialEditionSelected() {
        storage.setEasterEditionActive(true);
    }

}
