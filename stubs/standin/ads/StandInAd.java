/*
 * STAND-IN for the ad network, which cannot be had here and is not rebuilt. It shows no ad and no
 * screen: loading an ad reports it loaded, showing a rewarded ad reports the reward and then the
 * dismissal, showing any other ad reports its dismissal. Like a real network, it answers on the
 * main thread after the caller has returned. Built into the app from stubs/ (see README.md).
 */
package standin.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StandInAd {
    private static final String LOG_TAG = "StandInAd";

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(Runnable onLoaded) {
        mainThread.post(() -> {
            Log.d(LOG_TAG, adUnitId + " loaded");
            loaded = true;
            onLoaded.run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * An ad is shown once; it has to be loaded again before the next show.
     */
    public void show(Runnable onDismissed) {
        showRewarded(null, onDismissed);
    }

    public void showRewarded(Runnable onRewarded, Runnable onDismissed) {
        loaded = false;
        mainThread.post(() -> {
            Log.d(LOG_TAG, adUnitId + " shown");
            if (onRewarded != null) {
                onRewarded.run();
            }
            onDismissed.run();
        });
    }
}
