/*
 * Builds the display state of a checkers board screen from a GameTable and the app preferences.
 * The init block resolves the Variant from the game type and reads the look-related settings once
 * into fixed fields. It also turns the game's state and participation streams into LiveData. The
 * top and bottom sides both derive from boardRotated. Each side's player, active flag, men and
 * kings counts, piece drawables and avatar is a MediatorLiveData that recomputes when either the
 * side or the game feed changes, and each passes through distinctUntilChanged so observers see
 * only real changes. rotate and toggleSquareNumbersVisibility flip MutableLiveData values, which
 * pushes new values down these chains.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import app.game.board.GameTable
import app.game.board.Side
import app.game.board.SquareGrid
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.EnumValueParsers
import app.hilt.preferences.InputMode
import ai.Actor
import ai.Attendees
import evaluation.BoardSetUpAnimating
import evaluation.Evaluated
import evaluation.MoveAnimating
import evaluation.NextMoveExpected
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.gamelog.EntryOrigin
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Variant
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

/**
 * Extends the androidx ViewModel for lifecycle scoping and also implements this package's
 * ViewModel interface, whose members the final overrides below fill in, so subclasses cannot
 * replace the derived streams.
 */
abstract class BaseViewModel(val game: GameTable, preferences: AppPreferences) : androidx.lifecycle.ViewModel(),
    ViewModel {

    // region fields
    private val variant: Variant

    /**
     * The side that is not variant.zeroSide. It is shown at the bottom while the board is not
     * rotated and at the top after rotation.
     */
    private val alternateSide: Side

    /**
     * Every per-side MediatorLiveData below that tracks the game state uses this as its source, so
     * a new game state recomputes the active flags and piece counts of both sides.
     */
    val gameStates: LiveData<Evaluated>

    final override val boardCharacteristics: BoardCharacteristics

    final override val squaresNumberingMode: InputMode

    final override val showBorder: Boolean

    final override val showGridInsteadOfSquares: Boolean

    final override val useRedInsteadOfBlack: Boolean

    final override val useGreenSquaresInsteadOfBlack: Boolean

    final override val useYellowInsteadOfWhite: Boolean

    final override val showPiecesCounters: Boolean

    final override val fastAnimations: Boolean

    final override val topSide: LiveData<Side>

    final override val topPlayer: LiveData<Actor>

    final override val topSideActive: LiveData<Boolean>

    final override val topMenCount: LiveData<Int>

    final override val topKingsCount: LiveData<Int>

    final override val topMenDrawable: LiveData<Int>

    final override val topKingsDrawable: LiveData<Int>

    final override val topPlayerAvatar: LiveData<Drawable?>

    final override val bottomSide: LiveData<Side>

    final override val bottomPlayer: LiveData<Actor>

    final override val bottomSideActive: LiveData<Boolean>

    final override val bottomMenCount: LiveData<Int>

    final override val bottomKingsCount: LiveData<Int>

    final override val bottomMenDrawable: LiveData<Int>

    final override val bottomKingsDrawable: LiveData<Int>

    final override val bottomPlayerAvatar: LiveData<Drawable?>

    /**
     * Starts false, so zeroSide is drawn on top until rotate is called.
     */
    final override val boardRotated: MutableLiveData<Boolean>

    /**
     * Starts as an empty map, so both avatar streams yield null until a map containing the shown
     * actor is posted here.
     */
    val actorsAvatars: MutableLiveData<Map<Actor, Drawable>>

    final override val gameInformationAnimated: MutableLiveData<Boolean>

    final override val showSquaresNumbers: MutableLiveData<Boolean>
    // endregion fields

    // region initialize
    init {
        // Takes the first Variant whose gameType.type matches. Construction fails with
        // IllegalArgumentException for a game type that no Variant declares.
        variant = Variant.values().find { it.gameType.type == game.type } ?: throw IllegalArgumentException("Unknown game type ${game.type}")

        // Picks from the two sides the first one differing from zeroSide; for example, a zeroSide
        // of darks gives whites here.
        alternateSide = arrayOf(darks, whites).first { it != variant.zeroSide }

        boardRotated = MutableLiveData(false)
        actorsAvatars = MutableLiveData(mapOf())

        boardCharacteristics = BoardCharacteristics(
            colorsMirrored = variant.boardColorsMirrored,
            squaresMirrored = variant.boardSquaresMirrored,
            rows = variant.boardHeight,
            columns = variant.boardWidth
        )

        val prefsKey = preferences.context.getString(R.string.preferences_aesthetics_squares_numbering_mode_key)
        val defPrefsValue =
            preferences.context.getString(R.string.preferences_aesthetics_squares_numbering_mode_default_value)
        val modeValue = preferences.sharedPreferences.getString(prefsKey, defPrefsValue)!!
        // valueOf throws IllegalArgumentException if the stored string does not name an InputMode
        // constant exactly.
        squaresNumberingMode = InputMode.valueOf(modeValue)

        showBorder = preferences.sharedPreferences.getBoolean(
            preferences.context.getString(R.string.preferences_aesthetics_show_board_border_key),
            preferences.context.resources.getBoolean(R.bool.preferences_aesthetics_show_board_border_default_value)
        )

        // Only Turkish dama is drawn as a grid of lines; every other variant gets coloured
        // squares.
        showGridInsteadOfSquares = variant == Variant.TurkishDama

        val squareColorPreferences = preferences.sharedPreferences.getString(
            preferences.context.getString(R.string.preferences_aesthetics_dark_squares_color_key),
            preferences.context.getString(R.string.preferences_aesthetics_dark_squares_color_default_value)
        )!!
        // Green squares are used only when the parsed colour code is 2; every other code keeps the
        // default dark squares.
        useGreenSquaresInsteadOfBlack = EnumValueParsers.parseDarkSquaresColor(squareColorPreferences) == 2

        // A stored value of 3 always gives red darks. A value of 1 gives red only when the variant
        // sets darksPreferRed, and any other value keeps black.
        useRedInsteadOfBlack = preferences.darkPiecesColor == 3 ||
                (preferences.darkPiecesColor == 1 && variant.darksPreferRed)

        useYellowInsteadOfWhite = preferences.whitePiecesColor == 2

        showPiecesCounters = preferences.sharedPreferences.getBoolean(
            preferences.context.getString(R.string.preferences_aesthetics_show_pieces_counters_key),
            preferences.context.resources.getBoolean(R.bool.preferences_aesthetics_show_pieces_counters_default_value)
        )

        // Read once here, so a later change to the preference does not affect this instance.
        fastAnimations = preferences.fastLocalAnimations

        // gets states coming from game
        gameStates = game.states.asLiveData()

        // top side and the data derived from it
        topSide = map(boardRotated) { boardRotated ->
            if (boardRotated) alternateSide else variant.zeroSide
        }.distinctUntilChanged()

        // The side source reads the participation stream's current value directly. The players
        // source reads topSide.value with !!, so it relies on topSide already holding a value when
        // it fires, and topSide is registered first.
        val topPlayerData = MediatorLiveData<Actor>()
        topPlayerData.addSource(topSide) { topSide -> topPlayerData.value = game.participationEvents.value.message.players[topSide] }
        // The flow is converted separately for each side, so the top and bottom mediators observe
        // independent LiveData instances.
        val players = game.participationEvents.asLiveData()
        topPlayerData.addSource(players) { topPlayerData.value = it.message.players[topSide.value!!] }
        topPlayer = topPlayerData.distinctUntilChanged()

        val topSideActiveData = MediatorLiveData<Boolean>()
        // After a rotation the flag is recomputed from the game's current state, because
        // gameStates does not emit when only the side changes.
        topSideActiveData.addSource(topSide) { topSideActiveData.value = isSideActive(game.states.value, it) }
        topSideActiveData.addSource(gameStates) { topSideActiveData.value = isSideActive(it, topSide.value!!) }
        topSideActive = topSideActiveData.distinctUntilChanged()

        val topMenCountData = MediatorLiveData<Int>()
        // Passing false counts only men of the side; the kings stream below passes true, so a king
        // is never counted twice.
        topMenCountData.addSource(topSide) { topMenCountData.value = countPieces(game.states.value.evaluation, it, false) }
        topMenCountData.addSource(gameStates) { topMenCountData.value = countPieces(it.evaluation, topSide.value!!, false) }
        topMenCount = topMenCountData.distinctUntilChanged()

        val topKingsCountData = MediatorLiveData<Int>()
        topKingsCountData.addSource(topSide) { topKingsCountData.value = countPieces(game.states.value.evaluation, it, true) }
        topKingsCountData.addSource(gameStates) { topKingsCountData.value = countPieces(it.evaluation, topSide.value!!, true) }
        topKingsCount = topKingsCountData.distinctUntilChanged()

        // Depends only on the side and on colour flags fixed at construction, so it changes only
        // when the board is rotated.
        topMenDrawable = map(topSide) { getPieceDrawable(it, false) }.distinctUntilChanged()
        topKingsDrawable = map(topSide) { getPieceDrawable(it, true) }.distinctUntilChanged()

        val topPlayerAvatarData = MediatorLiveData<Drawable?>()
        // Yields null when there is no actor or when actorsAvatars has no entry for that actor.
        topPlayerAvatarData.addSource(topPlayer) { topPlayerAvatarData.value = it?.let { player -> actorsAvatars.value?.get(player) } }
        topPlayerAvatarData.addSource(actorsAvatars) { avatars -> topPlayerAvatarData.value = topPlayer.value?.let { avatars[it] } }
        topPlayerAvatar = topPlayerAvatarData.distinctUntilChanged()

        // bottom side and the data derived from it
        bottomSide = map(boardRotated) { boardRotated ->
            if (boardRotated) variant.zeroSide else alternateSide
        }.distinctUntilChanged()

        // Mirrors the top-side chain: the bottom is alternateSide normally and zeroSide when
        // rotated, so the two sides always swap together.
        val bottomPlayerData = MediatorLiveData<Actor>()
        bottomPlayerData.addSource(bottomSide) { bottomSide -> bottomPlayerData.value = game.participationEvents.value.message.players[bottomSide] }
        val bottomPlayers = game.participationEvents.asLiveData()
        bottomPlayerData.addSource(bottomPlayers) { bottomPlayerData.value = it.message.players[bottomSide.value!!] }
        bottomPlayer = bottomPlayerData.distinctUntilChanged()

        val bottomSideActiveData = MediatorLiveData<Boolean>()
        bottomSideActiveData.addSource(bottomSide) { bottomSideActiveData.value = isSideActive(game.states.value, it) }
        bottomSideActiveData.addSource(gameStates) { bottomSideActiveData.value = isSideActive(it, bottomSide.value!!) }
        bottomSideActive = bottomSideActiveData.distinctUntilChanged()

        val bottomMenCountData = MediatorLiveData<Int>()
        bottomMenCountData.addSource(bottomSide) { bottomMenCountData.value = countPieces(game.states.value.evaluation, it, false) }
        bottomMenCountData.addSource(gameStates) { bottomMenCountData.value = countPieces(it.evaluation, bottomSide.value!!, false) }
        bottomMenCount = bottomMenCountData.distinctUntilChanged()

        val bottomKingsCountData = MediatorLiveData<Int>()
        bottomKingsCountData.addSource(bottomSide) { bottomKingsCountData.value = countPieces(game.states.value.evaluation, it, true) }
        bottomKingsCountData.addSource(gameStates) { bottomKingsCountData.value = countPieces(it.evaluation, bottomSide.value!!, true) }
        bottomKingsCount = bottomKingsCountData.distinctUntilChanged()

        bottomMenDrawable = map(bottomSide) { getPieceDrawable(it, false) }.distinctUntilChanged()
        bottomKingsDrawable = map(bottomSide) { getPieceDrawable(it, true) }.distinctUntilChanged()

        val bottomPlayerAvatarData = MediatorLiveData<Drawable?>()
        bottomPlayerAvatarData.addSource(bottomPlayer) { bottomPlayerAvatarData.value = it?.let { player -> actorsAvatars.value?.get(player) } }
        bottomPlayerAvatarData.addSource(actorsAvatars) { avatars -> bottomPlayerAvatarData.value = bottomPlayer.value?.let { avatars[it] } }
        bottomPlayerAvatar = bottomPlayerAvatarData.distinctUntilChanged()

        // Starts false and is only held here; nothing in this class changes it.
        gameInformationAnimated = MutableLiveData(false)

        // Seeded from the stored preference. Later changes come from
        // toggleSquareNumbersVisibility, which changes only this LiveData.
        showSquaresNumbers = MutableLiveData(
            preferences.sharedPreferences.getBoolean(
                preferences.context.getString(R.string.preferences_aesthetics_show_squares_numbers_key),
                preferences.context.resources.getBoolean(R.bool.preferences_aesthetics_show_squares_numbers_default_value)
            )
        )
    }

    // endregion initialize

    // region helpers
    internal fun countPieces(board: SquareGrid, side: Side, king: Boolean) =
        (0 until board.size).count {
            (board[it] as Piece?).let { piece -> piece != null && piece.side == side && piece.king == king }
        }

    /**
     * Whites are tested first, so any other side is treated as dark. For example, darks with
     * useRedInsteadOfBlack set give the red man or red king drawable.
     */
    private fun getPieceDrawable(side: Side, king: Boolean): Int =
        when {
            side == whites && !useYellowInsteadOfWhite -> if (king) R.drawable.board_white_king else R.drawable.board_white_man
            side == whites && useYellowInsteadOfWhite -> if (king) R.drawable.board_yellow_king else R.drawable.board_yellow_man
            useRedInsteadOfBlack -> if (king) R.drawable.board_red_king else R.drawable.board_red_man
            else -> if (king) R.drawable.board_black_king else R.drawable.board_black_man
        }

    /**
     * While a board setup or a move is animating, nextActiveSides is used, so the indicator
     * already shows who moves once the animation ends. Any other state marks no side active.
     */
    internal fun isSideActive(gameState: Evaluated, side: Side) =
        when (gameState) {
            is NextMoveExpected -> gameState.activeSides.contains(side)
            is BoardSetUpAnimating -> gameState.nextActiveSides.contains(side)
            is MoveAnimating -> gameState.nextActiveSides.contains(side)
            else -> false
        }

    /**
     * Follows the same colour branches as getPieceDrawable, so a log entry is attributed to the
     * colour the player sees on the board.
     */
    fun getGameLogEntryOrigin(side: Side): EntryOrigin =
        when {
            side == whites && !useYellowInsteadOfWhite -> EntryOrigin.WhitePlayer
            side == whites && useYellowInsteadOfWhite -> EntryOrigin.YellowPlayer
            useRedInsteadOfBlack -> EntryOrigin.RedPlayer
            else -> EntryOrigin.BlackPlayer
        }

    /**
     * Falls back to "???" when no player is registered for the side or the player has no name.
     */
    fun getPlayerName(attendees: Attendees, side: Side): String = attendees.players[side]?.name ?: "???"

    /**
     * Returns a turn-summary string resource and the turn number. If whites are among the active
     * sides, the white or yellow string wins even when darks are active too.
     */
    fun summarize(gameState: NextMoveExpected): Pair<Int, Int> =
        when {
            gameState.activeSides.contains(whites) && !useYellowInsteadOfWhite -> R.string.playing_game_summary_whites_turn
            gameState.activeSides.contains(whites) && useYellowInsteadOfWhite -> R.string.playing_game_summary_yellows_turn
            useRedInsteadOfBlack -> R.string.playing_game_summary_reds_turn
            else -> R.string.playing_game_summary_blacks_turn
        } to gameState.turn

    // endregion helpers

    override val gameType: GameType
        get() = variant.gameType

    /**
     * Flipping boardRotated swaps topSide and bottomSide, which recomputes every per-side stream.
     * The !! relies on the initial value being false.
     */
    override fun rotate(view: View) {
        boardRotated.value = !boardRotated.value!!
    }

    /**
     * Inverts the current flag. The !! holds because the LiveData is created with a value and is
     * only assigned non-null booleans here.
     */
    override fun toggleSquareNumbersVisibility() {
        showSquaresNumbers.value = !showSquaresNumbers.value!!
    }
}
