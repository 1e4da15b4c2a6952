package com.cysaro.ai;

import com.cysaro.gamecabinet.game.Game;
import com.cysaro.gamecabinet.game.Move;
import com.cysaro.gamecabinet.game.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * MyAI represents a game-playing AI. It plays the game by generating
 * a minimax tree with alpha beta pruning based on the valid moves that the player
 * can make, maximizing for the player and minimizing the achievements of the opponent.
 * 
 */
public class MyAI extends Player {

	/**
	 * Minimax node of this tree to keep track of the top beginning move informartion
	 */
	private MMNode node = new MMNode();
	
	/**
	 * Player representation of this AI
	 */
	private Player player;
	
	/**
	 * Constructs the AI by setting the name of the player to an easily identifiable value.
	 */
	public MyAI () {
		nameProperty().set("My AI");
	}
	
	/**
	 * Responsible for calculating and returning the legal move to make in the current state
	 * of the game
	 * 
	 * @param gamestate whose moves will be calculated for the AI
	 * @param move returned to the game object
	 */
	public void makeMove (Game gamestate, List<Move> move) {
		//get the current gamestate and its possible moves to generate a minimax tree
		node = new MMNode(gamestate.getPlayer(gamestate.whoseTurn()), gamestate.deepCopy());
		
		//calculates the alpha beta pruned minimax value of the current gamestate
		int estimatedScore = node.alphaBeta(Integer.MIN_VALUE, Integer.MAX_VALUE, 2);
		
		//generate the list of move values
		List<Move> calculatedMove = new ArrayList<Move>();
		for (MMNode child : node.children) {
			// The first child whose score equals the root value wins, so ties go to the earliest
			// valid move. If none matches, no moves are added.
			if (child.score == estimatedScore) {
				calculatedMove = child.move;
				break;
			}
		}
		
		//return the chosen set of moves
		for (Move m : calculatedMove) {
			move.add(m);
		}
	}
	
	private class MMNode {
		
		//whether the node is a max or min node
		public boolean max;
		
		//gamestate being held
		public Game gamestate;
		
		//move that generated the gamestate
		public List<Move> move;
		
		//score of the gamestate
		public int score;
		
		//children generated from the valid moves in this gamestate
		public List<MMNode> children;
		
		//static player designation of the playing AI
		public static Player player;
		
		public MMNode() {
			max = true;
			children = new ArrayList<MMNode>();
		}
		
		public MMNode(Player player, Game gamestate) {
			// The player is static, so building a root node changes whose score every node
			// reports.
			MMNode.player = player;
			this.gamestate = gamestate;
			max = true;
			children = new ArrayList<MMNode>();
		}
		
		public MMNode(Game state, List<Move> move, boolean max) {
			// Children alternate with their parent: a max node produces min children and the
			// reverse.
			this.max = !max;
			children = new ArrayList<MMNode>();
			gamestate = state;
			this.move = move;
			gamestate.makeMove(move);
		}
		
		/**
		 * Depth is the number of plies left to search. Children are appended to the existing list,
		 * so search each node only once.
		 */
		public int alphaBeta (int alpha, int beta, int depth) {
			if (depth > 0) {
				for (List<Move> move : gamestate.getValidMoves()) {
					// Each child gets its own deep copy because the child constructor applies its
					// move to the state it receives; sharing one state would stack sibling moves.
					children.add(new MMNode(gamestate.deepCopy(), move, max));
				}
				// With no valid moves at depth above zero, the node returns this starting value:
				// Integer.MIN_VALUE for max, Integer.MAX_VALUE for min.
				int minmax = max ? Integer.MIN_VALUE : Integer.MAX_VALUE;
				for (MMNode child : children) {
					//recursion call for children of current node
					int cscore = child.alphaBeta(alpha, beta, depth - 1);
					
					if (max) {
						if (cscore > minmax) { minmax = cscore; }
						if (cscore > alpha) { alpha = cscore; }
					}
					if (!max) {
						if (cscore < minmax) { minmax = cscore; }
						if (cscore < beta) { beta = cscore; }
					}
					if (alpha >= beta) { break; }
				}
				return score = minmax;
			} else {
				return score = getScore();
			}
		}
		
		public int getScore () {
			return gamestate.getScore(player);
		}
		
		public int heuristicOne () {
			int score = gamestate.getScore(player);
			boolean myTurn = player.equals(gamestate.getPlayer(gamestate.whoseTurn()));
			
			int totalChips = 0;
			for (String location : gamestate.getLocations()) {
				if (gamestate.getOwner(location).equals(player)) {
					totalChips++;
				}
			}
			
			score = heuristicRuleOne(score, totalChips, myTurn);
			
			for (List<Move> moves : gamestate.getValidMoves()) {
				if (!isDiagonal(moves.get(0), moves.get(1))) {
					// With 3 entries and 4 chips this adds (3-1)*10*(12/4) = 60 on the AI's turn
					// and subtracts it otherwise. The division truncates, so 5 chips gives 12/5 =
					// 2.
					score += ((myTurn ? 1 : -1) * (moves.size() - 1) * 10 * (12 / totalChips));
				}
			}
			
			return score;
		}
		
		//This heuristic value weighs each non-diagonal valid move by its length, scaled
		//inversely by the number of chips owned by the minimax player.
		
		public int heuristicRuleOne (int score, int totalChips, boolean myTurn) {
			for (List<Move> moves : gamestate.getValidMoves()) {
				if (!isDiagonal(moves.get(0), moves.get(1))) {
					score += ((myTurn ? 1 : -1) * (moves.size() - 1) * 10 * (12 / totalChips));
				}
			}
			return score;
		}
		
		public boolean isDiagonal (Move a, Move b) {
			int anum = Integer.parseInt(a.location());
			int bnum = Integer.parseInt(b.location());
			
			// Locations must parse as integers. A gap of 4 or 5 counts as diagonal, so "10" to
			// "14" is diagonal and "10" to "11" is not.
			return Math.abs(anum - bnum) == 4 || Math.abs(anum - bnum) == 5;
		}
	}
}
