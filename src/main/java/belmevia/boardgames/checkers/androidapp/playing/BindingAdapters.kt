/*
 * Data-binding adapters for the playing screen that animate changes to the views they are bound
 * to. Counters and images fade out, swap their content in the fade-out's end listener, then fade
 * in. Summary, confetti, star and ranking views reset to alpha 0 on each bind and are animated
 * only when given a value. The stand-up button and log container set VISIBLE before an animation
 * and GONE after it. Each call inflates a fresh animator targeted at the passed view; end
 * listeners clear the animator's listeners once they have run, and the only state kept between
 * calls is on the view itself (text, tag, alpha, visibility, height).
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnimatorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import app.game.board.Side
import kotlin.random.Random
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import messages.GameRequest

@BindingAdapter("kb_playing_updatePiecesCount")
internal fun updatePiecesCount(view: TextView, count: Int) {
    // Pads to width two with a leading space, e.g. 7 becomes " 7" and 12 stays "12", so the
    // counter keeps a steady width.
    val countText = count.toString().padStart(2)

    // Reads the previous count back from the displayed text: blank or null text becomes -1, so the
    // first bind animates unless count is -1, and trim strips the padding (" 7" gives 7); text
    // that is not a number makes toInt throw.
    val oldValue = (view.text?.takeIf { !it.isBlank() } ?: -1).toString().trim().toInt()
    if (count == oldValue) return

    // True when the count decreases, e.g. 12 to 11 picks the "up" animators, while 11 to 12 picks
    // the "down" ones.
    val goingUp = oldValue > count

    val fadeInAnimator = AnimatorInflater.loadAnimator(
        view.context,
        if (goingUp)
            R.animator.playing_pieces_counter_fade_in_up
        else
            R.animator.playing_pieces_counter_fade_in_down
    ) as AnimatorSet
    fadeInAnimator.setTarget(view)

    val fadeOutAnimator = AnimatorInflater.loadAnimator(
        view.context,
        if (goingUp)
            R.animator.playing_pieces_counter_fade_out_up
        else
            R.animator.playing_pieces_counter_fade_out_down
    ) as AnimatorSet
    fadeOutAnimator.setTarget(view)
    fadeOutAnimator.addListener(object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
        }

        // The new text is set only after the fade-out ends, so the old value stays visible while
        // it fades and the new one arrives with the fade-in.
        override fun onAnimationEnd(animation: Animator) {
            view.text = countText
            fadeInAnimator.start()
            // Clearing the listener once it has run leaves the inflated fade-out animator holding
            // no listeners.
            fadeOutAnimator.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })

    fadeOutAnimator.start()
}

@BindingAdapter("kb_playing_updatePiecesCountDrawable")
internal fun updatePiecesCountDrawable(view: ImageView, @DrawableRes drawableResource: Int) {
    // Direction depends only on whether the view has a tag; this function never sets the tag, so
    // it is decided by whoever binds the view.
    val goingUp = view.tag != null

    val fadeInAnimator = AnimatorInflater.loadAnimator(
        view.context,
        if (goingUp)
            R.animator.playing_pieces_counter_fade_in_right
        else
            R.animator.playing_pieces_counter_fade_in_left
    ) as AnimatorSet
    fadeInAnimator.setTarget(view)

    val fadeOutAnimator = AnimatorInflater.loadAnimator(
        view.context,
        if (goingUp)
            R.animator.playing_pieces_counter_fade_out_left
        else
            R.animator.playing_pieces_counter_fade_out_right
    ) as AnimatorSet
    fadeOutAnimator.setTarget(view)
    fadeOutAnimator.addListener(object : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // The image is swapped between the two animations, mirroring the text swap in the
            // counter adapter.
            view.setImageDrawable(AppCompatResources.getDrawable(view.context, drawableResource))
            fadeInAnimator.start()
            fadeOutAnimator.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })

    fadeOutAnimator.start()
}

@BindingAdapter("kb_playing_animatedGameSummary")
internal fun updateAndAnimateGameSummaryText(view: TextView, textResource: Pair<Int, Int?>) {

    val fadeOutAnimatorSet = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_game_summary_fade
    ) as AnimatorSet
    fadeOutAnimatorSet.setTarget(view)
    fadeOutAnimatorSet.start()

    fadeOutAnimatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            if (textResource.second != null) {
                view.text = view.context.getString(textResource.first, textResource.second)
            } else {
                view.setText(textResource.first)
            }
            // Playing the same fade in reverse brings the view back with the new text.
            fadeOutAnimatorSet.reverse()
            fadeOutAnimatorSet.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    })
}

@BindingAdapter("kb_playing_setAfterGameTitleStyle")
internal fun setAfterGameTitleStyle(view: TextView, roundEndOutcome: RoundEndOutcome?) {
    // A null outcome returns without touching the style; any outcome other than Victory or Defeat
    // gets the neutral title style.
    val titleStyle = roundEndOutcome?.let {
        when (roundEndOutcome) {
            RoundEndOutcome.Victory -> R.style.PlayingAfterGameSummaryPositiveOutcomeTitle
            RoundEndOutcome.Defeat -> R.style.PlayingAfterGameSummaryNegativeOutcomeTitle
            else -> R.style.AfterGameSummaryTitle
        }
    } ?: return

    TextViewCompat.setTextAppearance(view, titleStyle)
}

@BindingAdapter("kb_playing_afterGameTitleMove")
internal fun animateAfterGameSummaryTitle(view: View, roundEnded: Boolean) {
    if (!roundEnded) return

    // Alpha is set to 0 before the animator starts, so the title is hidden until the animator
    // changes it.
    view.alpha = 0f

    val fallDownAnimator = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_after_game_summary_title_behaviour
    )
    fallDownAnimator.setTarget(view)

    fallDownAnimator.start()
}

/**
 * Dresses the view with a random confetti shape, a random colour and a random tilt, then runs the
 * given throw animator on it.
 */
