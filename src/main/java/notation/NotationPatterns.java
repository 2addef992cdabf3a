package notation;

import kotlin.text.Regex;

public abstract class NotationPatterns {

    /**
     * A position: the side to move, then the squares of each side,
     * where a leading K marks a king.
     */
    public static final Regex positionPattern =
            new Regex("^(?:[BW]):(?:[BW])K?[0-9]{1,2}(?:,K?[0-9]{1,2})*:(?:[BW])K?[0-9]{1,2}(?:,K?[0-9]{1,2})*$");

    /**
     * A simple move such as "9-13", optionally annotated.
     */
    public static final Regex simpleMovePattern =
            new Regex("^(\\d{1,2})-(\\d{1,2})[*!?]?$");

    /**
     * A jump move such as "11x18x25", optionally annotated.
     */
    public static final Regex jumpMovePattern =
            new Regex("^\\d{1,2}(?:x\\d{1,2})+[*!?]?$");

}
