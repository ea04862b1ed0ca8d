/*
 * Renders a read-only ranking of Team objects in a RecyclerView: each row shows a one-based place
 * number, the team name and its points, with the number and points formatted through string
 * resources. The adapter never changes or reorders the list, so rows appear in the order the
 * caller passed in; a null list shows no rows.
 */
package com.telvalor.sevenseconds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.model.Team;

import java.util.List;

public class ScoresAdapter extends RecyclerView.Adapter<ScoresAdapter.ScoresViewHolder> {
    private List<Team> teams;
    /**
     * Set when the first holder is created and used in onBindViewHolder to format resource
     * strings.
     */
    private Context context;

    public ScoresAdapter(List<Team> teams) {
        this.teams = teams;
    }

    @NonNull
    @Override
    public ScoresAdapter.ScoresViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_scores, parent,false);
        return new ScoresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoresAdapter.ScoresViewHolder holder, int position) {
        Team team = teams.get(position);
        // The place is position plus one, so the first row shows the number format applied to 1.
        holder.positionText.setText(context.getString(R.string.number, position+1));
        holder.playerText.setText(team.getName());
        holder.pointsText.setText(context.getString(R.string.points, team.getPoints()));
    }

    @Override
    public int getItemCount() {
        return teams==null ? 0 : teams.size();
    }

    class ScoresViewHolder extends RecyclerView.ViewHolder{

        TextView positionText;
        TextView playerText;
        TextView pointsText;

        /**
         * Looks up the three text views once per inflated row, so binding only has to set text.
         */
        ScoresViewHolder(@NonNull View itemView) {
            super(itemView);

            positionText = itemView.findViewById(R.id.text_position);
            playerText = itemView.findViewById(R.id.text_player);
            pointsText = itemView.findViewById(R.id.text_points);
        }
    }
}
