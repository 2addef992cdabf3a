/*
 * Robolectric tests of the replays library. FolderProvider serves a temporary folder holding one
 * two-game PGN file as a document tree, and the test hands that tree back as the result of the
 * picker that the reload button starts; the library tab then lists the games. pickLibraryFolder
 * does this set-up and waits for both games, and watchSecondGame taps watch on the second row.
 * Unpaid, that shows the purchase dialog; with the PGN replays product marked owned through
 * OwnedProducts, the viewer opens. reset clears those marks after each test.
 */
package belmevia.boardgames.checkers.androidapp.replays;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import belmevia.boardgames.checkers.androidapp.MainActivity;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.RunApp.Session;
import com.android.billingclient.api.OwnedProducts;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LibraryReplaysTest {
  /**
   * The provider is registered under this authority and the tree URI is built from it, so both
   * must match for the app's queries to reach FolderProvider.
   */
  static final String AUTHORITY = "test.pgn.folder";

  /** The folder the system picker hands out: the files of one directory, documents named by file name (their
   *  content is registered with the host's content resolver, whose file descriptors don't close on this JVM). */
  public static class FolderProvider extends ContentProvider {
    /**
     * Static because Robolectric creates the provider itself; pickLibraryFolder sets it before
     * registering the provider.
     */
    static File dir;
    @Override public boolean onCreate() { return true; }
    /**
     * The uri, selection and order are ignored: every call lists all files of dir. The projection
     * must have exactly three columns, or addRow throws. Each row puts the file name in the first
     * two columns and the PGN type in the third, so the caller's projection order decides which
     * column is which.
     */
    @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
      MatrixCursor c = new MatrixCursor(projection);
      for (String name : dir.list()) c.addRow(new Object[] {name, name, "application/x-chess-pgn"});
      return c;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * Two games, so the list must reach two items. The second starts from a SetUp/FEN position and
   * has a single move, which the owned-purchase test opens and steps through.
   */
  static final String PGN = "[Event \"A\"]\n[Site \"?\"]\n[Date \"2024.05.01\"]\n[GameType \"20\"]\n[Result \"1-0\"]\n"
      + "[Round \"1\"]\n[White \"Ann\"]\n[Black \"Bob\"]\n\n1. 32-28 19-23 2. 28x19 14x23 1-0\n\n"
      + "[Event \"B\"]\n[Site \"?\"]\n[Date \"2024.05.02\"]\n[GameType \"20\"]\n[Result \"0-1\"]\n[Round \"1\"]\n"
      + "[White \"Cy\"]\n[Black \"Di\"]\n[SetUp \"1\"]\n[FEN \"W:W31,32:B19\"]\n\n1. 31-27 0-1\n";

  /**
   * OwnedProducts keeps its marks in static state, so without this the owned mark from one test
   * would carry into the next.
   */
  @After public void reset() { OwnedProducts.resetForTest(); }

  /** Opens the library tab, picks the folder through the system picker and waits for its games. */
  static RecyclerView pickLibraryFolder(Activity a) throws Exception {
    // Each call makes a new temporary directory, and the file is written before the provider is
    // set up, so the first query already lists it.
    FolderProvider.dir = Files.createTempDirectory("pgn").toFile();
    Files.write(new File(FolderProvider.dir, "games.pgn").toPath(), PGN.getBytes(StandardCharsets.UTF_8));
    Robolectric.setupContentProvider(FolderProvider.class, AUTHORITY);
    Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    File games = new File(FolderProvider.dir, "games.pgn");
    // The child document URI of games.pgn gets a supplier that opens the file anew on each read.
    // FileNotFoundException is wrapped because the supplier cannot throw checked exceptions.
    shadowOf(a.getContentResolver()).registerInputStreamSupplier(
        DocumentsContract.buildChildDocumentsUriUsingTree(tree, "games.pgn"), () -> {
          try { return new FileInputStream(games); } catch (FileNotFoundException e) { throw new RuntimeException(e); }
        });
    Session.perform(a, "tap #4");
    RecordAndWatchReplayTest.await(a, "Library");
    Session.perform(a, "tap Library");
    RecordAndWatchReplayTest.await(a, "reload_library_button");
    Session.perform(a, "tap reload_library_button");
    // The reload button must have started the tree picker for a result. Answering it with
    // RESULT_OK and the tree URI stands in for the user's choice in the system picker.
    Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
    RecordAndWatchReplayTest.await(a, "list");
    RecyclerView list = (RecyclerView) Session.find(a, "list");
    // Games load off the main thread: this waits up to 400 × 50 ms of app time until both are
    // listed. Otherwise the count assertion in the caller fails.
    for (int i = 0; i < 400 && list.getAdapter().getItemCount() < 2; i++) Session.idle(50);
    // The picked tree is kept in the default shared preferences (package name plus "_preferences",
    // mode 0) under the library root key.
    assertEquals(tree.toString(), RuntimeEnvironment.getApplication().getSharedPreferences(
        RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
        .getString(a.getString(R.string.preferences_pgn_replays_library_root_key), null));
    return list;
  }

  /**
   * The idle lets the list lay out its rows. findViewByPosition gives null for a row not laid out,
   * which would make the click below throw.
   */
  static void watchSecondGame(Activity a, RecyclerView list) {
    Session.idle(200);
    Session.click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.watch_button));
    Session.idle(500);
  }

  @Test public void aPickedFolderListsItsGamesAndWatchingThemNeedsThePurchase() throws Exception {
    MainActivity a = Session.start().get();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    RecyclerView list = pickLibraryFolder(a);
    assertEquals(2, list.getAdapter().getItemCount());
    watchSecondGame(a, list);
    // Unpaid, watching a library game shows a dialog instead of the viewer.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test public void anOwnedPurchaseOpensALibraryGameFromItsFenSetUp() throws Exception {
    // The product is marked owned before the app starts, so the app's first query for purchases
    // already finds it.
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_pgn_replays_product_id));
    MainActivity a = Session.start().get();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    RecyclerView list = pickLibraryFolder(a);
    Session.idle(2000);
    watchSecondGame(a, list);
    // No dialog may be showing; the message prints whatever dialog came last.
    assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    RecordAndWatchReplayTest.await(a, "next_state_button");
    assertEquals("1", ((TextView) Session.find(a, "men_count")).getText().toString().trim());
    // The second game has a single move, so one step reaches its last state before the test waits
    // for quit_button.
    Session.perform(a, "tap next_state_button");
    Session.idle(1500);
    RecordAndWatchReplayTest.await(a, "quit_button");
  }
}
