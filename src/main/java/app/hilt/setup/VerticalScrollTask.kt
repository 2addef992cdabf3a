package app.hilt.setup

import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.core.view.children

import belmevia.boardgames.checkers.androidapp.loading.toIndex
import belmevia.boardgames.checkers.model.GameType

/**
 * The Runnable implementation that makes a ScrollView scroll to the item of a [GameType].
 *
 * @param scrollView the [ScrollView] to scroll vertically.
 * @param gameType the [GameType] whose item is scrolled to.
 * @param variant the int representing the way the [ScrollView] is scrolled. If set to 0, it always
 * scrolls to the item of [gameType]. Else, it scrolls there only if that item does not already overlap
 * the top edge of the view.
 */
class VerticalScrollTask(
        private val scrollView: ScrollView,
        private val gameType: GameType,
        private val variant: Int) : Runnable {
    /**
     * Each item's offset is taken as its index times the first item's height, so every item must
     * be as tall as the first.
     */
    override fun run() {
        when (variant) {
            0 -> {
                val rootChild = scrollView.children.first() as LinearLayout
                val rootChildHeight = rootChild.children.first().measuredHeight
                scrollView.smoothScrollTo(0, gameType.toIndex() * rootChildHeight)
            }
            else -> {
                // Before measurement the height is 0, so the target offset is 0.
                val rootChild = scrollView.children.first() as LinearLayout
                val rootChildHeight = rootChild.children.first().measuredHeight
                val scrollY = scrollView.scrollY
                val outOfLimits = gameType.toIndex() * rootChildHeight
                // Example with height 100 and scrollY 250: index 2 (offset 200) overlaps the top
                // edge and is left alone; index 1 (100) or index 3 (300) scrolls.
                if (outOfLimits > scrollY || outOfLimits <= scrollY - rootChildHeight) {
                    scrollView.smoothScrollTo(0, outOfLimits)
                }
            }
        }
    }
}
