/*
 * Shows team scores in a dialog. newInstance stores the team list as a Serializable argument, and
 * onCreateView reads it back, passes it through TeamDataFactory.getScores and shows the result in
 * a vertical list through a ScoresAdapter. The back button reports to the host activity, which
 * must implement ScoresDialogView.
 */
package com.telvalor.sevenseconds.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.adapter.ScoresAdapter;
import com.telvalor.sevenseconds.model.Team;
import com.telvalor.sevenseconds.utils.TeamDataFactory;

import java.util.ArrayList;
import java.util.List;

public class ScoresDialog extends GameDialog{

    private static final String TEAM_LIST_TAG = "TEAM_LIST_TAG";

    public interface ScoresDialogView{
        void onScoresBackClicked(DialogFragment dialog);
    }

    public static ScoresDialog newInstance(ArrayList<Team> teams){
        ScoresDialog dialog = new ScoresDialog();

        Bundle args = new Bundle();
        // The list goes in the arguments Bundle, not a field, so it survives the framework
        // recreating the fragment.
        args.putSerializable(TEAM_LIST_TAG, teams);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected String getDialogTag() {
        return "ScoresDialog";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_scores, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_scores);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The cast is unchecked, so the argument must be the ArrayList stored by newInstance.
        List<Team> teams = TeamDataFactory.getScores((ArrayList<Team>) getArguments().getSerializable(TEAM_LIST_TAG));
        recyclerView.setAdapter(new ScoresAdapter(teams));
        // Casting getActivity throws ClassCastException if the host does not implement
        // ScoresDialogView.
        view.findViewById(R.id.back).setOnClickListener(v -> ((ScoresDialogView)getActivity()).onScoresBackClicked(this));
        return view;
    }
}
