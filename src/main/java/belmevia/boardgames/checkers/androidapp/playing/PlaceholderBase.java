/*
 * Declares an empty abstract class with no members or behaviour.
 */
package belmevia.boardgames.checkers.androidapp.playing;

public abstract class PlaceholderBase {}
