/*
 * Decides from recent round results whether to ask for an in-app review, and if so asks the user
 * first with a yes/no dialog. Yes launches the Play review flow and marks the review as asked once
 * that flow completes. No marks it as asked immediately. The review info is requested before the
 * dialog is built, so the dialog appears only when that request succeeds.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import belmevia.boardgames.checkers.androidapp.R

internal class ReviewFlowLauncher(
    private val fragment: MainFragment
) {
    suspend fun run() {
        val latestGames = fragment
            .databaseRepositories
            .roundResultsRepository
            .findLatestGames()
        // At least six recent games are needed; with five, nothing happens.
        if (latestGames.size < 6) {
            return
        }

        val latestGameResult = latestGames.first()
        // The first result must be a win for the represented side; a null winningSide or a
        // different winner ends the check.
        if (latestGameResult.winningSide == null || latestGameResult.representedExclusiveSide != latestGameResult.winningSide) {
            return
        }

        // Counts games won by the represented side. With six games and two of them won,
        // the count is 2 and passes.
        val latestGamesWonCount = latestGames.count { result ->
            result.winningSide != null && result.representedExclusiveSide == result.winningSide
        }
        // The first game already counts as one win, so at least one more win among the others is
        // needed.
        if (latestGamesWonCount < 2) {
            return
        }

        val reviewManager = ReviewManagerFactory.create(fragment.requireContext())
        val reviewInfoTask = reviewManager.requestReviewFlow()
        // A failed request ends silently, with no dialog and reviewAsked left untouched.
        reviewInfoTask.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Cancelling this dialog without pressing a button leaves reviewAsked unset.
            AlertDialog.Builder(
                fragment.requireContext()
            ).apply {
                setTitle(R.string.home_review_title)
                setMessage(R.string.home_review_message)
                setPositiveButton(
                    R.string.common_yes,
                    ReviewDialogClickListener(fragment, reviewManager, task),
                )
                setNegativeButton(
                    R.string.common_no,
                    DialogClickListener(fragment),
                )
            }.create().show()
        }
    }

    private companion object {
        fun ReviewDialogClickListener(
            fragment: MainFragment,
            reviewManager: ReviewManager,
            reviewInfoTask: Task<ReviewInfo>
        ): DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
            // Reading result works here because this dialog exists only for a successful task.
            val reviewInfo = reviewInfoTask.result
            val reviewFlowTask = reviewManager.launchReviewFlow(
                fragment.requireActivity(),
                reviewInfo
            )
            // The listener ignores the outcome, so reviewAsked is set whether the review flow
            // succeeded or failed.
            reviewFlowTask.addOnCompleteListener(
                FragmentResultListener(
                    fragment
                )
            )
        }

        fun FragmentResultListener(
            fragment: MainFragment
        ): OnCompleteListener<Void> = OnCompleteListener {
            fragment.profile.reviewAsked = true
        }

        /**
         * No sets reviewAsked right away, before the dialog closes.
         */
        fun DialogClickListener(
            fragment: MainFragment
        ): DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
            fragment.profile.reviewAsked = true
            dialog.cancel()
        }
    }
}
