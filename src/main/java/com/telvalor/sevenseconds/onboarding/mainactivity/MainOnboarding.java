/*
 * Builds the main screen's single-step onboarding from the onboarding_main_activity layout under
 * the tag "MainOnboarding", and hands the inflated view to a MainOnboardingExecutor that drives
 * its phases.
 */
package com.telvalor.sevenseconds.onboarding.mainactivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.OnboardingExecutor;
import com.telvalor.simpleonboarding.SingleStepOnboarding;

public class MainOnboarding extends SingleStepOnboarding {
    public MainOnboarding(Context context, ViewGroup rootView) {
        super(context, R.layout.onboarding_main_activity, rootView, "MainOnboarding");
    }

    @Override
    public OnboardingExecutor obtainExecutor(View onboardingView) {
        // getCallback() passes the base class's callback on to the executor together with the
        // inflated view.
        return new MainOnboardingExecutor(getCallback(), onboardingView);
    }
}
