/*
 * Empty abstract base type with no fields, methods or behavior.
 */
package belmevia.boardgames.checkers.androidapp.loading;

public abstract class AbstractLoadingHelper {}
