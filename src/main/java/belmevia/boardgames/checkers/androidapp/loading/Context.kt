/*
 * Sealed Parcelable base type, with GameContext as one subclass, parcelled via @Parcelize.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Context : Parcelable
