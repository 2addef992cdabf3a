package vallanex;

import app.game.board.Side;

import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.Piece;

/**
 * Stateless, so the shared instance can stand for every dark king.
 */
public final class DarkKingPiece implements Piece {
    public static final DarkKingPiece instance = new DarkKingPiece();

    @Override
    public boolean getKing() {
        return true;
    }

    @Override
    public Side getSide() {
        return DefinitionsKt.getDarks();
    }

    @Override
    public String toString() {
        return "DK";
    }
}
