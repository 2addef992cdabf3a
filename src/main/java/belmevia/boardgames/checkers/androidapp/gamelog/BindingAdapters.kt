/*
 * Binds game log data to views through data binding adapters. Entries go to a RecyclerView list.
 * The first entry is also shown in a separate view with a fade. A toggle icon rotates as the log
 * is shown or hidden, and a scroll listener sets a helper view's elevation. updateGameLogEntry is
 * the shared renderer: it picks each row's icon, time and text from the entry's context and
 * origin.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding
import belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding

/**
 * Rotates the toggle on every change of visible after the first one: visible plays the rotation
 * backwards, hidden plays it forwards.
 */
@BindingAdapter("kb_gameLog_rotateToggle")
fun rotateGameLogToggle(view: View, visible: Boolean) {
    // The first binding only marks the view through its tag and returns, so the starting state is
    // set without animation; later calls find the tag set and animate.
    if (view.tag == null) {
        view.tag = true

        return
    }

    // A new animator is inflated on every call and aimed at this view.
    val rotation = AnimatorInflater
        .loadAnimator(view.context, R.animator.common_toggle_rotation) as ObjectAnimator

    rotation.setTarget(view)

    if (visible) {
        rotation.reverse()
    } else {
        rotation.start()
    }
}

/**
 * Installs the list adapter on the first binding, then hands each new list to it.
 */
@BindingAdapter("kb_gameLog_entries")
fun updateLog(view: RecyclerView, entries: List<Entry>) {
    if (view.adapter == null) {
        val logAdapter = Adapter()

        // When items are inserted while item 0 is fully visible, scrolls back to position 0 so
        // entries added at the top come into view instead of pushing the list down; if the user
        // has scrolled away, their position is kept.
        logAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                // Without a LinearLayoutManager the visible position can't be read, so no scroll
                // happens.
                val manager = view.layoutManager as? LinearLayoutManager ?: return

                if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
                    view.layoutManager?.scrollToPosition(0)
                }
            }
        })

        view.adapter = logAdapter
    }

    (view.adapter as Adapter).submitList(entries)
}

/**
 * Shows the first entry in a single view: hides the view when the list is empty, otherwise plays a
 * fade, swaps the content when the fade ends, then plays the fade backwards.
 */
@BindingAdapter("kb_gameLog_latestEntry")
fun updateLatestLogEntry(view: View, entries: List<Entry>) {
    if (entries.isEmpty()) {
        view.visibility = View.GONE

        return
    }

    view.visibility = View.VISIBLE

    val animation = AnimatorInflater
        .loadAnimator(
            view.context,
            R.animator.game_log_latest_entry_fade
        ) as AnimatorSet

    animation.setTarget(view)
    animation.start()

    // The listener is added right after start; its end handler runs when the forward run finishes.
    animation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            // The view's tag must hold its GameLogEntryBinding; otherwise the animation still runs
            // but the icon and text stay unchanged.
            val binding = view.tag as? GameLogEntryBinding

            if (binding != null) {
                // entries is the list captured at bind time and is non-empty by the check above.
                updateGameLogEntry(binding, entries.first())
            }

            // Listeners are removed right after the backward run starts, so that run's end does
            // not call this handler again and loop.
            animation.reverse()
            animation.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    })
}

/**
 * Fills one log row with an icon, a time and a description, each chosen by the type of the entry's
 * context.
 */
