/*
 * Delegates to SidePickerView.textBaselineOffset on every call, so the result follows the view and
 * the with-minutes paint as they are then.
 */
package belmevia.boardgames.checkers.androidapp.board

/**
 * Y origin of the text drawn with [RemainingDurationComponent.textPaintWithMinutes].
 */
@Suppress("FunctionName")
internal class TextYWithMinutesOrigin(
    private val view: SidePickerView,
    private val component: RemainingDurationComponent,
) : () -> Float {

    override fun invoke(): Float = SidePickerView.textBaselineOffset(
        view,
        component.textPaintWithMinutes
    )
}
