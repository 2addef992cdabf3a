/*
 * Binds a player and a dialog. Each call with another player asks the fragment to show the invite
 * confirmation for the two.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.appcompat.app.AlertDialog
import com.google.android.gms.games.Player

internal class ShowFriendsListInviteLambda(
    private val fragment: OnlineMenuFragment,
    private val player: Player,
    private val alertDialog: AlertDialog
) : (Player) -> Unit {
    override fun invoke(ithPlayer: Player) {
        fragment.showInviteFriendConfirmationMessage(player, ithPlayer, alertDialog)
    }
}
