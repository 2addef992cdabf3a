package evaluation;

import app.game.board.SquareGrid;

/**
 * The grid sits in a public final field, and the getter returns that same reference.
 */
public abstract class Evaluated {

    public final SquareGrid evaluation;

    public Evaluated(SquareGrid evaluation) {
        this.evaluation = evaluation;
    }

    public SquareGrid getEvaluation() {
        return evaluation;
    }
}
