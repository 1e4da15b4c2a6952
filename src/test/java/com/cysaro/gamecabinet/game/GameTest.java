package com.cysaro.gamecabinet.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cysaro.ai.MyAI;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests the rules of checkers that MyAI plays by, on positions reached by real moves.
 */
public class GameTest {

	private final Player first = new MyAI();
	private final Game game = new Game(first, new MyAI());

	//paths written as "9-13 9-14"
	public static List<List<Move>> paths(String moves) {
		return Arrays.stream(moves.split(" ")).map(path -> Arrays.stream(path.split("-")).map(Move::new).toList()).toList();
	}

	public static void play(Game game, String moves) {
		paths(moves).forEach(game::makeMove);
	}

	@Test
	public void openingMovesAndACopyThatLeavesThemAlone() {
		Game copy = game.deepCopy();
		copy.makeMove(copy.getValidMoves().get(0));
		assertEquals(paths("9-13 9-14 10-14 10-15 11-15 11-16 12-16"), game.getValidMoves());
		assertEquals(0, game.whoseTurn());
		assertEquals(first, game.getOwner("9"));
	}

	@Test
	public void jumpIsCompulsoryAndTakesTheChip() {
		play(game, "12-16 23-19");
		assertEquals(paths("16-23"), game.getValidMoves());
		play(game, "16-23");
		assertNull(game.getOwner("19"));
		assertEquals(1, game.getScore(first));
	}

	@Test
	public void doubleJumpIsOnePathAndCrowningEndsItThenTheKingMovesBack() {
		play(game, "11-16 23-18 9-14 18-9 6-13 24-20 2-6");
		// as a king the chip could jump on from 2 to 9, but crowning ends the move
		assertEquals(paths("20-11-2"), game.getValidMoves());
		play(game, "20-11-2 5-9");
		assertEquals(-2, game.getScore(first));
		assertTrue(game.getValidMoves().contains(paths("2-7").get(0)));
	}
}
