/*
 * One-step onboarding that inflates the create-team add-team layout into root, passing its class
 * name as the string and forwarding onBoardingView.
 */
package com.telvalor.sevenseconds.onboarding.createteamactivity;

import android.content.Context;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.OnboardingView;
import com.telvalor.simpleonboarding.SingleStepOnboarding;

public class CreateTeamAddTeamOnboarding extends SingleStepOnboarding {

    public CreateTeamAddTeamOnboarding(Context context, ViewGroup root, OnboardingView onBoardingView) {
        super(context, R.layout.onboarding_create_team_add_team, root, "CreateTeamAddTeamOnboarding", onBoardingView);
    }
}
