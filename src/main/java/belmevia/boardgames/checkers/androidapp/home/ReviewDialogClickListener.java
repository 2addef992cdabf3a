/*
 * Carries the review task, review manager and MainFragment into a dialog button handler, so the
 * accept path has all three when the user presses the button.
 */
package belmevia.boardgames.checkers.androidapp.home;

import android.content.DialogInterface;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;

public final class ReviewDialogClickListener implements DialogInterface.OnClickListener {
  public final Task task;

  public final ReviewManager reviewManager;

  public final MainFragment mainFragment;

  public ReviewDialogClickListener(MainFragment mainFragment, ReviewManager reviewManager, Task task) {
    this.task = task;
    this.reviewManager = reviewManager;
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int i) {
    // The button index is passed on unchanged; this listener itself does not check which button
    // was pressed.
    MainFragment$handleReviewIfNeeded$1.onReviewAccepted(
        this.task,
        this.reviewManager,
        this.mainFragment,
        dialogInterface, i);
    }
}
