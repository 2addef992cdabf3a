/*
 * Marks the PGN replays product owned, plays and surrenders a game through
 * RecordAndWatchReplayTest.playAndSurrender, then taps save. The test catches the document
 * picker's intent instead of letting it run, answers it with a content URI whose output stream the
 * shadow content resolver sends into memory, and polls until the app has written there. Last, it
 * checks that the written PGN holds the game's moves.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import belmevia.boardgames.checkers.androidapp.MainActivity;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.RunApp.Session;
import belmevia.boardgames.checkers.androidapp.replays.RecordAndWatchReplayTest;
import com.android.billingclient.api.OwnedProducts;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game screen's "save the replay" with the PGN replays purchase owned (the unpaid refusal is in RecordAndWatchReplayTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SaveReplayTest {
  /**
   * Clears the marked purchase so that later tests run unpaid.
   */
  @After public void reset() { OwnedProducts.resetForTest(); }

  @Test public void anOwnedPurchaseExportsTheFinishedGameAsPgnToThePickedDocument() throws Exception {
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_pgn_replays_product_id));
    MainActivity a = Session.start().get();
    RecordAndWatchReplayTest.playAndSurrender(a);
    Session.perform(a, "tap save_replay_button");
    Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
    // The title is passed as the failure message, so a wrong name shows up in the report.
    assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE), picker.getStringExtra(Intent.EXTRA_TITLE).endsWith(".pgn"));
    Uri document = Uri.parse("content://test.documents/document/saved.pgn");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Registered before the result is delivered, so the app's write for this URI lands in the
    // buffer.
    shadowOf(a.getContentResolver()).registerOutputStream(document, out);
    shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
    // Polls at most 400 times at 50 ms each, about 20 s, and stops as soon as any byte arrives.
    for (int i = 0; i < 400 && out.size() == 0; i++) Session.idle(50);
    String pgn = out.toString(StandardCharsets.UTF_8);
    assertTrue(pgn, pgn.contains("31-26") && pgn.contains("16-21"));
  }
}
