/*
 * Sealed parcelable root, so every subtype can travel inside a Bundle.
 */
package belmevia.boardgames.checkers.androidapp

import android.os.Parcelable

sealed class RemoteContext : Parcelable
