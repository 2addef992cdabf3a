package belmevia.boardgames.checkers.androidapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    RunApp.Session.idle(1000);
    assertTrue(RunApp.Session.find(a, "play_ranked_game_button").isShown());
    RunApp.Session.click(RunApp.Session.find(a, "back_button"));
    RunApp.Session.idle(1000);
    assertTrue(RunApp.Session.find(a, "play_vs_ai_button").isShown());
  }
}
