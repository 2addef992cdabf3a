package errors

/**
 * Options a position is set up with, beyond its board and active sides (e.g. a piece that must
 * go on capturing).
 */
interface SetUpOptions
