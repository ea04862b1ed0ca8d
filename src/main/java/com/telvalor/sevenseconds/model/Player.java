/*
 * Holds a name, empty unless one is passed in and set through the inherited setName, plus a point
 * count starting at zero.
 */
package com.telvalor.sevenseconds.model;

public class Player extends BaseModel {
  private int points;

  public Player() {
    super();
    setName("");
  }

  public Player(String name) {
    super();
    setName(name);
  }

  public int getPoints() {
    return points;
  }

  public void setPoints(int points) {
    this.points = points;
  }
}
