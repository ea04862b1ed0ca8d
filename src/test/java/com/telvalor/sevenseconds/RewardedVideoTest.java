/*
 * Robolectric tests of the rewarded-video flow as seen from the main screen. One test taps the
 * fairy, accepts its dialog and checks the stored watch count, the toast and the challenge count
 * that the extras dialog shows. The other runs the video service by hand and checks that the
 * extras dialog's watch-video view turns usable. Each test gets a fresh main activity from the
 * @Before method, which first clears the app's singletons.
 */
package com.telvalor.sevenseconds;

import static com.telvalor.sevenseconds.TestScreens.click;
import static com.telvalor.sevenseconds.TestScreens.clickInDialog;
import static com.telvalor.sevenseconds.TestScreens.dialog;
import static com.telvalor.sevenseconds.TestScreens.idle;
import static com.telvalor.sevenseconds.TestScreens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.telvalor.sevenseconds.localstorage.SharedPreferencesStorage;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;
import com.telvalor.sevenseconds.mvp.service.RewardedVideoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    private MainActivity main;

    @Before
    public void startMain() throws Exception {
        // Without this, the database helper and event bus left by an earlier test in the same JVM
        // would be reused.
        TestScreens.reset();
        main = start(MainActivity.getCallingIntent(RuntimeEnvironment.getApplication()));
        // Drains work that startup posted to the main looper, so the fairy's visibility and the
        // dialogs reflect the finished start.
        idle(Duration.ZERO);
    }

    /**
     * Reaches the extras dialog the way a user does: the painting opens SettingsDialog, and its
     * unlockChallenges button opens ExtraDialog, whose view is returned.
     */
    private View openExtras() {
        click(main, R.id.painting);
        clickInDialog(main, "SettingsDialog", R.id.unlockChallenges);
        return dialog(main, "ExtraDialog");
    }

    @Test
    public void theFairyShowsALoadedVideoThatPaysOut() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.fairy).getVisibility());

        click(main, R.id.fairy);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reward is reported through the main looper, so it has to be drained before storage
        // and toasts are checked.
        idle(Duration.ZERO);

        assertEquals(1, new SharedPreferencesStorage(main).getVideoWatched());
        assertEquals("You unlocked 10 new challenges!", ShadowToast.getTextOfLatestToast());
        TextView available = openExtras().findViewById(R.id.availableChallenges);
        assertEquals("Available challenges: 20 of 30", available.getText().toString());
    }

    @Test
    public void theServiceReportsAVideoAvailableToTheExtrasDialog() {
        View watchVideo = openExtras().findViewById(R.id.watchVideo);
        // Before the service has reported anything, the view is drawn at half alpha; the delta of
        // 0 demands an exact match.
        assertEquals(0.5f, watchVideo.getAlpha(), 0f);

        // The service intent that the main activity started is taken from the application's
        // started-service queue, then created and given one start command (flags 0, start id 1),
        // because Robolectric does not run started services by itself.
        Robolectric.buildService(RewardedVideoService.class, shadowOf(main.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        idle(Duration.ZERO);

        assertEquals(1f, watchVideo.getAlpha(), 0f);
        assertTrue(watchVideo.isClickable());
    }
}
