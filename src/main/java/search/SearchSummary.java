/*
 * Immutable record of counters from one game-tree search, covering node counts, alpha and beta
 * cutoffs, special-position cuts, cache hits, maximumDepth and an aborted flag. The constructor
 * sets every field once, and nothing changes them afterwards. equals and hashCode both cover all
 * ten fields, so two summaries are equal exactly when every counter and the flag match, and equal
 * summaries hash alike, which lets them serve as HashMap keys. toString prints every field as a
 * name=value pair.
 */
package search;

public final class SearchSummary {

    public final int developedNodes;

    public final int previewedNodes;

    public final int evaluatedNodes;

    public final int visitedNodes;

    public final int alphaCuts;

    public final int betaCuts;

    public final int specialPositionsCuts;

    public final int preemptiveNodesHeuristicValuesCacheHits;

    public final int maximumDepth;

    public final boolean aborted;

    /**
     * Stores the arguments unchanged with no range checks, so negative or inconsistent counts are
     * kept as given.
     */
    public SearchSummary(int developedNodes, int previewedNodes, int evaluatedNodes, int visitedNodes, int alphaCuts, int betaCuts, int specialPositionsCuts, int preemptiveNodesHeuristicValuesCacheHits, int maximumDepth, boolean aborted) {
        this.developedNodes = developedNodes;
        this.previewedNodes = previewedNodes;
        this.evaluatedNodes = evaluatedNodes;
        this.visitedNodes = visitedNodes;
        this.alphaCuts = alphaCuts;
        this.betaCuts = betaCuts;
        this.specialPositionsCuts = specialPositionsCuts;
        this.preemptiveNodesHeuristicValuesCacheHits = preemptiveNodesHeuristicValuesCacheHits;
        this.maximumDepth = maximumDepth;
        this.aborted = aborted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and because the class is
        // final the comparison stays symmetric.
        if (!(other instanceof SearchSummary)) {
            return false;
        }
        final SearchSummary otherSummary = (SearchSummary) other;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (developedNodes != otherSummary.developedNodes) {
            return false;
        }
        if (previewedNodes != otherSummary.previewedNodes) {
            return false;
        }
        if (evaluatedNodes != otherSummary.evaluatedNodes) {
            return false;
        }
        if (visitedNodes != otherSummary.visitedNodes) {
            return false;
        }
        if (alphaCuts != otherSummary.alphaCuts) {
            return false;
        }
        if (betaCuts != otherSummary.betaCuts) {
            return false;
        }
        if (specialPositionsCuts != otherSummary.specialPositionsCuts) {
            return false;
        }
        if (preemptiveNodesHeuristicValuesCacheHits != otherSummary.preemptiveNodesHeuristicValuesCacheHits) {
            return false;
        }
        if (maximumDepth != otherSummary.maximumDepth) {
            return false;
        }
        if (aborted != otherSummary.aborted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument unchanged, so this starts the usual 31-multiplier
        // fold, and int overflow simply wraps.
        int hashCode = Integer.hashCode(developedNodes);
        hashCode = 31 * hashCode + previewedNodes;
        hashCode = 31 * hashCode + evaluatedNodes;
        hashCode = 31 * hashCode + visitedNodes;
        hashCode = 31 * hashCode + alphaCuts;
        hashCode = 31 * hashCode + betaCuts;
        hashCode = 31 * hashCode + specialPositionsCuts;
        hashCode = 31 * hashCode + preemptiveNodesHeuristicValuesCacheHits;
        hashCode = 31 * hashCode + maximumDepth;
        // aborted adds 1 or 0. For example, all counters at 0 with aborted true give 31*0+1 = 1,
        // and maximumDepth 2 with everything else 0 or false gives 31*2+0 = 62.
        hashCode = 31 * hashCode + (aborted ? 1 : 0);

        return hashCode;
    }

    @Override
    public final String toString() {
        return "SearchSummary" + "(developedNodes=" + developedNodes + ", previewedNodes=" + previewedNodes + ", evaluatedNodes=" +
                evaluatedNodes + ", visitedNodes=" + visitedNodes + ", alphaCuts=" + alphaCuts + ", betaCuts=" + betaCuts + ", specialPositionsCuts=" + specialPositionsCuts +
                ", preemptiveNodesHeuristicValuesCacheHits=" + preemptiveNodesHeuristicValuesCacheHits + ", maximumDepth=" + maximumDepth + ", aborted=" + aborted + ')';
    }
}
