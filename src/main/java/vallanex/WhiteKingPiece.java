package vallanex;

import app.game.board.Side;

import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.Piece;

/**
 * Stateless, so the shared instance can stand for every white king.
 */
public final class WhiteKingPiece implements Piece {
    public static final WhiteKingPiece instance = new WhiteKingPiece();

    @Override
    public boolean getKing() {
        return true;
    }

    @Override
    public Side getSide() {
        return DefinitionsKt.getWhites();
    }

    @Override
    public String toString() {
        return "WK";
    }
}
