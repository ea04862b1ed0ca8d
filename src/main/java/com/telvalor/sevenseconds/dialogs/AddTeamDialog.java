/*
 * Dialog for naming a team. It serves two modes: adding a new team, or renaming the team at a
 * given position. The mode depends on whether a real position is in the arguments. In rename mode
 * the current name is pre-filled. On confirm, the host activity receives onAddTeamClicked or
 * onChangeTeamClicked and the dialog dismisses itself.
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

public class AddTeamDialog extends BaseDialog {
  /**
   * Sentinel for "no position given", so a real team position must never be -1.
   */
  private static final int DEFAULT_POSITION = -1;
  private static final String POSITION = "POSITION";
  private static final String NAME = "NAME";

  public static AddTeamDialog newInstance() {
    // Sets no arguments. When shown through DialogUtils the arguments hold only a navigation tag,
    // so POSITION falls back to -1 and the click adds a team.
    return new AddTeamDialog();
  }

  public static AddTeamDialog newInstance(String teamName, int position) {
    AddTeamDialog addTeamDialog = new AddTeamDialog();
    Bundle args = new Bundle();
    args.putString(NAME, teamName);
    args.putInt(POSITION, position);
    addTeamDialog.setArguments(args);
    return addTeamDialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_add_team, container, false);

    final Bundle args = getArguments();
    // Arguments are captured once when the view is created and read again on each click.
    view.findViewById(R.id.addTeam).setOnClickListener(v -> {
      final EditText editText = view.findViewById(R.id.teamName);
      AddTeamDialogFragmentView dialogView = (AddTeamDialogFragmentView) getActivity();
      // Example: newInstance("Red", 2) calls onChangeTeamClicked(text, 2). newInstance() leaves
      // POSITION absent, so it becomes -1 and the call is onAddTeamClicked(text).
      if (args != null) {
        int position = args.getInt(POSITION, DEFAULT_POSITION);
        if (position != DEFAULT_POSITION) {
          dialogView.onChangeTeamClicked(editText.getText().toString(), position);
        } else {
          dialogView.onAddTeamClicked(editText.getText().toString());
        }
      } else {
        dialogView.onAddTeamClicked(editText.getText().toString());
      }
      dismiss();
    });
    // In add mode the arguments may still exist because of the navigation tag. NAME is then absent
    // and getString returns null.
    if (args != null) {
      String name = args.getString(NAME);
      ((EditText) view.findViewById(R.id.teamName)).setText(name);
    }

    return view;
  }

  @Override protected String getDialogTag() {
    return "AddTeamDialog";
  }

  /**
   * Callbacks the host activity implements, one for each mode.
   */
  public interface AddTeamDialogFragmentView {
    void onAddTeamClicked(String name);

    void onChangeTeamClicked(String name, int position);
  }
}
