package checkers.setup2;

import rules.PieceGroup;
import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.MoveDirection;

public abstract class StartSquares {

    /**
     * The first two groups carry a direction: dark gets Top, white gets Bottom.
     */
    public static final PieceGroup darkSquaresTop = new PieceGroup(DefinitionsKt.getDarks(), MoveDirection.Top);

    public static final PieceGroup whiteSquaresBottom = new PieceGroup(DefinitionsKt.getWhites(), MoveDirection.Bottom);

    /**
     * These are static finals built once at class load, so every user shares them.
     */
    public static final PieceGroup darkSquares = new PieceGroup(DefinitionsKt.getDarks());

    public static final PieceGroup whiteSquares = new PieceGroup(DefinitionsKt.getWhites());

}
