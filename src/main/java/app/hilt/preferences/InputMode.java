/*
 * Names two input modes, alphanumeric or numeric only, with ordinals 0 and 1.
 */
package app.hilt.preferences;

public enum InputMode {
	Alphanumeric, Numeric;
}
