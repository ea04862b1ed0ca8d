/*
 * Drives the phases of one inflated onboarding view. Phase views are kept in registration order.
 * Execute shows the first and hides the rest. A click on a middle phase hides it and reveals the
 * next one, and a click on a final phase reports onWatched to the callback. Setup registers the
 * view with Android's content id first, as a final phase.
 */
package com.telvalor.simpleonboarding;

import android.view.View;

import java.util.ArrayList;

public class OnboardingExecutor {
    private OnboardingCallback callback;
    private ArrayList<View> onboardingList;
    private View view;

    public OnboardingExecutor(OnboardingCallback callback, View source) {
        this.callback = callback;
        view = source;
        setup();
    }

    /**
     * Throws when the inflated layout has no view with android.R.id.content, because that view is
     * the one that ends the onboarding.
     */
    protected void setup() {
        View container = getView().findViewById(android.R.id.content);
        if (container == null) {
            throw new RuntimeException("No id for default onboarding layout");
        }

        addOnboarding(container, true);
    }

    void execute() {
        resetViews();
    }

    public View getView() {
        return view;
    }

    private OnboardingCallback getCallback() {
        return callback;
    }

    private View.OnClickListener onNextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on the clicked view having a following entry in the list; views registered as
            // final use the other listener instead.
            int i = onboardingList.indexOf(v);
            v.setVisibility(View.GONE);

            View next = onboardingList.get(i + 1);
            next.setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener onLastClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getCallback().onWatched();
        }
    };

    private void initOnboardingList() {
        onboardingList = new ArrayList<>();
    }


    private void addOnboarding(int resId, boolean last) {
        View layout = find(resId);
        addOnboarding(layout, last);
    }

    private void addOnboarding(View layout, boolean last) {
        if (onboardingList == null)
            initOnboardingList();

        if (last)
            layout.setOnClickListener(onLastClickListener);
        else
            layout.setOnClickListener(onNextClickListener);

        onboardingList.add(layout);
    }

    private void resetViews() {
        onboardingList.get(0).setVisibility(View.VISIBLE);

        for (int i = 1; i < onboardingList.size(); i++) {
            onboardingList.get(i).setVisibility(View.GONE);
        }
    }

    protected void addPhase(int res) {
        addOnboarding(res, false);
    }

    /**
     * Searches only within the inflated onboarding view, and fails immediately with the id in the
     * message when nothing matches.
     */
    private View find(int resource) {
        View view = getView().findViewById(resource);
        if (view == null) {
            throw new RuntimeException("No resource find with id " + resource);
        } else {
            return view;
        }
    }

    protected void addFinalPhase(int res) {
        addOnboarding(res, true);
    }
}
