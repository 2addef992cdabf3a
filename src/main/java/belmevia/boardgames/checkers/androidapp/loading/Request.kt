/*
 * Parcelable navigation argument that carries the Context a loading run starts from.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Request(val context: Context) : Parcelable
