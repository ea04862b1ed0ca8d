/*
 * Lists the main onboarding's phases as six view IDs in the inflated layout: onboarding1 through
 * onboarding5 as ordinary phases and onboarding6 as the final one.
 */
package com.telvalor.sevenseconds.onboarding.mainactivity;

import android.view.View;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.OnboardingCallback;
import com.telvalor.simpleonboarding.OnboardingExecutor;

class MainOnboardingExecutor extends OnboardingExecutor {

    MainOnboardingExecutor(OnboardingCallback callback, View onboardingView) {
        super(callback, onboardingView);
    }

    @Override
    protected void setup() {
        addPhase(R.id.onboarding1);
        addPhase(R.id.onboarding2);
        addPhase(R.id.onboarding3);
        addPhase(R.id.onboarding4);
        addPhase(R.id.onboarding5);
        // Uses addFinalPhase rather than addPhase, so keep it after the other calls if more phases
        // are added.
        addFinalPhase(R.id.onboarding6);
    }
}
