/*
 * Checks that the intent the package manager resolves for launching this package opens an activity
 * that reaches RESUMED and holds the main screen's views.
 */
package com.telvalor.sevenseconds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the manifest's launcher intent, brought to resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Clears the app's singletons so this start behaves like a fresh process.
        TestScreens.reset();
    }

    @Test
    public void launcherIntentResumesTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If no launcher activity were declared, getLaunchIntentForPackage would return null and
        // start would fail on the missing component.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppCompatActivity activity = TestScreens.start(launcher);

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // findViewById returns null for an id absent from the layout, so each of these must be in
        // the resumed screen.
        for (int id : new int[]{R.id.painting, R.id.clock, R.id.classicVersion, R.id.teamMainButton, R.id.bookshelf, R.id.fairy}) {
            assertNotNull(activity.findViewById(id));
        }
        System.out.println("Resumed: " + activity.getClass().getName());
    }
}
