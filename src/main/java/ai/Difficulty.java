/*
 * Three fixed levels whose ordinals follow declaration order, so Beginner is 0 and Expert is 2.
 */
package ai;

public enum Difficulty { Beginner, Intermediate, Expert }
