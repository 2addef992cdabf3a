package vallanex;

import app.game.board.Side;

import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.Piece;

/**
 * Stateless, so the shared instance can stand for every dark man.
 */
public final class DarkManPiece implements Piece {
    public static final DarkManPiece instance = new DarkManPiece();

    @Override
    public boolean getKing() {
        return false;
    }

    @Override
    public Side getSide() {
        return DefinitionsKt.getDarks();
    }

    @Override
    public String toString() {
        return "D";
    }
}
