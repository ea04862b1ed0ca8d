/*
 * Dialog operations a team-setup screen needs: adding or renaming teams and adding players.
 */
package com.telvalor.sevenseconds.dialogs;

public interface CreateTeamDialogFactory {
  void showAddTeamDialog();

  void showAddTeamDialog(String name, int position);

  void showAddPlayerDialog(int position);

}
