/*
 * Holds a fixed set of shared Piece2 constants, each with a dark and a white variant. Every
 * constant is built from a side and an integer, and most also get an ordered pair of MoveDirection
 * values made with TuplesKt.to. The class is abstract and has only static fields, so it is used
 * only through these constants, which are created once in declaration order when the class loads.
 * The pairs follow a pattern: A variants give darks BottomRight/BottomLeft and whites
 * TopLeft/TopRight, and B variants swap them.
 */
package checkers.setup;

import kotlin.TuplesKt;

import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.MoveDirection;

import checkers.moves.Piece2;

public abstract class MoveTable {
    /**
     * The two-argument form takes no direction pair; plain and king steps differ only in the
     * integer, 0 versus 5.
     */
    public static final Piece2 darkPlainStep = new Piece2(DefinitionsKt.getDarks(), 0);
    public static final Piece2 whitePlainStep = new Piece2(DefinitionsKt.getWhites(), 0);

    public static final Piece2 darkKingPlainStep = new Piece2(DefinitionsKt.getDarks(), 5);
    public static final Piece2 whiteKingPlainStep = new Piece2(DefinitionsKt.getWhites(), 5);

    public static final Piece2 darkSingleJumpA = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 1);

    public static final Piece2 whiteSingleJumpA = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 1);

    /**
     * Swaps the pairs of the A variants: darks now take TopLeft/TopRight.
     */
    public static final Piece2 darkSingleJumpB = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 1);

    public static final Piece2 whiteSingleJumpB = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 1);


    public static final Piece2 darkDoubleJumpA = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 2);

    public static final Piece2 whiteDoubleJumpA = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 2);


    /**
     * Triple jump A reverses the usual A assignment, giving darks TopLeft/TopRight and whites
     * BottomRight/BottomLeft.
     */
    public static final Piece2 darkTripleJumpA = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 3);

    public static final Piece2 whiteTripleJumpA = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 3);

    /**
     * Same side and pair as darkDoubleJumpA, differing only in the integer, 3 instead of 2.
     */
    public static final Piece2 darkTripleJumpB = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 3);

    public static final Piece2 whiteTripleJumpB = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 3);


    /**
     * Same side, pair and integer as darkSingleJumpA, yet a separate instance.
     */
    public static final Piece2 darkCaptureRuleA = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 1);

    public static final Piece2 whiteCaptureRuleA = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 1);

    /**
     * Takes the pair opposite to rule A and the integer 3 instead of 1.
     */
    public static final Piece2 darkCaptureRuleB = new Piece2(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 3);

    public static final Piece2 whiteCaptureRuleB = new Piece2(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 3);


    /**
     * Like the plain steps, king capture rules carry no direction pair, only the integer 4.
     */
    public static final Piece2 darkKingCaptureRule = new Piece2(DefinitionsKt.getDarks(), 4);
    public static final Piece2 whiteKingCaptureRule = new Piece2(DefinitionsKt.getWhites(), 4);
}
