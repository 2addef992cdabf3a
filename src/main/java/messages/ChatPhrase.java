/*
 * Twelve fixed phrase constants that carry no text of their own, only their identities and
 * ordinals.
 */
package messages;

public enum ChatPhrase {
    Hello,
    GoodBye,
    NiceMove,
    GoodGame,
    GoodLuck,
    Careful,
    Pity,
    Replay,
    ThankYou,
    GottaGo,
    BeRightBack,
    DrawGame
}