private fun throwCelebrationConfetti(view: ImageView, @AnimatorRes confettiAnimator: Int) {
    val confettiDrawables = listOf(
        R.drawable.playing_after_game_summary_confetti1,
        R.drawable.playing_after_game_summary_confetti2,
        R.drawable.playing_after_game_summary_confetti3
    )
    val colors = listOf(
        R.color.playing_after_game_confetti1,
        R.color.playing_after_game_confetti2,
        R.color.playing_after_game_confetti3
    )

    val confettiDrawableId = confettiDrawables.random()
    val color = colors.random()
    // True for draws 1 through 6, so about 6 throws in 100 get the gold tint instead of the picked
    // colour.
    val gold = (1..100).random() < 7

    // If getDrawable returns null, apply is skipped, the rotation is still set, and
    // setImageDrawable(null) clears the image.
    AppCompatResources.getDrawable(view.context, confettiDrawableId)?.apply {
        mutate() // Mutate so the tint does not affect other users of the drawable
        setTint(view.context.getColor(if (gold) R.color.playing_after_game_confetti_gold else color))
    }.also {
        // The upper bound is exclusive, giving a tilt of 1 to 50 degrees.
        val degrees = Random.nextInt(1, 51).toFloat()
        view.rotation = degrees
    }.also {
        view.setImageDrawable(it)
    }

    val throwAnimator = AnimatorInflater.loadAnimator(
        view.context,
        confettiAnimator
    )

    throwAnimator.setTarget(view)
    throwAnimator.start()
}

@BindingAdapter("kb_playing_throwCelebrationConfettiToLeft")
internal fun throwCelebrationConfettiToLeft(view: ImageView, throwConfetti: Boolean) {
    // Alpha is reset on every bind, so a false value leaves the confetti hidden.
    view.alpha = 0f
    if (!throwConfetti) return

    throwCelebrationConfetti(view, R.animator.playing_after_game_summary_left_confetti_fading)
}

@BindingAdapter("kb_playing_throwCelebrationConfettiToRight")
internal fun throwCelebrationConfettiToRight(view: ImageView, throwConfetti: Boolean) {
    view.alpha = 0f
    if (!throwConfetti) return

    throwCelebrationConfetti(view, R.animator.playing_after_game_summary_right_confetti_fading)
}

@BindingAdapter("kb_playing_blinkCelebrationStar")
internal fun blinkCelebrationStar(view: ImageView, blink: Boolean) {
    view.alpha = 0f
    if (!blink) return

    val starAnimator = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_after_game_summary_star_blinking
    )
    starAnimator.setTarget(view)
    starAnimator.start()
}

@BindingAdapter("kb_playing_fadeInRanking")
internal fun fadeInRanking(view: TextView, ranking: Int?) {
    view.alpha = 0f
    // A null ranking leaves the view hidden at alpha 0 with its old text.
    if (ranking == null) return

    view.text = ranking.toString()

    val fadeInAnimator = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_after_game_summary_ranking_fade_in
    )
    fadeInAnimator.setTarget(view)

    fadeInAnimator.start()
}

@BindingAdapter("kb_playing_fadeInRankingVariation")
internal fun fadeInRankingVariation(view: TextView, rankingVariation: Int?) {
    view.alpha = 0f
    if (rankingVariation == null) return

    // The sign chooses the style: positive and negative variations get the outcome styles, zero
    // gets the neutral one.
    val styleRes = when {
        rankingVariation > 0 -> {
            R.style.PlayingAfterGameSummaryPositiveOutcomeRanking
        }

        rankingVariation < 0 -> {
            R.style.PlayingAfterGameSummaryNegativeOutcomeRanking
        }

        else -> {
            R.style.PlayingAfterGameSummaryRanking
        }
    }
    TextViewCompat.setTextAppearance(view, styleRes)
    // Only negative numbers carry their own sign, so -3 shows "-3", 5 shows "+5" and 0 shows "+0".
    view.text = if (rankingVariation < 0) {
        rankingVariation.toString()
    } else {
        "+$rankingVariation"
    }

    val fadeInAnimator = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_after_game_summary_ranking_variation_fade_in
    )
    fadeInAnimator.setTarget(view)

    fadeInAnimator.start()
}

