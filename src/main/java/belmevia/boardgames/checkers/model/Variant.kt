package belmevia.boardgames.checkers.model

import app.game.board.Side

/**
 * An enumeration of checkers variants and their rules.
 *
 * @property boardSquaresMirrored determines if the board squares are mirrored
 *
 * @property boardColorsMirrored determines if the board colors are mirrored
 *
 * @property boardWidth width of this variant's board
 *
 * @property boardHeight height of this variant's board
 *
 * @property startingSide determines side that will start the game
 *
 * @property zeroSide [Side] related to the 0 square of the board
 *
 * @property darksPreferRed determines whether the [Darks] side prefers to be shown in red
 *
 * @property kingsFly determines whether kings fly instead of moving only one square
 *
 * @property menCaptureKings determines if man can capture king
 *
 * @property menCaptureBackwards determines whether men can capture backwards
 *
 * @property freeCapturesSequencesChoice determines whether captures sequences
 *                                       can be chosen freely
 *
 * @property capturesSequencesStopEnPassant determines whether captures sequences
 *                                          stop en passant
 *
 * @property gameType denotes the specific game
 *
 * @property loserWins determines win condition of this variant
 *
 */
enum class Variant(
    val boardSquaresMirrored : Boolean,
    val boardColorsMirrored : Boolean,
    val boardWidth : Int,
    val boardHeight : Int,
    val startingSide : Side,
    val zeroSide : Side,
    val darksPreferRed : Boolean,
    val kingsFly : Boolean,
    val menCaptureKings : Boolean,
    val menCaptureBackwards : Boolean,
    val freeCapturesSequencesChoice : Boolean,
    val capturesSequencesStopEnPassant : Boolean,
    val gameType : GameType,
    val loserWins : Boolean = false
) {
    // booleans: mirrorSquares, mirrorColors / width, height / starting, zeroSide / rules
    InternationalCheckers(false, false, 5, 10, whites, darks,
        false,true, true, true, false, false,
        gameType = GameType.InternationalCheckers),

    /**
     * The six trailing Booleans are positional: darksPreferRed, kingsFly, menCaptureKings,
     * menCaptureBackwards, freeCapturesSequencesChoice, capturesSequencesStopEnPassant. Swapping
     * two of them still compiles.
     */
    EnglishDraughts(false, false, 4, 8, darks, darks,
        true,false, true, false, true, true,
        gameType = GameType.EnglishDraughts),

    /**
     * The only variant with both board mirror flags set and men unable to capture kings.
     */
    ItalianDama(true, true, 4, 8, whites, darks,
        false, false, false, false, false, true,
        gameType = GameType.ItalianDama),

    PoolCheckers(false, false, 4, 8, darks, darks,
        true,true, true, true,true, true,
        gameType = GameType.PoolCheckers),

    /**
     * Squares are mirrored here but colors are not.
     */
    SpanishDamas(true, false, 4, 8, whites, whites,
        false,true, true, false,
        false, true,
        gameType = GameType.SpanishDamas),

    RussianShashki(false, false, 4,8, whites, whites,
        false, true, true, true,true, false,
        gameType = GameType.RussianShashki),

    BrazilianCheckers(false, false, 4, 8, whites, darks,
        false,true,true, true, false, false,
        gameType = GameType.BrazilianCheckers),

    /**
     * The only variant whose width equals its height; its 64 squares, like the 50 of the 5 by 10
     * boards, keep square numbers below 100 as Move's encoding needs.
     */
    TurkishDama(false, false, 8, 8, whites, whites,
        false, true, true, false, false, true,
        gameType = GameType.TurkishDama),

    ThaiMakhos(false, false, 4, 8, whites, whites,
        false, true, true, false,true, false,
        gameType = GameType.ThaiMakhos),


    /**
     * Same arguments as InternationalCheckers apart from loserWins.
     */
    AntiInternationalCheckers(false, false, 5, 10, whites, darks,
        false,true,true, true, false, false,
        gameType = GameType.AntiInternationalCheckers, loserWins = true),

    /**
     * Same arguments as RussianShashki apart from loserWins.
     */
    Poddavki(false, false, 4, 8, whites, whites,
        false, true,true, true, true, false,
        gameType = GameType.Poddavki, loserWins = true)
}
