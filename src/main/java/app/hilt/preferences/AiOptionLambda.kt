/*
 * True only when flag is false and the preference picked by kind is on: kind 0 checks
 * aiAdvancedMode, any other kind checks aiStandardOpenings.
 */
package app.hilt.preferences

import belmevia.boardgames.checkers.androidapp.preferences.AiFragment

internal class AiOptionLambda(val flag: Boolean, val fragment: AiFragment, val kind: Int) : () -> Boolean {

    override fun invoke() = when (kind) {
        0 -> !flag && fragment.preferences.aiAdvancedMode
        else -> !flag && fragment.preferences.aiStandardOpenings
    }
}
