/*
 * Shows the settings menu and forwards each of its four buttons to the host activity, which must
 * implement SettingsActionListener. The dialog performs none of the actions itself.
 */
package com.telvalor.sevenseconds.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvalor.sevenseconds.R;

public class SettingsDialog extends BaseDialog {

    /**
     * Callbacks the host activity provides; each button tap calls exactly one of them.
     */
    public interface SettingsActionListener{
        void onMoreGamesClicked();
        void onRate7SecondChallengeClicked();
        void onChangeColorClicked();
        void onUnlockChallengesClicked();
    }

    public static SettingsDialog newInstance(){
        return new SettingsDialog();
    }

    @Override
    protected String getDialogTag() {
        return "SettingsDialog";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.dialog_settings, container, false);

        // getActivity is looked up at click time, so each tap reaches the current host; a host
        // without the interface throws ClassCastException.
        dialog.findViewById(R.id.changeColor).setOnClickListener(v ->
                ((SettingsActionListener) getActivity()).onChangeColorClicked());
        dialog.findViewById(R.id.unlockChallenges).setOnClickListener(v ->
                ((SettingsActionListener) getActivity()).onUnlockChallengesClicked());
        dialog.findViewById(R.id.rate7SecondChallenge).setOnClickListener(v ->
                ((SettingsActionListener) getActivity()).onRate7SecondChallengeClicked());
        dialog.findViewById(R.id.moreGames).setOnClickListener(v ->
                ((SettingsActionListener) getActivity()).onMoreGamesClicked());

        return dialog;
    }
}
