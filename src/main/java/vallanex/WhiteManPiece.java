package vallanex;

import app.game.board.Side;

import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.Piece;

/**
 * Stateless, so the shared instance can stand for every white man.
 */
public final class WhiteManPiece implements Piece {
    public static final WhiteManPiece instance = new WhiteManPiece();

    @Override
    public boolean getKing() {
        return false;
    }

    @Override
    public Side getSide() {
        return DefinitionsKt.getWhites();
    }

    @Override
    public String toString() {
        return "W";
    }
}
