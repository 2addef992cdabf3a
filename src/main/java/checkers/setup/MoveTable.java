package checkers.setup;

import kotlin.TuplesKt;

import belmevia.boardgames.checkers.model.DefinitionsKt;
import belmevia.boardgames.checkers.model.MoveDirection;

import moves.MoveRule;

public abstract class MoveTable {
    /**
     * Plain steps take code 0 and no direction pair.
     */
    public static final MoveRule darkPlainStep = new MoveRule(DefinitionsKt.getDarks(), 0);
    public static final MoveRule whitePlainStep = new MoveRule(DefinitionsKt.getWhites(), 0);

    /**
     * King plain steps use code 5 instead of 0, again with no direction pair.
     */
    public static final MoveRule darkKingPlainStep = new MoveRule(DefinitionsKt.getDarks(), 5);
    public static final MoveRule whiteKingPlainStep = new MoveRule(DefinitionsKt.getWhites(), 5);

    /**
     * In single and double jump A, darks take the Bottom pair and whites the Top pair. The B
     * variants swap them.
     */
    public static final MoveRule darkSingleJumpA = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 1);

    public static final MoveRule whiteSingleJumpA = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 1);

    public static final MoveRule darkSingleJumpB = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 1);

    public static final MoveRule whiteSingleJumpB = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 1);


    public static final MoveRule darkDoubleJumpA = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 2);

    public static final MoveRule whiteDoubleJumpA = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 2);


    /**
     * Triple jump A reverses that pattern, giving darks the Top pair. Triple jump B restores it.
     */
    public static final MoveRule darkTripleJumpA = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 3);

    public static final MoveRule whiteTripleJumpA = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 3);

    public static final MoveRule darkTripleJumpB = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 3);

    public static final MoveRule whiteTripleJumpB = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 3);


    /**
     * Same side, pair and count as darkSingleJumpA, but a separate instance.
     */
    public static final MoveRule darkCaptureRuleA = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 1);

    public static final MoveRule whiteCaptureRuleA = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 1);

    /**
     * Capture B gives darks the Top pair with count 3, where capture A uses the Bottom pair with
     * count 1.
     */
    public static final MoveRule darkCaptureRuleB = new MoveRule(DefinitionsKt.getDarks(),
            TuplesKt.to(MoveDirection.TopLeft, MoveDirection.TopRight), 3);

    public static final MoveRule whiteCaptureRuleB = new MoveRule(DefinitionsKt.getWhites(),
            TuplesKt.to(MoveDirection.BottomRight, MoveDirection.BottomLeft), 3);


    /**
     * King captures take code 4 and no direction pair.
     */
    public static final MoveRule darkKingCaptureRule = new MoveRule(DefinitionsKt.getDarks(), 4);
    public static final MoveRule whiteKingCaptureRule = new MoveRule(DefinitionsKt.getWhites(), 4);
}
