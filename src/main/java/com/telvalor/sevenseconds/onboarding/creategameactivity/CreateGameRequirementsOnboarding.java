/*
 * One-step onboarding showing the create-game requirements layout in rootView, using the
 * superclass constructor without an OnboardingView.
 */
package com.telvalor.sevenseconds.onboarding.creategameactivity;

import android.content.Context;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.SingleStepOnboarding;

public class CreateGameRequirementsOnboarding extends SingleStepOnboarding {

    public CreateGameRequirementsOnboarding(Context context, ViewGroup rootView) {
        super(context, R.layout.onboarding_create_game_requirements, rootView, "CreateGameRequirementsOnboarding");
    }
}
