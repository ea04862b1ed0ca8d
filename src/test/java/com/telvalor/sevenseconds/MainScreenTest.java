/*
 * Checks the main screen. The onboarding shows six steps one tap at a time and does not come back
 * once finished. A chosen colour theme is stored and used by screens started later. The settings
 * links open store pages, and the bookshelf opens the tutorial. windowBackground reads the colour
 * that a screen's theme resolves for its window background, which is how the tests tell the themes
 * apart.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.nextStarted;
import static com.telvalor.sevenseconds.TestScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.telvalor.sevenseconds.mvp.activity.MainActivity;
import com.telvalor.sevenseconds.mvp.activity.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The onboarding steps in the order they are shown.
     */
    private static final int[] STEPS = {R.id.onboarding1, R.id.onboarding2, R.id.onboarding3,
            R.id.onboarding4, R.id.onboarding5, R.id.onboarding6};

    @Before
    public void setUp() throws Exception {
        TestScreens.reset();
    }

    private static Activity startMain() throws Exception {
        return start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
    }

    private static int windowBackground(Activity activity) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so for these themes data holds the colour value itself.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        return value.data;
    }

    @Test
    public void theOnboardingStepsOnWithEachTapAndClosesForGood() throws Exception {
        Activity main = startMain();
        for (int step = 0; step < STEPS.length; step++) {
            for (int other = 0; other < STEPS.length; other++) {
                // Exactly one step is visible at a time: the current one.
                assertEquals(other == step ? View.VISIBLE : View.GONE, main.findViewById(STEPS[other]).getVisibility());
            }
            click(main, STEPS[step]);
        }
        // After the last step the overlay is removed. A new main screen does not build it again,
        // so finishing is stored and not kept only on this screen.
        assertNull(main.findViewById(R.id.onboarding1));
        assertNull(startMain().findViewById(R.id.onboarding1));
    }

    @Test
    public void aChosenColourThemeIsStoredAndUsedByLaterScreens() throws Exception {
        Activity main = startMain();
        int blue = main.getColor(R.color.blue);
        // With no theme stored, the default green is used.
        assertEquals(main.getColor(R.color.green), windowBackground(main));

        click(main, R.id.painting);
        clickInDialog(main, "SettingsDialog", R.id.changeColor);
        // Choosing blue stores it and recreates this screen.
        clickInDialog(main, "ThemeDialog", R.id.blue);

        // A newly started main screen and the setup screen opened from it both read the stored
        // blue.
        assertEquals(blue, windowBackground(startMain()));
        click(main, R.id.classicVersion);
        assertEquals(blue, windowBackground(start(nextStarted())));
    }

    @Test
    public void rateAndMoreGamesOpenTheStorePages() throws Exception {
        Activity main = startMain();
        click(main, R.id.painting);
        clickInDialog(main, "SettingsDialog", R.id.rate7SecondChallenge);
        // Rating opens the app's own store page.
        assertEquals("market://details?id=com.telvalor.sevenseconds", nextStarted().getDataString());
        clickInDialog(main, "SettingsDialog", R.id.moreGames);
        // More games opens a store search for the publisher.
        assertEquals("market://search?q=pub:Example+Studio", nextStarted().getDataString());
    }

    @Test
    public void theBookshelfOpensTheTutorialAndBackReturns() throws Exception {
        Activity main = startMain();
        click(main, R.id.bookshelf);
        Intent tutorial = nextStarted();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        // Back from the tutorial starts the main screen again instead of only closing the
        // tutorial.
        start(tutorial).onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
