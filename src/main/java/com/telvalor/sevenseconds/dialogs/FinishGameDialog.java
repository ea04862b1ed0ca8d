/*
 * End-of-game dialog that shows the winner's name. Its scores and play-again buttons, and the back
 * key, are routed to a host implementing FinishGameDialogView. It replaces the dialog's back
 * handling so the host decides what back does, which fits DialogsFactory showing it
 * non-cancelable.
 */
package com.telvalor.sevenseconds.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvalor.sevenseconds.R;

public class FinishGameDialog extends GameDialog {
  private static final String TAG_WINNER = "TAG_WINNER";

  public static FinishGameDialog newInstance(String winner) {
    Bundle args = new Bundle();
    args.putString(TAG_WINNER, winner);
    FinishGameDialog finishGameDialog = new FinishGameDialog();
    finishGameDialog.setArguments(args);
    return finishGameDialog;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_finish_game, container, false);
    Bundle args = getArguments();
    // The winner comes from the arguments set by newInstance. dismissFinishGameDialog passes an
    // empty name, but that instance is never shown.
    String winner = args.getString(TAG_WINNER);
    TextView winnerTextView = view.findViewById(R.id.winner);
    // The winner string fills the resource's placeholder, for example "Team A" followed by an
    // exclamation.
    winnerTextView.setText(
        getString(R.string.exclamation_suffix_text, winner));
    view.findViewById(R.id.scores).setOnClickListener(v -> {
      ((FinishGameDialogView) getActivity()).onFinishGameScoresClicked();
    });
    view.findViewById(R.id.again).setOnClickListener(v -> {
      ((FinishGameDialogView) getActivity()).onFinishGameAgainClicked(FinishGameDialog.this);
    });
    return view;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // An anonymous Dialog with the fragment's theme, whose back key goes to the host instead of
    // the default cancel.
    return new Dialog(getActivity(), getTheme()) {
      @Override public void onBackPressed() {
        ((FinishGameDialogView) FinishGameDialog.this.getActivity()).onFinishGameBackPressed();
      }
    };
  }

  @Override protected String getDialogTag() {
    return "FinishGameDialog";
  }

  /**
   * Host callbacks. Only play-again receives the dialog instance.
   */
  public interface FinishGameDialogView {
    void onFinishGameScoresClicked();

    void onFinishGameAgainClicked(DialogFragment dialog);

    void onFinishGameBackPressed();
  }
}
