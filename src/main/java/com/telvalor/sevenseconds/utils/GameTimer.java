package com.telvalor.sevenseconds.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a round down from 7 seconds on the main thread. Each second left is reported through
 * onTick; reaching 0 stops the timer and reports onFinish instead.
 */
public class GameTimer {
    private static final int ROUND_TIME = 7;
    private static final long TICK_MILLIS = 1000;

    public interface GameTimerView {
        void onTick();
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GameTimerView view;
    private int time;
    private boolean isRunning;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                time = 0;
                isRunning = false;
                view.onFinish();
            } else {
                view.onTick();
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public GameTimer(GameTimerView view) {
        this(view, ROUND_TIME, false);
    }

    /**
     * Restores a timer with the time and running flag it had; it ticks again only after start.
     */
    public GameTimer(GameTimerView view, int time, boolean isRunning) {
        this.view = view;
        this.time = time;
        this.isRunning = isRunning;
    }

    /**
     * Goes on from the current time. A tick already waiting is dropped, so it never runs twice.
     */
    public void start() {
        handler.removeCallbacks(tick);
        isRunning = true;
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void restart() {
        handler.removeCallbacks(tick);
        isRunning = false;
        time = ROUND_TIME;
    }

    /**
     * Stops the ticks but keeps the time and the running flag, so that start goes on after resume.
     */
    public void onPause() {
        handler.removeCallbacks(tick);
    }

    /**
     * Nothing to take back here: the caller starts the ticks again when isRunning.
     */
    public void onResume() {
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
    }

    public int getTime() {
        return time;
    }

    public boolean isRunning() {
        return isRunning;
    }
}
