package belmevia.boardgames.checkers.androidapp.home

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDirections

import ai.Difficulty

import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.JoinExistingGameContext
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.Request
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

/**
 * Remote game at fixed Intermediate difficulty, joining the friend's existing game by its id,
 * hosting host and port.
 */
fun friendsGameDirection(gameType: GameType, friendsGame: FriendsGame): NavDirections =
    MainFragmentDirections.loadGame(
        Request(
            GameContext(
                gameMode = GameMode.Remote,
                gameType = gameType,
                skillLevel = Difficulty.Intermediate,
                false,
                true,
                remoteContext = JoinExistingGameContext(
                    gameId = friendsGame.id,
                    gameServerHost = friendsGame.hostingHost,
                    gameServerPort = friendsGame.hostingPort
                )
            )
        )
    )

/**
 * Shows ui message that let the user confirm that he wants to join friends game.
 */
fun showJoinFriendsGameConfirmationMessage(
    context: Context,
    friendsGame: FriendsGame,
    organizerName: String,
    // This parameter is used only in case a confirmation dialog was shown before. If it is provided
    // the dialog will be closed when the new one is confirmed.
    originalDialog: AlertDialog? = null,
    // This lambda is called when the user confirms on the screen and wants to launch friends game
    // match.
    friendsGameLauncher: (GameType, FriendsGame) -> Unit,
) {
    // Matches the game's type code against each GameType.
    val gameType = GameType.values().firstOrNull { type -> type.type == friendsGame.type }

    // An unknown type code returns silently without showing any dialog.
    if (gameType == null) {
        return
    }

    // Lowercased so the name reads naturally inside the sentence.
    val gameName = gameType.getName(context).lowercase()
    // organizerName and gameName fill the format arguments in that order.
    val joinConfirmation = context.resources.getString(
        R.string.home_friends_join_confirmation_message,
        organizerName,
        gameName
    )

    val alertDialog = AlertDialog.Builder(context)
    alertDialog.setTitle(R.string.home_friends_list_title)
    alertDialog.setMessage(joinConfirmation)
    // Both dialogs close before launching, so neither stays on screen once the game starts.
    alertDialog.setPositiveButton(R.string.home_friends_join_button) { dialog, _ ->
        dialog.cancel()
        originalDialog?.cancel()
        friendsGameLauncher(gameType, friendsGame)
    }
    // Cancel closes only this dialog; originalDialog stays open.
    alertDialog.setNegativeButton(android.R.string.cancel) { dialog, _ ->
        dialog.cancel()
    }
    alertDialog.create().show()
}

/**
 * Closes the dialog whichever button was pressed.
 */
fun cancelDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
    dialog.cancel()
}
