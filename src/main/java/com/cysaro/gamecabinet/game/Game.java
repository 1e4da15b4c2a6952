package com.cysaro.gamecabinet.game;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Game is a game of checkers (English draughts) on the dark squares, numbered 1 to 32 row by row
 * from the first player's side. A move is a path of squares.
 */
public class Game {

	//the players, in seat order
	private final Player[] players;

	//owner of the chip on each square 1 to 32, null where it is empty
	private Player[] owner = new Player[33];

	//whether the chip on each square is a king
	private boolean[] king = new boolean[33];

	//seat of the player to move
	private int turn;

	public Game(Player first, Player second) {
		players = new Player[] { first, second };
		for (int square = 1; square <= 12; square++) {
			owner[square] = first;
			owner[square + 20] = second;
		}
	}

	public int whoseTurn() {
		return turn;
	}

	public Player getPlayer(int seat) {
		return players[seat];
	}

	public Player getOwner(String location) {
		return owner[Integer.parseInt(location)];
	}

	//the squares that hold a chip
	public List<String> getLocations() {
		return IntStream.rangeClosed(1, 32).filter(square -> owner[square] != null).mapToObj(String::valueOf).toList();
	}

	//the player's chips on the board less the opponent's
	public int getScore(Player player) {
		int score = 0;
		for (Player chip : owner) {
			if (chip != null) { score += chip == player ? 1 : -1; }
		}
		return score;
	}

	public Game deepCopy() {
		Game copy = new Game(players[0], players[1]);
		copy.owner = owner.clone();
		copy.king = king.clone();
		copy.turn = turn;
		return copy;
	}

	//the moves of the player to move, each a path: the chip's square, then each it lands on
	public List<List<Move>> getValidMoves() {
		List<List<Move>> jumps = new ArrayList<List<Move>>();
		List<List<Move>> steps = new ArrayList<List<Move>>();
		for (int from = 1; from <= 32; from++) {
			if (owner[from] == players[turn]) {
				addJumps(List.of(new Move(String.valueOf(from))), jumps);
				for (int to : targets(from, 1)) {
					if (owner[to] == null) {
						steps.add(List.of(new Move(String.valueOf(from)), new Move(String.valueOf(to))));
					}
				}
			}
		}
		// when any jump is there, only jumps are valid
		return jumps.isEmpty() ? steps : jumps;
	}

	//plays one whole path and passes the turn
	public void makeMove(List<Move> move) {
		for (int i = 1; i < move.size(); i++) {
			step(Integer.parseInt(move.get(i - 1).location()), Integer.parseInt(move.get(i).location()));
		}
		turn = 1 - turn;
	}

	//adds each whole jump path that goes on from the given path with the chip on its last square
	private void addJumps(List<Move> path, List<List<Move>> moves) {
		int from = Integer.parseInt(path.get(path.size() - 1).location());
		int found = moves.size();
		for (int to : targets(from, 2)) {
			Player over = owner[between(from, to)];
			if (over != null && over != owner[from] && owner[to] == null) {
				List<Move> longer = new ArrayList<Move>(path);
				longer.add(new Move(String.valueOf(to)));
				Game next = deepCopy();
				// a man that is crowned ends its move there
				if (next.step(from, to)) {
					moves.add(longer);
				} else {
					next.addJumps(longer, moves);
				}
			}
		}
		if (moves.size() == found && path.size() > 1) { moves.add(path); }
	}

	//moves a chip, takes the chip it jumps over and crowns a man on the far row; returns whether
	//it was crowned
	private boolean step(int from, int to) {
		if (Math.abs(row(to) - row(from)) == 2) { owner[between(from, to)] = null; }
		boolean crowned = !king[from] && row(to) == (owner[from] == players[0] ? 7 : 0);
		owner[to] = owner[from];
		king[to] = king[from] || crowned;
		owner[from] = null;
		king[from] = false;
		return crowned;
	}

	//the squares so many diagonal steps away that the chip on a square may move towards: a man
	//only forward, the first player's towards 32 and the second's towards 1
	private List<Integer> targets(int from, int steps) {
		List<Integer> targets = new ArrayList<Integer>();
		for (int rows = -steps; rows <= steps; rows += 2 * steps) {
			for (int columns = -steps; columns <= steps; columns += 2 * steps) {
				int to = square(row(from) + rows, column(from) + columns);
				if (to != 0 && (king[from] || rows > 0 == (owner[from] == players[0]))) { targets.add(to); }
			}
		}
		return targets;
	}

	private static int between(int from, int to) {
		return square((row(from) + row(to)) / 2, (column(from) + column(to)) / 2);
	}

	//the number of the dark square at a row and column of the 8 by 8 board, or 0 off it
	private static int square(int row, int column) {
		return row < 0 || row > 7 || column < 0 || column > 7 ? 0 : row * 4 + column / 2 + 1;
	}

	private static int row(int square) {
		return (square - 1) / 4;
	}

	//square 1 stands in the second column, square 5 in the first
	private static int column(int square) {
		return 2 * ((square - 1) % 4) + 1 - row(square) % 2;
	}
}
