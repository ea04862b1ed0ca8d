/*
 * Dialog operations the main screen needs: settings, theme and extras.
 */
package com.telvalor.sevenseconds.dialogs;

public interface MainDialogFactory {
  void showSettingsDialog();

  void showThemeDialog();

  void showExtraDialog();
}
