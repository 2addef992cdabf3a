/*
 * Opens the settings from the home toolbar menu, taps an entry by its title, makes a choice on the
 * sub-screen, and then checks two things: the value read back through an AppPreferences on the
 * same application, and the summary text on the settings row. openSettings has to run before any
 * tap in a test. followSystemAgain resets the night mode and the purchases afterwards, because
 * both outlive a single activity.
 */
package belmevia.boardgames.checkers.androidapp.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import app.hilt.preferences.AppPreferences;
import belmevia.boardgames.checkers.androidapp.MainActivity;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.RunApp;
import belmevia.boardgames.checkers.model.GameType;
import com.android.billingclient.api.OwnedProducts;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings opened from the home toolbar: a choice made on a sub-screen is what the code reading it sees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class MainFragmentTest {
  /**
   * Built on the Robolectric application, so it reads the same stored preferences that the app
   * writes.
   */
  private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

  @After public void followSystemAgain() {
    // The default night mode is held statically by AppCompatDelegate, so without this reset a
    // forced dark theme would carry into later tests.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    OwnedProducts.resetForTest();
  }

  private static Activity openSettings(ActivityController<MainActivity> controller, String entry) throws Exception {
    Activity a = controller.get();
    RunApp.Session.perform(a, "menu preferences_fragment");
    RunApp.Session.perform(a, "tap " + entry);
    // Gives the sub-screen time to open before the caller taps on it.
    RunApp.Session.idle(500);
    return a;
  }

  @Test public void gameTypePickedOnItsScreenIsStoredAndShown() throws Exception {
    Activity a = openSettings(RunApp.Session.start(), "Game type");
    RunApp.Session.perform(a, "tap English draughts");
    RunApp.Session.idle(500);
    assertEquals(GameType.EnglishDraughts, preferences.getGameType());
    // Back on the settings list, whose entry sums the choice up.
    assertEquals("English draughts", summaryOf(a, "Game type"));
  }

  private static String summaryOf(Activity a, String title) {
    // The summary is looked up in the parent of the title's view, which relies on the title and
    // summary sharing one row.
    android.view.View row = (android.view.View) RunApp.Session.find(a, title).getParent();
    return ((TextView) row.findViewById(android.R.id.summary)).getText().toString();
  }

  @Test public void darkThemeChosenInSettingsIsForcedOnTheNextStart() throws Exception {
    ActivityController<MainActivity> first = RunApp.Session.start();
    Activity a = openSettings(first, "Look and sound");
    RunApp.Session.perform(a, "tap Theme");
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The list item at position 2 is clicked, and the assertion below expects the stored value to
    // be 3, not the position.
    shadowOf(dialog.getListView()).performItemClick(2);
    RunApp.Session.idle(200);
    assertEquals(3, preferences.getTheme());
    // The first activity is destroyed so that the next start applies the night mode anew.
    first.pause().stop().destroy();

    // The mode is still not forced at this point, which shows that the choice takes effect at
    // start and not when it is picked.
    assertNotEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    RunApp.Session.start();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  @Test public void boughtPgnReplaysScreenStoresThePickedLibraryFolder() throws Exception {
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_pgn_replays_product_id));
    Activity a = openSettings(RunApp.Session.start(), "PGN replays");
    RunApp.Session.perform(a, "tap Library folder");
    Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
    // The picker asks for a folder tree, not a single document.
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
    Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APGN");
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(folder));
    RunApp.Session.idle(200);
    // The whole URI string is stored, while the row's summary shows only its decoded path, here
    // "/tree/primary:PGN".
    assertEquals(folder.toString(), preferences.getPgnLibraryRoot());
    assertEquals(folder.getPath(), summaryOf(a, "Library folder"));
  }
}
