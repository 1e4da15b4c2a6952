package com.cysaro.gamecabinet.game;

/**
 * Move is one location of a move's path: the number of a square on the board.
 */
public record Move(String location) {
}
