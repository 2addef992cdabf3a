/*
 * Returns busyFlag's current value; nothing inside suspends despite the modifier.
 */
package belmevia.boardgames.checkers.androidapp.playing

suspend inline fun ViewModel.gameStateFetcher() = busyFlag.value