fun updateGameLogEntry(binding: GameLogEntryBinding, entry: Entry) {
    // ActorContext, MoveContext and StandardMessageContext use their own avatar when it is set;
    // otherwise, and for any other context, the icon comes from the origin, e.g. RedPlayer maps to
    // the red player drawable and Board to the system drawable.
    binding.icon.setImageDrawable(
        when (entry.context) {
            is ActorContext -> {
                entry.context.avatar ?: AppCompatResources
                    .getDrawable(
                        binding.root.context,
                        when (entry.origin) {
                            EntryOrigin.WhitePlayer -> R.drawable.game_log_white_player_event
                            EntryOrigin.YellowPlayer -> R.drawable.game_log_yellow_player_event
                            EntryOrigin.BlackPlayer -> R.drawable.game_log_black_player_event
                            EntryOrigin.RedPlayer -> R.drawable.game_log_red_player_event
                            EntryOrigin.Board -> R.drawable.game_log_system_event
                            EntryOrigin.Actor -> R.drawable.game_log_user_event
                        }
                    )
            }

            is MoveContext -> {
                entry.context.avatar ?: AppCompatResources
                    .getDrawable(
                        binding.root.context,
                        when (entry.origin) {
                            EntryOrigin.WhitePlayer -> R.drawable.game_log_white_player_event
                            EntryOrigin.YellowPlayer -> R.drawable.game_log_yellow_player_event
                            EntryOrigin.BlackPlayer -> R.drawable.game_log_black_player_event
                            EntryOrigin.RedPlayer -> R.drawable.game_log_red_player_event
                            EntryOrigin.Board -> R.drawable.game_log_system_event
                            EntryOrigin.Actor -> R.drawable.game_log_user_event
                        }
                    )
            }

            is StandardMessageContext -> {
                entry.context.avatar ?: AppCompatResources
                    .getDrawable(
                        binding.root.context,
                        when (entry.origin) {
                            EntryOrigin.WhitePlayer -> R.drawable.game_log_white_player_event
                            EntryOrigin.YellowPlayer -> R.drawable.game_log_yellow_player_event
                            EntryOrigin.BlackPlayer -> R.drawable.game_log_black_player_event
                            EntryOrigin.RedPlayer -> R.drawable.game_log_red_player_event
                            EntryOrigin.Board -> R.drawable.game_log_system_event
                            EntryOrigin.Actor -> R.drawable.game_log_user_event
                        }
                    )
            }

            else -> {
                AppCompatResources
                    .getDrawable(
                        binding.root.context,
                        when (entry.origin) {
                            EntryOrigin.WhitePlayer -> R.drawable.game_log_white_player_event
                            EntryOrigin.YellowPlayer -> R.drawable.game_log_yellow_player_event
                            EntryOrigin.BlackPlayer -> R.drawable.game_log_black_player_event
                            EntryOrigin.RedPlayer -> R.drawable.game_log_red_player_event
                            EntryOrigin.Board -> R.drawable.game_log_system_event
                            EntryOrigin.Actor -> R.drawable.game_log_user_event
                        }
                    )
            }
        }
    )

    // Formats occurrence in the device's time zone as zero-padded hours, minutes and seconds, e.g.
    // 9:05:03 becomes 09:05:03; a null occurrence leaves the time blank.
    binding.eventTime.text = entry.occurrence
        ?.toLocalDateTime(TimeZone.currentSystemDefault())
        ?.run {
            hour.toString().padStart(2, '0') +
                    ":" +
                    minute.toString().padStart(2, '0') +
                    ":" +
                    second.toString().padStart(2, '0')
        }
        .orEmpty()

    // messageResource is a format string whose arguments depend on the context: the player name;
    // the player name and the move text; or the actor name and a second resolved string. Other
    // contexts get no arguments.
    binding.eventDescription.text = when (entry.context) {
        is ActorContext -> {
            binding.root.context.getString(
                entry.messageResource,
                entry.context.playerName
            )
        }

        is MoveContext -> {
            binding.root.context.getString(
                entry.messageResource,
                entry.context.playerName,
                entry.context.moveRepresentation
            )
        }

        is StandardMessageContext -> {
            binding.root.context.getString(
                entry.messageResource,
                entry.context.actorName,
                binding.root.context.getString(entry.context.messageResource)
            )
        }

        else -> {
            binding.root.context.getString(entry.messageResource)
        }
    }
}

/**
 * Raises the elevation helper to the small elevation while the log is scrolled away from its top,
 * and drops it to zero otherwise; a null binding is ignored.
 */
fun addGameLogScrollHandler(view: GameLogAndSummaryIncludeBinding?) {
    if (view == null) {
        return
    }

    val defaultElevation = view.root.resources
        .getDimension(R.dimen.common_small_elevation)

    view.gameLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // With dy 12 and item 3 as the first fully visible item, the elevation is the default;
            // with item 0 it is 0; dy 0 always gives 0. A layout manager that isn't linear gives
            // the default elevation while scrolling.
            ViewCompat.setElevation(view.elevationHelper, if (dy != 0) {
                (view.gameLog.layoutManager as? LinearLayoutManager)
                    ?.run {
                        if (findFirstCompletelyVisibleItemPosition() == 0) {
                            0F
                        } else {
                            defaultElevation
                        }
                    }
                    ?: defaultElevation
            } else {
                0F
            })
        }
    })
}
