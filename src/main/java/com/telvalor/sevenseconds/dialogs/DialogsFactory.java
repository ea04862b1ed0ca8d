/*
 * Implements the four dialog factory interfaces on one FragmentManager, and opens each dialog
 * through DialogUtils.Builder. The finish-round and finish-game dialogs are shown non-cancelable,
 * so the user must pick one of their actions. The scores and are-you-sure dialogs are explicitly
 * cancelable, and the rest use the builder's default. Only the are-you-sure dialog gets a
 * navigation tag.
 */
package com.telvalor.sevenseconds.dialogs;

import android.app.FragmentManager;

import com.telvalor.sevenseconds.model.Team;

import java.util.ArrayList;

public class DialogsFactory implements CreateTeamDialogFactory, CreateGameDialogFactory,
    GameDialogFactory, MainDialogFactory {
  private FragmentManager fm;

  public DialogsFactory(FragmentManager fm) {
    this.fm = fm;
  }

  @Override public void showScoresDialog(ArrayList<Team> teams) {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(ScoresDialog.newInstance(teams))
        .setCancelable(true)
        .show();
  }

  /**
   * fmTag travels through the dialog's arguments and comes back to the host on a positive answer.
   */
  @Override public void showAreYouSureDialog(String fmTag) {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(AreYouSureDialog.newInstance())
        .setCancelable(true)
        .setTag(fmTag)
        .show();
  }

  @Override public void showFinishRoundDialog() {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(FinishRoundDialog.newInstance())
        .setCancelable(false)
        .show();
  }

  @Override public void showFinishGameDialog(String winner) {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(FinishGameDialog.newInstance(winner))
        .setCancelable(false)
        .show();
  }

  @Override public void showAddTeamDialog() {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(AddTeamDialog.newInstance())
        .show();
  }

  @Override public void showAddTeamDialog(String teamName, int position) {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(AddTeamDialog.newInstance(teamName, position))
        .show();
  }

  @Override public void showAddPlayerDialog(int teamNumber) {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(AddPlayerDialog.newInstance(teamNumber))
        .show();
  }

  @Override public void showSettingsDialog() {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(SettingsDialog.newInstance())
        .show();
  }

  @Override public void showThemeDialog() {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(ThemeDialog.newInstance())
        .show();
  }

  @Override public void showExtraDialog() {
    new DialogUtils.Builder().setFm(fm)
        .setDialog(ExtraDialog.newInstance())
        .show();
  }

  @Override public void dismissFinishGameDialog() {
    // This throwaway instance only supplies the "FinishGameDialog" tag used to find and remove the
    // dialog that is showing.
    new DialogUtils.Builder().setFm(fm)
        .setDialog(FinishGameDialog.newInstance(""))
        .dismiss();
  }
}
