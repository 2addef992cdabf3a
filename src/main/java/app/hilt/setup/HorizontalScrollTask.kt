package app.hilt.setup

import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children

import belmevia.boardgames.checkers.androidapp.loading.toIndex
import belmevia.boardgames.checkers.model.GameType

/**
 * The Runnable implementation that makes a HorizontalScrollView scroll to the item of a [GameType].
 *
 * @param scrollView the [HorizontalScrollView] to scroll horizontally.
 * @param gameType the [GameType] whose item is scrolled to.
 * @param variant the int representing the way the [HorizontalScrollView] is scrolled. If set to 0, it always
 * scrolls to the item of [gameType]. Else, it scrolls there only if that item does not already overlap
 * the left edge of the view.
 */
class HorizontalScrollTask(
        private val scrollView: HorizontalScrollView,
        private val gameType: GameType,
        private val variant: Int) : Runnable {
    /**
     * Each item's offset is taken as its index times the first item's width, so every item must be
     * as wide as the first.
     */
    override fun run() {
        when (variant) {
            0 -> {
                // The first child must be a LinearLayout and hold at least one item; otherwise the
                // cast or first() throws.
                val rootChild = scrollView.children.first() as LinearLayout
                val rootChildWidth = rootChild.children.first().measuredWidth
                scrollView.smoothScrollTo(gameType.toIndex() * rootChildWidth, 0)
            }
            else -> {
                val rootChild = scrollView.children.first() as LinearLayout
                val rootChildWidth = rootChild.children.first().measuredWidth
                val scrollX = scrollView.scrollX
                val outOfLimits = gameType.toIndex() * rootChildWidth
                // Example with width 200 and scrollX 500: index 2 (offset 400) overlaps the left
                // edge and is left alone; index 1 (200) or index 3 (600) scrolls.
                if (outOfLimits > scrollX || outOfLimits <= scrollX - rootChildWidth) {
                    scrollView.smoothScrollTo(outOfLimits, 0)
                }
            }
        }
    }
}
