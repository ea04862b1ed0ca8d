/*
 * Static helpers that open each screen, or start the rewarded-video service, from any Context.
 * Every activity helper builds its intent through the target's getCallingIntent factory. It then
 * sets the same pair of flags, so each switch replaces the whole task rather than stacking on it.
 */
package com.telvalor.sevenseconds.navigation;

import android.content.Context;
import android.content.Intent;

import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.mvp.activity.CreateGameActivity;
import com.telvalor.sevenseconds.mvp.activity.CreateTeamActivity;
import com.telvalor.sevenseconds.mvp.activity.GameActivity;
import com.telvalor.sevenseconds.mvp.activity.MainActivity;
import com.telvalor.sevenseconds.mvp.activity.TutorialActivity;
import com.telvalor.sevenseconds.mvp.service.RewardedVideoService;

import java.util.ArrayList;

public class Navigator {
    public static void toMainActivity(Context context) {
        Intent i = MainActivity.getCallingIntent(context);
        // CLEAR_TASK finishes every activity in the current task before the target starts, so Back
        // cannot return to the caller; it only works together with NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public static void toRewardedVideoService(Context context) {
        // Each call delivers another onStartCommand; if the service already runs, that instance is
        // reused rather than a new one created.
        context.startService(new Intent(context, RewardedVideoService.class));
    }

    public static void toCreateGameActivity(Context context) {
        Intent intent = CreateGameActivity.getCallingIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void toCreateTeamActivity(Context context) {
        Intent intent = CreateTeamActivity.getCallingIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void toGameActivity(Context context, ArrayList<Team> teamList, Intent returnIntent) {
        // The teams and return intent go to GameActivity's factory unchanged; setFlags below
        // overwrites any flags that factory may have set.
        Intent intent = GameActivity.getCallingIntent(context, teamList, returnIntent);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }

    public static void toTutorialActivity(Context context) {
        Intent intent = TutorialActivity.getCallingIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
