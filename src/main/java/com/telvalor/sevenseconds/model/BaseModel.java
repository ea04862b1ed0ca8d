package com.telvalor.sevenseconds.model;

import java.io.Serializable;

/**
 * A named entry of the game. Teams and players travel between screens as Serializable extras.
 */
public class BaseModel implements Serializable {
  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
