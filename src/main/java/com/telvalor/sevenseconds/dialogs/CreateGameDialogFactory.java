/*
 * Dialog operation a game-setup screen needs: adding a player at a position.
 */
package com.telvalor.sevenseconds.dialogs;

public interface CreateGameDialogFactory {
  void showAddPlayerDialog(int position);
}
