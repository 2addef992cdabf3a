package belmevia.boardgames.checkers.androidapp.board

/**
 * What the side picker's container gives it: the whole offered height, and a tab that rests at
 * offset 0 while collapsed.
 */
internal object SidePickerViewContainerLayoutParams {

    fun collapsedOffset(height: Int) = 0

    fun maxHeight(heightSpecSize: Int) = heightSpecSize
}
