/*
 * Serves as both an activity result callback and a Play task completion listener for one stored
 * fragment. Each path casts that fragment to the type its handler needs.
 */
package belmevia.boardgames.checkers.androidapp.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class FragmentResultListener implements OnCompleteListener, ActivityResultCallback {
	public final Fragment fragment;

	public FragmentResultListener(Fragment fragment) {
		this.fragment = fragment;
	}

  @Override
  public final void onActivityResult(Object process) {
		// Valid only when the fragment is an OnlineMenuFragment and the result object is an
		// ActivityResult.
		OnlineMenuFragment.onFriendsConsentResult((OnlineMenuFragment)this.fragment, (ActivityResult)process);
  }

  @Override
  public final void onComplete(Task task) {
    MainFragment$handleReviewIfNeeded$1.onReviewFlowFinished((MainFragment)this.fragment, task);
  }
}
