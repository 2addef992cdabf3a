/*
 * Orders Side values ascending by whatever getCode returns, with the comparison done by Kotlin's
 * compareValues.
 */
package app.board;

import java.util.Comparator;

import app.game.board.Side;
import kotlin.comparisons.ComparisonsKt;

// Comparator to compare Sides

public final class IndexComparator implements Comparator<Side> {

    @Override
    public int compare(final Side thisSide, final Side thatSide) {
        return ComparisonsKt.compareValues(thisSide.getCode(), thatSide.getCode());
    }
}
