/*
 * One-step onboarding for adding a player on the create-team screen. It writes the team name into
 * the layout's teamName TextView and uses a default name when none is given.
 */
package com.telvalor.sevenseconds.onboarding.createteamactivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvalor.sevenseconds.R;
import com.telvalor.simpleonboarding.OnboardingView;
import com.telvalor.simpleonboarding.SingleStepOnboarding;

public class CreateTeamAddPlayerOnboarding extends SingleStepOnboarding {

    public CreateTeamAddPlayerOnboarding(Context context, ViewGroup root, String teamName, OnboardingView onBoardingView) {
        super(context, R.layout.onboarding_create_team_add_player, root, "CreateTeamAddPlayerOnboarding", onBoardingView);
        // getView can return null here, so the text is set only when the superclass produced a
        // view.
        if(getView()!=null) {
            // A null or empty name, for example "", falls back to the default team name string
            // resource.
            if(TextUtils.isEmpty(teamName)) {
                teamName = context.getString(R.string.create_team_add_player_onboarding_default_team_name);
            }
            TextView teamNameTv = getView().findViewById(R.id.teamName);
            teamNameTv.setText(teamName);
        }
    }
}
