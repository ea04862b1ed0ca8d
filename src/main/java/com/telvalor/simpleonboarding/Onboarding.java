/*
 * Shows an inflated onboarding layout once per tag and remembers that it was seen. The constructor
 * checks storage first. If the tag is unwatched, it inflates the layout, builds an executor around
 * it, adds the view to the parent and resets phase visibility. Otherwise it reports inactivity to
 * the optional listener. When the executor reports that the final phase was clicked, the shared
 * callback removes the view, stores the tag as watched and tells the listener the onboarding
 * closed.
 */
package com.telvalor.simpleonboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract class Onboarding {
    private OnboardingCallback callback = new OnboardingCallback() {
        @Override
        public void onWatched() {
            removeView();
            Onboarding.this.onWatched();
            closed();
        }

        @Override
        public void onInactive() {
            // The listener is optional, so both paths that reach it check for null.
            if (onboardingView != null)
                onboardingView.onInactive();

        }
    };

    private ViewGroup parent;
    private View view;
    private String tag;
    private OnboardingExecutor executor;
    private OnboardingStorage storage;
    private OnboardingView onboardingView;

    Onboarding(Context context, int layout, ViewGroup parent, String tag) {
        storage = new SharedPreferencesStorage(context);
        this.parent = parent;
        this.tag = tag;

        init(layout, context);
    }

    Onboarding(Context context, int layout, ViewGroup parent, String tag, OnboardingView listener) {
        storage = new SharedPreferencesStorage(context);
        this.parent = parent;
        this.tag = tag;
        this.onboardingView = listener;

        init(layout, context);
    }

    private void obtainView(int layout, ViewGroup parent, Context context) {
        // Passing the parent with attachToRoot false lets its layout params apply, while addView
        // attaches the view afterwards.
        view = LayoutInflater.from(context).inflate(layout, parent, false);
    }

    private void closed() {
        if(onboardingView != null)
            onboardingView.onboardingClosed();
    }

    private void addView() {
        parent.addView(view);
    }

    private void onWatched() {
        storage.setWatched(tag);
    }

    private void init(int layout, Context context) {
        if (!isWatched()) {
            obtainView(layout, parent, context);
            executor = obtainExecutor(view);
            addView();
            execute();
        } else {
            getCallback().onInactive();
        }
    }

    /**
     * This overridable hook runs during the base constructor, before any subclass fields are
     * assigned.
     */
    protected OnboardingExecutor obtainExecutor(View view) {
        return new OnboardingExecutor(getCallback(), view);
    }

    /**
     * When isTesting returns true, the stored flag is skipped, so the layout shows on every
     * construction.
     */
    private boolean isWatched() {
        return !isTesting() && storage.isWatched(tag);
    }

    private void execute() {
        getExecutor().execute();
    }

    protected OnboardingStorage getStorage() {
        return storage;
    }

    protected OnboardingCallback getCallback() {
        return callback;
    }

    private OnboardingExecutor getExecutor() {
        return executor;
    }

    private void removeView() {
        parent.removeView(view);
    }

    protected View getView() {
        return view;
    }

    protected boolean isTesting() {
        return false;
    }
}
