/*
 * Checks the extras dialog, opened from settings, where actions outside the game unlock more
 * challenges. Before each test the dialog is opened and shows 18 of 30 challenges available. Each
 * button opens an outside page. After the screen resumes, that button is grey and no longer
 * clickable, and the count has gone up.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.launch;
import static com.telvalor.sevenseconds.TestScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.telvalor.sevenseconds.mvp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /**
     * Kept as a controller so the main screen can be paused and resumed.
     */
    private ActivityController<MainActivity> main;
    private View extras;

    @Before
    public void openExtras() throws Exception {
        TestScreens.reset();
        main = launch(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        click(main.get(), R.id.painting);
        clickInDialog(main.get(), "SettingsDialog", R.id.unlockChallenges);
        extras = dialog(main.get(), "ExtraDialog");
        // This count is the starting point for the increases checked in each test.
        assertEquals("Available challenges: 18 of 30", available());
    }

    private String available() {
        return ((TextView) extras.findViewById(R.id.availableChallenges)).getText().toString();
    }

    private void assertGrey(int id) {
        // A used button is drawn at exactly half alpha, with zero tolerance.
        assertEquals(0.5f, extras.findViewById(id).getAlpha(), 0f);
        assertFalse(extras.findViewById(id).isClickable());
    }

    /**
     * Coming back from the page that a button opened resumes the dialog.
     */
    private void comeBack() {
        main.pause().resume();
    }

    @Test
    public void aLikeOpensTheFanPageAndUnlocksItsChallenges() {
        extras.findViewById(R.id.like7sc).performClick();
        // The like button opens the fan page.
        assertEquals("https://www.facebook.com/exampleapp", nextStarted().getDataString());

        comeBack();
        assertGrey(R.id.like7sc);
        // Coming back counts the like: 18 + 1 = 19 challenges available.
        assertEquals("Available challenges: 19 of 30", available());
    }

    @Test
    public void theOtherAppOpensItsStorePageAndOnceInstalledUnlocksItsChallenges() {
        extras.findViewById(R.id.downloadSlowko).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.telvalor.slowko", nextStarted().getDataString());

        // Installing the package in the shadow package manager is how the app becomes visible to
        // the check on resume.
        PackageInfo slowko = new PackageInfo();
        slowko.packageName = "com.telvalor.slowko";
        shadowOf(main.get().getPackageManager()).installPackage(slowko);
        comeBack();
        assertGrey(R.id.downloadSlowko);
        // The installed app adds 3 challenges: 18 + 3 = 21.
        assertEquals("Available challenges: 21 of 30", available());
    }
}
