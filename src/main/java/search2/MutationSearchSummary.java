/*
 * Immutable record of counters from one search run, covering node counts, mutated nodes, cache
 * hits, maximumDepth and an aborted flag. The constructor sets the fields once, and they never
 * change. equals and hashCode cover all eight fields consistently, so equal summaries always hash
 * alike. A MutationSearchSummary never equals a SearchSummary, even when their shared fields
 * match, because the type check rejects any other class.
 */
package search2;

public final class MutationSearchSummary {

    public final int developedNodes;

    public final int previewedNodes;

    public final int evaluatedNodes;

    public final int visitedNodes;

    public final int mutatedNodes;

    public final int preemptiveNodesHeuristicValuesCacheHits;

    public final int maximumDepth;

    public final boolean aborted;

    /**
     * Stores the arguments unchanged with no validation, so negative counts are kept as given.
     */
    public MutationSearchSummary(int developedNodes, int previewedNodes, int evaluatedNodes, int visitedNodes, int mutatedNodes,
                           int preemptiveNodesHeuristicValuesCacheHits, int maximumDepth, boolean aborted) {
        this.developedNodes = developedNodes;
        this.previewedNodes = previewedNodes;
        this.evaluatedNodes = evaluatedNodes;
        this.visitedNodes = visitedNodes;
        this.mutatedNodes = mutatedNodes;
        this.preemptiveNodesHeuristicValuesCacheHits = preemptiveNodesHeuristicValuesCacheHits;
        this.maximumDepth = maximumDepth;
        this.aborted = aborted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and any other class, SearchSummary included.
        if (!(other instanceof MutationSearchSummary)) {
            return false;
        }
        final MutationSearchSummary otherSummary = (MutationSearchSummary) other;

        // Compares fields in declaration order, and the first mismatch returns false.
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
        if (mutatedNodes != otherSummary.mutatedNodes) {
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
        // Starts a 31-multiplier fold from developedNodes as it is, and overflow wraps without
        // error.
        int hashCode = Integer.hashCode(developedNodes);
        hashCode = 31 * hashCode + previewedNodes;
        hashCode = 31 * hashCode + evaluatedNodes;
        hashCode = 31 * hashCode + visitedNodes;
        hashCode = 31 * hashCode + mutatedNodes;
        hashCode = 31 * hashCode + preemptiveNodesHeuristicValuesCacheHits;
        hashCode = 31 * hashCode + maximumDepth;
        // aborted adds 1 or 0. For example, all counters at 0 with aborted true give 1, and
        // mutatedNodes 1 with everything else 0 or false gives 31^3 = 29791.
        hashCode = 31 * hashCode + (aborted ? 1 : 0);

        return hashCode;
    }

    @Override
    public final String toString() {
        // Lists all eight fields as name=value pairs in declaration order.
        return "SearchSummary" + "(developedNodes=" + developedNodes + ", previewedNodes=" +
                previewedNodes + ", evaluatedNodes=" + evaluatedNodes + ", visitedNodes=" + visitedNodes +
                ", mutatedNodes=" + mutatedNodes + ", preemptiveNodesHeuristicValuesCacheHits=" +
                preemptiveNodesHeuristicValuesCacheHits + ", maximumDepth=" + maximumDepth + ", aborted=" + aborted + ')';
    }
}
