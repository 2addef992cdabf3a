/*
 * Parcelable loading failure: the Request that failed, its error code, and whether it may be
 * retried.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Error(
    val request: Request,
    val code: String,
    val retryable: Boolean
) : Parcelable
