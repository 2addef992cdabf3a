/*
 * Marker type for checkers pieces that adds nothing to Piece.
 */
package checkers.setup2;

import belmevia.boardgames.checkers.model.Piece;

public interface CheckerPiece extends Piece {

}
