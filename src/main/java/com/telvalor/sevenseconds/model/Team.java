package com.telvalor.sevenseconds.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A team with its players. In the classic mode a team stands for one player and holds no players.
 */
public class Team extends BaseModel {
  private int points;
  private final List<Player> playerList = new ArrayList<>();

  public Team(String name) {
    super();
    setName(name);
  }

  public List<Player> getPlayerList() {
    return playerList;
  }

  public void addPlayer(Player player) {
    playerList.add(player);
  }

  public int getPoints() {
    return points;
  }

  public void setPoints(int points) {
    this.points = points;
  }
}
