/*
 * Binding adapters that map board-screen layout attributes to view effects: a hint bounce and a
 * countdown for SidePickerView, and resource-loaded animators that show the game information and
 * rotate the board icon. Each animator is inflated anew per call and targeted at the bound view
 * before starting.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import belmevia.boardgames.checkers.androidapp.R

/**
 * The bound value itself is ignored; any rebinding of the attribute bounces the tab.
 */
@BindingAdapter("kb_board_animateHint")
fun animateHint(view: SidePickerView, anything: Unit?) {
    view.backgroundTab.bounce()
}

@BindingAdapter("kb_board_remainingDurationInMilliseconds")
fun setDuration(view: SidePickerView, durationInMilliseconds: Long?) {
    // A null count stays null; for example, 90000 becomes a 90-second Duration.
    val duration: Duration? = durationInMilliseconds?.toDuration(DurationUnit.MILLISECONDS)
    view.setDuration(duration)
}

@BindingAdapter("kb_board_animateGameInfo")
fun animateGameInformation(view: View, animate: Boolean) {
    if (!animate) {
        view.alpha = 1f
        return
    }

    AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_toolbar_game_info_show
    ).apply {
        setTarget(view)
    }.start()
}

@BindingAdapter("kb_board_rotateBoardIcon")
fun rotateBoardIcon(view: View, rotated: Boolean) {
    // The first binding only records the state, without animating
    if (view.tag == null) {
        view.tag = true
        return
    }

    view.tag = rotated

    AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_toolbar_rotate_board_icon_rotation
    ).apply {
        setTarget(view)
    }.start()
}
