package com.cysaro.gamecabinet;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Tests that the start plays a game of two MyAI players out to its result.
 */
public class GameCabinetTest {

	@Test
	public void mainPlaysAGameOutToAResult() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			GameCabinet.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().startsWith("player 1: 9-13\n"));
		// player 2 is left with chips but no valid move
		assertTrue(printed.toString().endsWith("\nplayer 1 wins\nplayer 1 score: 1\nplayer 2 score: -1\n"));
	}
}
