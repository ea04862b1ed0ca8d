package com.telvalor.sevenseconds.dialogs;

/**
 * The dialogs of the game screen.
 */
public abstract class GameDialog extends BaseDialog {
}
