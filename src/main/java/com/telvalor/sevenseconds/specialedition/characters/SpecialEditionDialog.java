/*
 * Full-screen dialog with a transparent window that offers a normal and a special edition as two
 * checkboxes, plus a choose button wired to the caller's listener. The showSelectionView flag, at
 * construction or through restore, picks which box starts checked; callers read the choice through
 * isSpecialEditionSelected.
 */
package com.telvalor.sevenseconds.specialedition.characters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.telvalor.sevenseconds.R;

class SpecialEditionDialog extends Dialog {

    private CheckBox normalEdition, specialEdition;

    SpecialEditionDialog(Context activity, View.OnClickListener listener, boolean showSelectionView) {
        super(activity, android.R.style.Theme_Black_NoTitleBar);

        init();
        initRadio(showSelectionView);
        initButton(listener);
    }

    private void init() {
        setContentView(R.layout.dialog_special_edition);
        normalEdition = findViewById(R.id.normalEdition);
        specialEdition = findViewById(R.id.specialEdition);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void initRadio(boolean showSpecialEdition) {
        if(showSpecialEdition) setSpecialEditionActive();
        else setNormalEditionActive();

        // The checkboxes act as a pair: exactly one of them stays checked
        normalEdition.setOnClickListener(view -> {
            // A CheckBox toggles itself before its click listener runs, so the state read here is
            // already flipped, and any click on either box moves the selection to the other
            // edition. For example, clicking normal while it is checked unchecks it,
            // isSpecialEditionSelected returns false, and special becomes active.
            if(isSpecialEditionSelected()) setNormalEditionActive();
            else setSpecialEditionActive();
        });

        specialEdition.setOnClickListener(view -> {
            if(isSpecialEditionSelected()) setSpecialEditionActive();
            else setNormalEditionActive();
        });
    }

    void restore(boolean showSelectionView) {
        if(showSelectionView) setSpecialEditionActive();
        else setNormalEditionActive();
    }

    private void initButton(View.OnClickListener listener) {
        findViewById(R.id.chooseEdition).setOnClickListener(listener);
    }

    boolean isSpecialEditionSelected() {
        return specialEdition.isChecked();
    }

    private void setSpecialEditionActive() {
        specialEdition.setChecked(true);
        normalEdition.setChecked(false);
    }

    private void setNormalEditionActive() {
        specialEdition.setChecked(false);
        normalEdition.setChecked(true);
    }
}
