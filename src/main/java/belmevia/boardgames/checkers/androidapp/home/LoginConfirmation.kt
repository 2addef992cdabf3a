/*
 * Attempts sign-in and shows a long snackbar on failure. The attempt is bounded by the fragment's
 * sign-in timeout, then the stored result by one second.
 */
package belmevia.boardgames.checkers.androidapp.home

import com.google.android.material.snackbar.Snackbar

import belmevia.boardgames.checkers.androidapp.R

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.time.Duration.Companion.seconds

internal suspend fun OnlineMenuFragment.showLoginConfirmation() {
    try {
        withTimeout(OnlineMenuFragment.arbitrarySignInTimeout) {
            signInAttempt()
        }

        val result = withTimeoutOrNull(1.seconds) {
            awaitSignInDeferred()
        }

        // Null covers both a second passing without a result and a sign-in that completed without
        // a player.
        if (result == null) {
            showSignInError()
        }
    } catch (_: TimeoutCancellationException) {
        showSignInError()
    }
}

private fun OnlineMenuFragment.showSignInError() {
    Snackbar.make(
        binding.rootLayout,
        R.string.common_sign_in_error_message,
        Snackbar.LENGTH_LONG,
    ).show()
}
