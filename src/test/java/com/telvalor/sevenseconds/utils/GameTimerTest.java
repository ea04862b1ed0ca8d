/*
 * Tests GameTimer against the main looper's clock, which the tests move forward in whole seconds.
 * A counting view records each onTick and onFinish call, and the time, running flag, pause,
 * resume, restart and restored-state constructor are checked against these counts.
 */
package com.telvalor.sevenseconds.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTimerTest {
    /**
     * JUnit builds a new test instance per test, so both counters start at zero in each.
     */
    private int ticks;
    private int finishes;

    private final GameTimer.GameTimerView view = new GameTimer.GameTimerView() {
        @Override
        public void onTick() {
            ticks++;
        }

        @Override
        public void onFinish() {
            finishes++;
        }
    };

    private static void seconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countsDownSevenSecondsToFinish() {
        GameTimer timer = new GameTimer(view);
        timer.start();
        // A second start while running adds no second countdown: three seconds still give three
        // ticks.
        timer.start();

        seconds(3);
        // 7 minus 3 seconds leaves 4; at 7 seconds the time is 0 with 6 ticks and 1 finish, the
        // last second reporting a finish instead of a tick.
        assertEquals(4, timer.getTime());
        assertEquals(3, ticks);
        seconds(4);
        assertEquals(0, timer.getTime());
        assertEquals(6, ticks);
        assertEquals(1, finishes);
        assertFalse(timer.isRunning());
        // Further time after the finish produces no more calls.
        seconds(3);
        assertEquals(1, finishes);
    }

    @Test
    public void pauseStopsTheClockAndStartGoesOnAfterResume() {
        GameTimer timer = new GameTimer(view);
        timer.start();
        seconds(2);
        // After 2 seconds the time is 5; while paused it stays there and isRunning still reports
        // true.
        timer.onPause();
        seconds(5);
        assertEquals(5, timer.getTime());
        assertTrue(timer.isRunning());

        timer.onResume();
        // start is called after onResume, and the remaining 5 seconds then run the time down to 0.
        timer.start();
        seconds(5);
        assertEquals(0, timer.getTime());
        assertEquals(1, finishes);
    }

    @Test
    public void aRestoredTimerGoesOnFromItsTime() {
        // Built with 2 seconds left and the running flag set, start counts down from 2 and
        // finishes after two seconds.
        GameTimer timer = new GameTimer(view, 2, true);
        timer.start();
        seconds(2);
        assertEquals(1, finishes);
    }

    @Test
    public void restartStopsAndResetsToSeven() {
        GameTimer timer = new GameTimer(view);
        timer.start();
        seconds(3);
        // Restart at 4 seconds puts the time back to 7 and stops it, so no ticks follow the first
        // 3.
        timer.restart();
        seconds(5);
        assertEquals(7, timer.getTime());
        assertFalse(timer.isRunning());
        assertEquals(3, ticks);
    }
}
