/*
 * Sets up a Christmas character on the shared SpecialCharacter base and stores its state through
 * the SantaClausStorage interface, backed by SpecialEditionStorage. The constructor prepares
 * storage, drawable and top view, adds a falling-snow view to the given parent, then creates a
 * sound provider. On click the character is marked watched, then the current Christmas edition
 * flag goes to onSpecialCharacterClicked. The select hooks write that flag back to storage.
 */
package com.telvalor.sevenseconds.specialedition.characters.santaclaus;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvalor.sevenseconds.specialedition.characters.SpecialCharacter;
import com.telvalor.sevenseconds.specialedition.characters.SpecialEditionStorage;
import com.telvalor.sevenseconds.specialedition.characters.sounds.SpecialEditionSoundsProviderImpl;
import com.telvalor.sevenseconds.specialedition.fallingsnow.SnowView;

public class SantaClaus extends SpecialCharacter{

    private SantaClausStorage storage;

    public SantaClaus(Activity activity, View characterDrawableView, ImageView savedCharacterImageView, View characterTopView, RelativeLayout parentView) {
        super(activity, characterDrawableView, savedCharacterImageView, characterTopView);
        init(parentView);
    }

    private void init(RelativeLayout parentView) {
        // Storage must be created first, because onClick and every watched and edition hook use
        // it.
        setupStorage();
        setupDrawable();
        setupTopView();
        setupSnowView(parentView);
        setupSoundsProvider();
    }

    private void setupSoundsProvider() {
        setSoundsProvider(new SpecialEditionSoundsProviderImpl(activity, ChristmasSoundsHolder.BELLY));
    }

    private void setupSnowView(RelativeLayout parentView) {
        // Each construction adds a new SnowView to parentView.
        SnowView snowView = new SnowView(activity);
        snowView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The view is added as the last child, so it is drawn over siblings added before it and
        // fills the parent.
        parentView.addView(snowView);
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
        // The flag is read at click time and reflects the last edition choice saved by the select
        // hooks.
        onSpecialCharacterClicked(storage.isChristmassEditionActive());
    }

    private void setupDrawable() {
    }

    private void setupTopView() {
    }

    @Override
    protected boolean isSpecialCharacterWatched() {
        return storage.isSantaClausWatched();
    }

    @Override
    protected void setSpecialCharacterWatched() {
        storage.setSantaClausWatched();
    }

    @Override
    protected void normalEditionSelected() {
        storage.setChristmassEditionActive(false);
    }

    @Override
    protected void specialEditionSelected() {
        storage.setChristmassEditionActive(true);
    }

}
