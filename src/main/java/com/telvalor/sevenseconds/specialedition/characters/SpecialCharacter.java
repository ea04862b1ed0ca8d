/*
 * Base for a special-edition character shown on a main view: construction makes the holder visible
 * and routes its clicks to the subclass's onClick. A subclass calls onSpecialCharacterClicked to
 * open a SpecialEditionDialog, which is built once and reused; its choose button runs
 * onClickListener, which either plays the sound and calls specialEditionSelected or calls
 * normalEditionSelected, then dismisses the dialog. onDestroy drops the view references, dismisses
 * the dialog and tears down the sound provider.
 */
package com.telvalor.sevenseconds.specialedition.characters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.telvalor.sevenseconds.specialedition.characters.sounds.SpecialEditionSoundsProvider;

public abstract class SpecialCharacter implements SpecialCharacterActions {
    public Activity activity;
    private View characterHolder;
    private ImageView imageHolder;
    private View topView;

    private static final int margin = 231;

    private SpecialEditionSoundsProvider soundsProvider;

    /**
     * Must be called before onDestroy and before a special edition is chosen, since both
     * dereference the provider.
     */
    protected void setSoundsProvider(SpecialEditionSoundsProvider soundsProvider) {
        this.soundsProvider = soundsProvider;
    }

    public SpecialCharacter(Activity activity, View characterHolder, ImageView imageHolder, View topView) {
        this.activity = activity;
        this.characterHolder = characterHolder;
        this.imageHolder = imageHolder;
        this.topView = topView;

        init();
    }

    private void init() {
        setupCharacterHolder();
    }

    private void setupCharacterHolder() {
        characterHolder.setVisibility(View.VISIBLE);
        characterHolder.setOnClickListener(view -> onClick());
    }

    protected void setImageHolder(Drawable drawable) {
        imageHolder.setImageDrawable(drawable);
    }

    protected void setTopView(int resource) {
        topView.setBackgroundResource(resource);
    }

    @Override
    public void onDestroy() {
        activity = null;
        characterHolder = null;
        imageHolder = null;

        deleteAlertDialog();

        soundsProvider.onDestroy();
    }

    private void deleteAlertDialog() {
        dismissAlertDialog();

        dialog = null;
    }

    private void dismissAlertDialog() {
        if(dialog !=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract boolean isSpecialCharacterWatched();
    protected abstract void setSpecialCharacterWatched();


    /**
     * Attached to the dialog's choose button; the choice comes from the dialog's current checkbox
     * state, and a null dialog counts as normal.
     */
    private View.OnClickListener onClickListener = view -> {
        if (isSpecialEditionSelected()) {
            playSound();
            specialEditionSelected();
        } else {
            normalEditionSelected();
        }

        dismissAlertDialog();
    };

    protected abstract void normalEditionSelected();
    protected abstract void specialEditionSelected();


    protected void onSpecialCharacterClicked(boolean showSelectionView) {

        createDialog(showSelectionView);
        dialog.show();
    }

    private SpecialEditionDialog dialog = null;

    /**
     * Keeps one dialog per character; on reuse, restore only resets which checkbox is checked,
     * while the listener given at first creation stays.
     */
    private void createDialog(boolean showSelectionView) {
        if(dialog ==null) {
            dialog = new SpecialEditionDialog(
                    this.activity,
                    onClickListener,
                    showSelectionView);
        }
        else {
            dialog.restore(showSelectionView);
        }
    }

    private void playSound() {
        soundsProvider.play();
    }

    private boolean isSpecialEditionSelected() {
        return dialog !=null && dialog.isSpecialEditionSelected();
    }
}
