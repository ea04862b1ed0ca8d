/*
 * Checks that after the painting has opened SettingsDialog twice and the dialog is dismissed
 * through DialogUtils.Builder, neither the dismissal nor a pop of the fragment back stack leaves a
 * SettingsDialog shown.
 */
package com.telvalor.sevenseconds.dialogs;

import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.start;
import static org.junit.Assert.assertNull;

import android.app.FragmentManager;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.TestScreens;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void backBringsBackNeitherAReplacedNorADismissedDialog() throws Exception {
        TestScreens.reset();
        MainActivity main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        FragmentManager fm = main.getFragmentManager();
        click(main, R.id.painting);
        click(main, R.id.painting);
        // The builder is given a fresh instance, not the one on screen; the next assertion shows
        // the shown dialog is gone all the same.
        new DialogUtils.Builder().setFm(fm).setDialog(SettingsDialog.newInstance()).dismiss();
        assertNull(dialog(main, "SettingsDialog"));

        // On a device, back first pops this stack; Robolectric's onBackPressed only finishes.
        fm.popBackStackImmediate();
        // popBackStackImmediate reverses the last back-stack entry; the dialog must still be
        // absent after it.
        assertNull(dialog(main, "SettingsDialog"));
    }
}
