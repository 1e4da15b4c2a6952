package com.cysaro.gamecabinet.game;

import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Player is a seat in a game of the cabinet: it has a name and makes a move on its turn.
 */
public abstract class Player {

	//name of the player
	private final StringProperty name = new SimpleStringProperty(this, "name");

	public StringProperty nameProperty() {
		return name;
	}

	//on its turn a player adds the path of its move to move
	public abstract void makeMove(Game gamestate, List<Move> move);
}
