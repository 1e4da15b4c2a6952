package com.cysaro.gamecabinet;

import com.cysaro.ai.MyAI;
import com.cysaro.gamecabinet.game.Game;
import com.cysaro.gamecabinet.game.Move;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * GameCabinet plays a game of checkers between two MyAI players and prints it move by move.
 */
public class GameCabinet {

	public static void main(String[] args) {
		Game game = new Game(new MyAI(), new MyAI());
		// two AIs can go back and forth for ever, so the game stops after 200 moves
		for (int played = 0; played < 200 && !game.getValidMoves().isEmpty(); played++) {
			int seat = game.whoseTurn();
			List<Move> move = new ArrayList<Move>();
			game.getPlayer(seat).makeMove(game, move);
			System.out.println("player " + (seat + 1) + ": " + move.stream().map(Move::location).collect(Collectors.joining("-")));
			game.makeMove(move);
		}
		// the player to move with no valid move has lost
		System.out.println(game.getValidMoves().isEmpty() ? "player " + (2 - game.whoseTurn()) + " wins" : "draw");
		for (int seat = 0; seat < 2; seat++) {
			System.out.println("player " + (seat + 1) + " score: " + game.getScore(game.getPlayer(seat)));
		}
	}
}
