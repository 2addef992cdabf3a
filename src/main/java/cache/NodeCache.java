package cache;

import belmevia.boardgames.core.Node;

/**
 * Maps a node to a heuristic value; clean applies to all stored entries.
 */
public interface NodeCache {

    HeuristicValue get(Node node);

    void set(Node node, HeuristicValue value);

    void clean();
}
