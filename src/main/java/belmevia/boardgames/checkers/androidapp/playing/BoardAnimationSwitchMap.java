/*
 * Maps each BoardAnimation ordinal to a case number from 1 to 4 in the order listed. A switch over
 * BoardAnimation can then index this array instead of relying on the enum's declaration order.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import belmevia.boardgames.checkers.androidapp.board.BoardAnimation;

// Enum switch table; entries missing at runtime are skipped.
public abstract class BoardAnimationSwitchMap {

    public static final int[] $SwitchMap$belmevia$boardgames$checkers$androidapp$board$BoardAnimation;

    static {
        // The array is sized from values() so any ordinal is a valid index. A constant with no
        // entry reads as 0, which matches none of the numbered cases.
        int[] animationMap = new int[BoardAnimation.values().length];
        try {
            animationMap[BoardAnimation.BoardSetup.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            animationMap[BoardAnimation.SimpleMove.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            animationMap[BoardAnimation.Capture.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            animationMap[BoardAnimation.ShortcutMove.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$belmevia$boardgames$checkers$androidapp$board$BoardAnimation = animationMap;
    }
}
