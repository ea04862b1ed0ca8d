/*
 * Shows a list of Team objects as single-line rows in a RecyclerView, each with a name and a
 * delete control. Rows whose name is empty get a numbered default name at bind time, and that name
 * is written back into the Team, so displaying the list also changes it. Deleting removes the item
 * from the same list passed to the constructor and redraws every row.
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

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {
    private List<Team> playerList;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once the first holder has
     * been created; onBindViewHolder relies on that order.
     */
    private Context context;

    public PlayerAdapter(List<Team> playerList) {
        this.playerList = playerList;
    }

    @NonNull
    @Override
    public PlayerAdapter.PlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerAdapter.PlayerViewHolder holder, int position) {
        Team team = playerList.get(position);
        String teamName = team.getName();

        // Example: an unnamed item at position 2 receives the default string formatted with 3;
        // because the name is stored back into the Team, later binds skip this branch even if the
        // item moves.
        if (teamName.equals("")) {
            teamName = context.getString(R.string.player_default_name, position + 1);
            team.setName(teamName);
        }
        holder.playerName.setText(teamName);
    }

    @Override
    public int getItemCount() {
        return playerList == null ? 0 : playerList.size();
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder {

        TextView playerName;
        View deletePlayer;

        PlayerViewHolder(View itemView) {
            super(itemView);
            playerName = itemView.findViewById(R.id.playerName);
            deletePlayer = itemView.findViewById(R.id.deletePlayer);

            deletePlayer.setOnClickListener(view -> {
                // Removes by the holder's current adapter position, then redraws all rows rather
                // than reporting a single removal.
                playerList.remove(getAdapterPosition());
                notifyDataSetChanged();
            });


        }
    }
}
