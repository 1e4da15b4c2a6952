package com.cysaro.ai;

import static org.junit.Assert.assertEquals;

import com.cysaro.gamecabinet.game.Game;
import com.cysaro.gamecabinet.game.GameTest;
import com.cysaro.gamecabinet.game.Move;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Tests that MyAI, asked for its move as the game cabinet asks it, makes a valid and good one.
 */
public class MyAITest {

	@Test
	public void makeMoveAddsAValidMoveThatHandsNoChip() {
		Game game = new Game(new MyAI(), new MyAI());
		GameTest.play(game, "10-14 24-20 12-16");
		List<Move> move = new ArrayList<Move>();
		game.getPlayer(game.whoseTurn()).makeMove(game, move);
		// the first valid move, 21-17, hands its chip to the jump 14-21
		assertEquals(GameTest.paths("22-17").get(0), move);
	}
}
