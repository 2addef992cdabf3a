/*
 * Builds a table from each GameType ordinal to a case number from 1 to 11, so code can switch on
 * game type through plain int cases. Each entry has its own try, so a constant missing from
 * GameType at run time raises NoSuchFieldError, which is swallowed and leaves that slot 0 instead
 * of failing class initialization.
 */
package app.hilt.setup;

import belmevia.boardgames.checkers.model.GameType;

public abstract class GameTypeSwitchMap {
	public static final int[] $SwitchMap$belmevia$boardgames$checkers$model$GameType;

	static {
		// Sized by values().length, so any constant the table does not list also keeps 0, for
		// example a twelfth game type added later.
		int[] switchMap = new int[GameType.values().length];
		try {
			switchMap[GameType.InternationalCheckers.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.EnglishDraughts.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.ItalianDama.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.PoolCheckers.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.SpanishDamas.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.RussianShashki.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.BrazilianCheckers.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.TurkishDama.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.ThaiMakhos.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.AntiInternationalCheckers.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			switchMap[GameType.Poddavki.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$belmevia$boardgames$checkers$model$GameType = switchMap;
	}
}
