/*
 * Dialog operations the game screen needs: scores, confirmation, end of round, and end of game,
 * with dismissal.
 */
package com.telvalor.sevenseconds.dialogs;

import com.telvalor.sevenseconds.model.Team;

import java.util.ArrayList;

public interface GameDialogFactory {
  void showScoresDialog(ArrayList<Team> list);

  void showAreYouSureDialog(String fmTag);

  void showFinishRoundDialog();

  void showFinishGameDialog(String winner);

  void dismissFinishGameDialog();
}
