/*
 * Holds four shared CheckerPiece values, a dark one and a white one, each built both with a
 * direction (Top for dark, Bottom for white) and without one.
 */
package checkers.setup2;

import checkers.rules.CheckerPiece;
import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.MoveDirection;

public abstract class StartSquares {

    public static final CheckerPiece darkSquaresTop = new CheckerPiece(DefinitionsKt.getDarks(), MoveDirection.Top);

    public static final CheckerPiece whiteSquaresBottom = new CheckerPiece(DefinitionsKt.getWhites(), MoveDirection.Bottom);

    public static final CheckerPiece darkSquares = new CheckerPiece(DefinitionsKt.getDarks());

    public static final CheckerPiece whiteSquares = new CheckerPiece(DefinitionsKt.getWhites());

}
