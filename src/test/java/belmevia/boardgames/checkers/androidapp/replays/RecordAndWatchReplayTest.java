package belmevia.boardgames.checkers.androidapp.replays;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import belmevia.boardgames.checkers.androidapp.MainActivity;
import belmevia.boardgames.checkers.androidapp.RunApp.Session;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class RecordAndWatchReplayTest {

  /** Waits (app time, bounded to ~20 s) until the view with this id or text shows. */
  static void await(Activity a, String key) {
    for (int i = 0; i < 400; i++) {
      try { Session.find(a, key); return; } catch (IllegalArgumentException e) { Session.idle(50); }
    }
    Session.find(a, key);
  }

  static String text(Activity a, String id) { return ((TextView) Session.find(a, id)).getText().toString(); }

  /** Plays a duel (white 31-26, black 16-21, international checkers) and black surrenders; returns the recording. */
  public static File playAndSurrender(Activity a) throws Exception {
    // The host plays looping music as an hour-long clip, so its loop never comes round in the test
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    Session.perform(a, "tap play_vs_self_button");
    await(a, "play_button");
    Session.perform(a, "tap play_button");
    await(a, "board");
    Session.idle(2000);
    // White 31-26, black 16-21 (international checkers), then black surrenders.
    String[][] moves = {{"0.15 0.65", "0.05 0.55", "Black to move"}, {"0.05 0.35", "0.15 0.45", "White to move"}};
    // The selection is worked out off the main thread: a touch that comes too early is tried again (bounded).
    for (String[] m : moves) {
      for (int attempt = 0; attempt < 5 && !text(a, "game_summary").equals(m[2]); attempt++) {
        Session.perform(a, "touch board " + m[0]);
        for (int i = 0; i < 10; i++) { Session.idle(50); Thread.sleep(50); }
        Session.perform(a, "touch board " + m[1]);
        for (int i = 0; i < 80 && !text(a, "game_summary").equals(m[2]); i++) { Session.idle(50); Thread.sleep(20); }
      }
    }
    Session.perform(a, "tap surrender_button");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The recorder writes on an IO thread: wait (bounded, ~20 s) until the whole game is in the file.
    File replay = new File(a.getFilesDir(), "last-replay-duel");
    for (int i = 0; i < 400 && !(replay.exists() && read(replay).trim().endsWith("0-1")); i++) {
      Session.idle(50);
      Thread.sleep(50);
    }
    return replay;
  }

  static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8); }

  @Test public void aFinishedDuelIsRecordedThenWatchedStepByStep() throws Exception {
    MainActivity a = Session.start().get();
    File replay = playAndSurrender(a);
    // Unpaid, saving the replay offers the purchase instead of opening the document picker.
    Session.perform(a, "tap save_replay_button");
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertNull(shadowOf(a).getNextStartedActivityForResult());
    String pgn = read(replay);
    assertTrue(pgn, pgn.contains("31-26") && pgn.contains("16-21"));

    // A new start of the app: the replays summary lists the game, and it opens in the viewer.
    a = Session.start().get();
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    Session.perform(a, "tap #4");
    await(a, "watch_button");
    Session.perform(a, "tap watch_button");
    await(a, "next_state_button");
    Session.idle(1000);
    String start = text(a, "game_summary");
    Session.perform(a, "tap next_state_button");
    Session.idle(1500);
    String afterOne = text(a, "game_summary");
    assertTrue(start + " / " + afterOne, !start.equals(afterOne));
    assertEquals(1, ((RecyclerView) Session.find(a, "game_log")).getAdapter().getItemCount());
    Session.perform(a, "tap previous_state_button");
    Session.idle(1500);
    assertEquals(start, text(a, "game_summary"));
  }
}
