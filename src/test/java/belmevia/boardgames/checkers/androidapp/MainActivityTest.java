/*
 * Starts the app through RunApp.Session and checks the home screen: the main menu is shown at
 * launch, the online menu opens, and back returns to the main menu. A further test checks that
 * pausing, stopping and restarting the activity leaves the same number of active coroutines in the
 * home fragment's view lifecycle scope. Session.find throws when no shown view matches, so a
 * missing button fails with that exception rather than with an assertion.
 */
package belmevia.boardgames.checkers.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import belmevia.boardgames.checkers.androidapp.home.MainFragment;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: Application, MainActivity and the home screen's two menus. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test public void startsOnTheMainMenu() {
    Activity a = RunApp.Session.start().get();
    assertTrue(RunApp.Session.find(a, "play_vs_ai_button").isShown());
    assertTrue(RunApp.Session.find(a, "play_vs_self_button").isShown());
  }

  @Test public void opensTheOnlineMenuAndComesBack() {
    Activity a = RunApp.Session.start().get();
    RunApp.Session.click(RunApp.Session.find(a, "play_online_button"));
    // Idles after each click so the navigation to the next menu has finished before the lookup.
    RunApp.Session.idle(1000);
    assertTrue(RunApp.Session.find(a, "play_ranked_game_button").isShown());
    RunApp.Session.click(RunApp.Session.find(a, "back_button"));
    RunApp.Session.idle(1000);
    assertTrue(RunApp.Session.find(a, "play_vs_ai_button").isShown());
  }

  @Test public void leavingTheAppAndComingBackKeepsOneSetOfServerQueries() {
    ActivityController<MainActivity> c = RunApp.Session.start();
    RunApp.Session.idle(3000);
    // The home fragment is the first child of the first fragment in the activity's fragment
    // manager.
    Fragment home = ((FragmentActivity) c.get()).getSupportFragmentManager().getFragments().get(0)
        .getChildFragmentManager().getFragments().get(0);
    assertTrue(home instanceof MainFragment);
    int running = runningCoroutines(home);
    // A full background and foreground cycle, in the order the lifecycle requires.
    c.pause().stop().restart().start().resume();
    RunApp.Session.idle(3000);
    // Equal counts mean work started again on return does not pile up on top of coroutines still
    // running.
    assertEquals(running, runningCoroutines(home));
  }

  private static int runningCoroutines(Fragment f) {
    // getViewLifecycleOwner throws if the fragment has no view; the count covers only active
    // direct children of the scope's Job.
    Job job = LifecycleOwnerKt.getLifecycleScope(f.getViewLifecycleOwner()).getCoroutineContext().get(Job.Key);
    return SequencesKt.count(job.getChildren(), Job::isActive);
  }
}
