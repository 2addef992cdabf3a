/*
 * Board contract over a square grid: simulate returns an AbstractBoard for a move, while applyMove
 * and setMove act on this board.
 */
package checkers.setup2;

import app.game.board.Side;
import app.game.board.SquareGrid;
import rensator.AbstractBoard;
import belmevia.boardgames.checkers.model.Move;

public interface Board extends SquareGrid {

    public AbstractBoard simulate(Move m);

    public int countMovesFrom(Side side);

    public Board copy();

    public void applyMove(Move move);

    public void setMove(Move currMove, Boolean isJump);

    public int countJumpsFrom(Side side);
}
