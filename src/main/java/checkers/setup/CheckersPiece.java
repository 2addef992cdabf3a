/*
 * Extends Piece and adds no members of its own.
 */
package checkers.setup;

import belmevia.boardgames.checkers.model.Piece;

public interface CheckersPiece extends Piece {
}
