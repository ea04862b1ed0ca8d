/*
 * Dialog that asks for a player name and passes it to the host activity along with the team
 * position it was opened for. The host must implement AddPlayerDialogFragmentView. The position
 * comes in through the arguments and is written to saved state, so it survives recreation.
 */
package com.telvalor.sevenseconds.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.telvalor.sevenseconds.R;

public class AddPlayerDialog extends BaseDialog {
  /**
   * The same key is used in the arguments and in the saved-state bundle.
   */
  private static final String POSITION = "POSITION";
  private int position;

  public static AddPlayerDialog newInstance(int position) {
    AddPlayerDialog addPlayerDialog = new AddPlayerDialog();
    Bundle args = new Bundle();
    args.putInt(POSITION, position);
    addPlayerDialog.setArguments(args);
    return addPlayerDialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Widens the window to the full screen width after the dialog is started, when its window
    // exists.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_add_player, container, false);
    // On first creation the position is the one newInstance put into the arguments. After
    // recreation it is read from onSaveInstanceState's bundle.
    if (savedInstanceState == null) {
      position = getArguments().getInt(POSITION);
    } else {
      position = savedInstanceState.getInt(POSITION);
    }

    view.findViewById(R.id.addPlayer).setOnClickListener(v -> {
      // Throws ClassCastException if the host activity does not implement
      // AddPlayerDialogFragmentView.
      final EditText editText = view.findViewById(R.id.playerName);
      ((AddPlayerDialogFragmentView) getActivity()).onPlayerAdded(editText.getText().toString(),
          position);
      dismiss();
    });

    return view;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // Stored before the super call so the position is in the bundle the fragment saves.
    outState.putInt(POSITION, position);
    super.onSaveInstanceState(outState);
  }

  @Override protected String getDialogTag() {
    return "AddPlayerDialog";
  }

  /**
   * Callback the host activity implements. teamNumber receives the position this dialog was opened
   * with.
   */
  public interface AddPlayerDialogFragmentView {
    void onPlayerAdded(String name, int teamNumber);
  }
}