@BindingAdapter("kb_playing_fade_standUp")
internal fun fadeStandUpButton(view: View, leavable: Boolean) {
    // The button is made visible before the reversed fade so the animation can be seen; it is set
    // GONE only after the forward fade ends.
    if (leavable) view.visibility = View.VISIBLE

    val fadeAnimator =
        AnimatorInflater.loadAnimator(view.context, R.animator.playing_side_picker_stand_up_fade) as ValueAnimator
    fadeAnimator.setTarget(view)
    if (leavable) {
        fadeAnimator.reverse()
    } else {
        fadeAnimator.start()
    }

    // The listener is attached only on the hiding path, so a reversed run never sets the button
    // GONE.
    if (leavable == false) {
        fadeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                fadeAnimator.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }
}

@BindingAdapter("kb_playing_color_standUp")
internal fun colorStandUpButton(view: ImageButton, side: Side) {
    // The dark side gets a white icon and every other side a black one; SRC_IN replaces the icon's
    // colours while keeping its alpha.
    val textColor = if (side == darks) {
        R.color.common_white
    } else {
        R.color.common_black
    }
    view.setColorFilter(
        PorterDuffColorFilter(
            view.context.getColor(textColor),
            PorterDuff.Mode.SRC_IN
        )
    )
}

@BindingAdapter("kb_playing_logVisible")
internal fun closeOrOpenLog(view: View, visible: Boolean) {
    // The animation is skipped only when showing a log that is already visible; a hide request
    // always runs the close animation, even for a log that is already GONE.
    if (!(visible && view.visibility == View.VISIBLE)) {
        // Show container for animation when triggered to be shown
        if (visible) view.visibility = View.VISIBLE

        val closeAnimator =
            AnimatorInflater.loadAnimator(
                view.context,
                R.animator.playing_game_log_close
            ) as ValueAnimator
        // Each frame writes the animated height into this layout params object and assigns it back
        // so that the new height takes effect; the cast requires the inflated animator to produce
        // Int values.
        val layoutParams = view.layoutParams

        // Animate the container height
        closeAnimator.addUpdateListener {
            layoutParams.height =
                it.animatedValue as Int
            view.layoutParams = layoutParams
        }
        // The close animator is reversed to open the log and run forward to close it.
        if (visible) {
            closeAnimator.reverse()
        } else {
            closeAnimator.start()
        }

        closeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The height update listener is removed when the animation ends, so later
                // animators are not fighting over the height.
                closeAnimator.removeAllUpdateListeners()

                // Remove container when it has been hidden
                if (visible == false) view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }
}

@BindingAdapter("kb_playing_countdown")
internal fun updateAndAnimateCountdown(view: TextView, counter: Int) {
    // The new value is shown at once and the animation plays on it rather than on the old number.
    view.setText(counter.toString(), TextView.BufferType.NORMAL)

    val animatorSet = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_countdown_counter
    ) as AnimatorSet
    animatorSet.setTarget(view)
    animatorSet.start()
}

@BindingAdapter("kb_playing_forceableDraw")
internal fun toggleForceableDrawIndicator(view: ImageButton, forceableDraw: Boolean) {
    val indicator =
        ((view.drawable as LayerDrawable).getDrawable(1) as AnimatedVectorDrawable)
    if (forceableDraw) {
        // Alpha 255 is fully opaque; stopping and then setting alpha to 0 hides the indicator.
        indicator.alpha = 255
        indicator.start()
    } else {
        indicator.stop()
        indicator.alpha = 0
    }
}

@BindingAdapter("kb_playing_togglePropositionAnswer")
internal fun togglePropositionAnswer(view: MotionLayout, proposition: GameRequest?) {
    if (proposition != null) {
        // Alpha is raised to 1 here but not lowered on the hidden path; hiding relies on the
        // transition alone.
        view.alpha = 1f
        view.transitionToState(R.id.shown)
        view.findViewById<TextView>(R.id.proposition_text)
            .setText(when (proposition) {
                GameRequest.Draw -> R.string.playing_proposition_draw_message
                GameRequest.UndoLastChoice -> R.string.playing_proposition_undo_message
                GameRequest.Pause -> R.string.playing_proposition_pause_message
                GameRequest.Resume -> R.string.playing_proposition_resume_message
                GameRequest.NewRound -> R.string.playing_proposition_new_round_message
            })
    } else {
        view.transitionToState(R.id.hidden)
    }
}

@BindingAdapter("kb_playing_gameTypeName")
internal fun updateAndAnimateGameTypeName(view: TextView, gameType: GameType) {
    // The name is set first, so the show and hide animation plays with the current game type.
    view.setText(gameType.getName(view.context), TextView.BufferType.NORMAL)

    val fadeAnimator = AnimatorInflater.loadAnimator(
        view.context,
        R.animator.playing_game_type_name_show_hide
    )
    fadeAnimator.setTarget(view)
    fadeAnimator.start()
}
