/*
 * Static helpers that let Robolectric tests drive the app as a user would. reset clears the app's
 * singletons by reflection and must run before an activity is started; launch and start build the
 * activity that an intent's component names, and nextStarted takes the next activity intent the
 * app fired. click and clickInDialog perform a click and then drain the main looper, so a dialog
 * opened by the click can be found by its tag next. classicGame and nextRound chain these steps
 * into whole flows, and tableOf looks up a challenge in a temporary copy of the bundled database
 * asset.
 */
package com.telvalor.sevenseconds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.sevenseconds.localstorage.DataBaseHelper;
import com.telvalor.sevenseconds.mvp.activity.GameActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Drives the screens as a user would: starts the activity an intent names, clicks views and the
 * buttons of the dialog shown under a tag.
 */
public class TestScreens {

    /**
     * The app's singletons outlive a test in this JVM; each test starts from none, as a new
     * process of the app would.
     */
    public static void reset() throws Exception {
        // With _instance null, the helper is built anew on next use; COLUMN and TABLE are put back
        // to task and tasks so a value set by an earlier test does not carry over.
        setStatic(DataBaseHelper.class, "_instance", null);
        setStatic(DataBaseHelper.class, "COLUMN", "task");
        setStatic(DataBaseHelper.class, "TABLE", "tasks");
        // EventBus.getDefault creates its bus lazily, so clearing defaultInstance drops
        // subscribers registered by activities of earlier tests.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField sees private fields of this exact class and throws NoSuchFieldException
        // if the name does not exist; null is passed to set because the fields are static.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        // The intent must carry an explicit component, or getComponent returns null and this
        // throws; setup() takes the activity through create, start and resume and makes it
        // visible.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        return TestScreens.<T>launch(intent).get();
    }

    public static Intent nextStarted() {
        // Each call removes the intent it returns from the queue and returns null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drains the main looper so fragment transactions and other work posted by the click are
        // done before the next step.
        idle(Duration.ZERO);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static View dialog(Activity activity, String tag) {
        // Draining first lets a pending fragment commit add the dialog; a tag with no fragment, or
        // one no longer added, gives null, which the tests use to assert a dismissal.
        idle(Duration.ZERO);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    public static void clickInDialog(Activity activity, String tag, int id) {
        // Throws if no dialog is shown under the tag.
        dialog(activity, tag).findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    public static void idle(Duration duration) {
        // idleFor moves the looper's clock forward and runs the tasks that fall due; idle then
        // runs whatever those tasks posted for the current time, so with ZERO this only drains
        // pending work.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void addPlayer(Activity setup, String name) {
        // Unlike the team screen, the classic setup has a single addPlayer button on the activity
        // itself.
        click(setup, R.id.addPlayer);
        ((EditText) dialog(setup, "AddPlayerDialog").findViewById(R.id.playerName)).setText(name);
        clickInDialog(setup, "AddPlayerDialog", R.id.addPlayer);
    }

    /**
     * From the main screen: the classic setup with these players, then Play.
     */
    public static ActivityController<GameActivity> classicGame(Activity main, String... players) throws ClassNotFoundException {
        click(main, R.id.classicVersion);
        // The classic setup is the activity that the main screen started.
        Activity setup = start(nextStarted());
        for (String player : players) {
            addPlayer(setup, player);
        }
        click(setup, R.id.play);
        // Returns the controller so a test can pause, resume or recreate the game.
        return launch(nextStarted());
    }

    /**
     * Lets the clock run out and answers the finish-round question with this button.
     */
    public static void nextRound(GameActivity game, int answer) {
        click(game, R.id.start);
        // Seven seconds takes the countdown from 7 to 0, so the timer finishes and the
        // finish-round dialog shows.
        idle(Duration.ofSeconds(7));
        clickInDialog(game, "FinishRoundDialog", answer);
    }

    /**
     * The table of the shipped database that holds this challenge and author, or null.
     */
    public static String tableOf(String challenge, String author) throws Exception {
        // The asset is copied to a file because SQLiteDatabase opens a path, not a stream.
        File copy = File.createTempFile("shipped", ".db");
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("database.db")) {
            Files.copy(asset, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Stored form is the challenge, then "|" and the author, e.g. "Name 3 fruits|Anna"; with
        // no author it is the bare challenge.
        String stored = author.isEmpty() ? challenge : challenge + "|" + author;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            for (String table : new String[]{"tasks", "christmass", "easter"}) {
                // Table names come from the fixed list while the value is bound as a parameter;
                // the first table with a matching tasken row is returned.
                if (DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + table + " WHERE tasken = ?", new String[]{stored}) > 0) {
                    return table;
                }
            }
            return null;
        } finally {
            // Closing in finally also runs when the query throws.
            db.close();
        }
    }
}
