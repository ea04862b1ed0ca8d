/*
 * One-step onboarding showing the create-team requirements layout in rootView, built with the
 * superclass constructor that takes no OnboardingView.
 */
package com.telvalor.sevenseconds.onboarding.createteamactivity;

import android.content.Context;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.SingleStepOnboarding;

public class CreateTeamRequirementsOnboarding extends SingleStepOnboarding {

    public CreateTeamRequirementsOnboarding(Context context, ViewGroup rootView) {
        super(context, R.layout.onboarding_create_team_requirements, rootView, "CreateTeamRequirementsOnboarding");
    }
}
