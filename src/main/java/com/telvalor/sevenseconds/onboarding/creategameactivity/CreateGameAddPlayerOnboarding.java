/*
 * One-step onboarding that inflates the create-game add-player layout into rootView, passing its
 * own class name as the string argument and reporting to onBoardingView.
 */
package com.telvalor.sevenseconds.onboarding.creategameactivity;

import android.content.Context;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.OnboardingView;
import com.telvalor.simpleonboarding.SingleStepOnboarding;

public class CreateGameAddPlayerOnboarding extends SingleStepOnboarding {

    public CreateGameAddPlayerOnboarding(Context context, ViewGroup rootView, OnboardingView onBoardingView) {
        super(context, R.layout.onboarding_create_game_add_player, rootView, "CreateGameAddPlayerOnboarding", onBoardingView);
    }
}
