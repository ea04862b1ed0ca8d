/*
 * Shows teams in a RecyclerView, each row holding a team name and a nested list of its players
 * built by hand inside a LinearLayout. Adding a player and renaming a team are handed, by
 * position, to the TeamAdapterView supplied in the constructor. Deleting a team or a player edits
 * the shared lists directly and redraws every row. An empty team name is replaced at bind time
 * with a numbered default that is saved back into the Team.
 */
package com.telvalor.sevenseconds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvalor.sevenseconds.R;
import com.telvalor.sevenseconds.model.Player;
import com.telvalor.sevenseconds.model.Team;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {

    private List<Team> teamList;
    private Context context;
    /**
     * Receives add-player taps and name long-presses; the adapter reports only the position and
     * leaves the change to this receiver.
     */
    private TeamAdapterView view;

    public interface TeamAdapterView {
        void onAddPlayerClicked(int position);
        void onChangeGroupNameClicked(int position);
    }

    public TeamAdapter(List<Team> teamList, TeamAdapterView view) {
        this.teamList = teamList;
        this.view = view;
    }

    @NonNull
    @Override
    public TeamAdapter.TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_team, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamAdapter.TeamViewHolder holder, int position) {
        Team team = teamList.get(position);
        String teamName = team.getName();

        if (teamName.equals("")) {
            // For example, the first team with no name gets the default string formatted with 1,
            // and that name is kept in the Team.
            teamName = context.getString(R.string.team_default_name, position + 1);
            team.setName(teamName);
        }

        holder.groupName.setText(teamName);
        List<Player> playerList = team.getPlayerList();

        // Rows are recycled, so player views left from the team previously bound to this holder
        // must be cleared first, or they would pile up under this team.
        holder.playersHolder.removeAllViews();

        // One inflated item view is added per player; a team with no players leaves the holder
        // empty.
        for(final Player player : playerList){

            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_add_player, holder.playersHolder, false);

            TextView playerName = view.findViewById(R.id.playerName);
            View deletePlayer = view.findViewById(R.id.deletePlayer);
            playerName.setText(player.getName());
            holder.playersHolder.addView(view);

            deletePlayer.setOnClickListener(v -> {
                // Removes the captured Player object rather than an index, so the tap targets the
                // right player even after others were removed; the full redraw then rebuilds the
                // nested views.
                playerList.remove(player);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return teamList == null ? 0 : teamList.size();
    }

    class TeamViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView groupName;
        LinearLayout playersHolder;
        View addPlayer;
        View deleteTeam;

        TeamViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            groupName = itemView.findViewById(R.id.teamName);
            playersHolder = itemView.findViewById(R.id.playersHolder);
            addPlayer = itemView.findViewById(R.id.addPlayer);
            deleteTeam = itemView.findViewById(R.id.deleteTeam);

            addPlayer.setOnClickListener(view -> {
                TeamAdapter.this.view.onAddPlayerClicked(getAdapterPosition());
            });

            deleteTeam.setOnClickListener(view -> {
                teamList.remove(getAdapterPosition());
                notifyDataSetChanged();
            });

            // A long-press rather than a tap starts renaming; returning true marks the event as
            // consumed.
            groupName.setOnLongClickListener(view -> {
                TeamAdapter.this.view.onChangeGroupNameClicked(getAdapterPosition());
                return true;
            });
        }
    }
}
