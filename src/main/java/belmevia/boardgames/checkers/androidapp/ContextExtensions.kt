/*
 * Walks the ContextWrapper chain through baseContext to the first Activity, returning null once it
 * reaches a context that is not a wrapper.
 */
package belmevia.boardgames.checkers.androidapp

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    var context: Context? = this

    while (context != null) {
        if (context is Activity) {
            return context
        }

        context = if (context is ContextWrapper) context.baseContext else return null
    }

    return null
}
