/*
 * Plays local two-player games through the UI and checks the game's state as read from the
 * GameFragment's view model, not from the screen. startADuel opens a duel and waits for Whites to
 * move. Each test then touches square centers through play(), accepts prompts with confirm(), and
 * waits with await() for a state predicate such as toMove. await locates the GameFragment on every
 * round by searching the fragment tree, so it works wherever that fragment is nested.
 */
package belmevia.boardgames.checkers.androidapp.playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.game.board.Side;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.RunApp.Session;
import belmevia.boardgames.checkers.androidapp.board.BoardView;
import belmevia.boardgames.checkers.model.DefinitionsKt;
import evaluation.Evaluated;
import evaluation.NextMoveExpected;
import evaluation.RoundEnded;
import java.util.ArrayDeque;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Two players on one device: the home screen's "play vs self" button, then an International checkers game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class DuelTest {
  /**
   * Taken from the model's definitions so comparisons use the same Side values as the game states.
   */
  static final Side WHITES = DefinitionsKt.getWhites(), DARKS = DefinitionsKt.getDarks();
  Activity a;

  @Before public void startADuel() throws Exception {
    a = Session.start().get();
    // The host plays looping music as an hour-long clip, so its loop never comes round in the test
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    Session.perform(a, "tap play_vs_self_button");
    Session.perform(a, "tap play_button");
    // Every test starts from this point: a fresh game with Whites to move.
    await(s -> toMove(s, WHITES));
  }

  @Test public void eachSidePlaysInTurnOnTheSameBoard() throws Exception {
    play(31, 27);
    NextMoveExpected s = (NextMoveExpected) await(x -> toMove(x, DARKS));
    // 27 now holds the white man just moved; after the dark reply from 19, square 19 must be
    // empty.
    assertEquals(WHITES, s.getBoard().get(27).getSide());
    play(19, 24);
    s = (NextMoveExpected) await(x -> toMove(x, WHITES));
    assertEquals(DARKS, s.getBoard().get(24).getSide());
    assertEquals(null, s.getBoard().get(19));
  }

  @Test public void anUndoProposedByOneSideIsAcceptedByTheOther() throws Exception {
    play(31, 27);
    await(s -> toMove(s, DARKS));
    Session.perform(a, "tap undo_button");
    // Accepts the undo for the other side, since both sides play on this one device.
    confirm();
    NextMoveExpected s = (NextMoveExpected) await(x -> toMove(x, WHITES));
    // The undo puts the man back on 31 and empties 27, with Whites to move again.
    assertEquals(WHITES, s.getBoard().get(31).getSide());
    assertEquals(null, s.getBoard().get(27));
  }

  @Test public void anAgreedDrawShowsTheSummaryStoresADuelResultAndAnotherRoundFollows() throws Exception {
    // A draw is offered before any move; confirm accepts it.
    Session.perform(a, "tap draw_button");
    confirm();
    await(s -> s instanceof RoundEnded);
    // Gives the after-game summary time to appear once the state is RoundEnded.
    Session.idle(1000);
    View summary = Session.find(a, "after_game_summary");
    assertEquals("Draw", ((TextView) summary.findViewById(R.id.result_text)).getText().toString());
    // Opens the app's own database read-only; its first row must read Duel, AgreedDraw and a SQL
    // null winner, which getString returns as null and the concatenation prints as "null".
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("database").getPath(), null, SQLiteDatabase.OPEN_READONLY);
         Cursor c = db.rawQuery("SELECT game_mode, end_reason, winning_side FROM round_results", null)) {
      assertTrue(c.moveToNext());
      assertEquals("Duel AgreedDraw null", c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
    }
    // Replay must start another round with Whites to move.
    Session.click(summary.findViewById(R.id.replay_button));
    await(s -> toMove(s, WHITES));
  }

  @Test public void anUnfinishedDuelResumesFromTheHomeScreen() throws Exception {
    play(31, 27);
    await(s -> toMove(s, DARKS));
    // The resume file is written on the IO dispatcher, in real time
    java.io.File resumeFile = new java.io.File(a.getFilesDir(), "last-game-duel");
    // Up to 400 × 50 ms = 20 s of app time, until the file is non-empty; length() also returns 0
    // while the file does not exist.
    for (int i = 0; i < 400 && resumeFile.length() == 0; i++) Session.idle(50);
    Session.perform(a, "tap back_button");
    // Leaving the game asks for confirmation first.
    confirm();
    // Back home, the profile hint shows first: acknowledge it
    Session.idle(2000);
    confirm();
    // Session.find throws if the icon is missing; isShown also requires it to be visible.
    assertTrue(Session.find(a, "resume_self_game_icon").isShown());
    Session.perform(a, "tap play_vs_self_button");
    // Accepts resuming; the restored game must have Darks to move and the white man still on 27.
    confirm();
    NextMoveExpected s = (NextMoveExpected) await(x -> toMove(x, DARKS));
    assertEquals(WHITES, s.getBoard().get(27).getSide());
  }

  /** Taps the source square, then the target square, of the board. */
  void play(int from, int to) throws Exception {
    BoardView board = (BoardView) Session.find(a, "board");
    // Each square is touched at the exact center of its rectangle, given as a fraction of the
    // board's width and height, so the touch does not depend on rotation or screen size.
    for (int square : new int[] {from, to}) {
      Rect r = board.squareRect(square);
      Session.perform(a, "touch board " + r.exactCenterX() / board.getWidth() + " " + r.exactCenterY() / board.getHeight());
    }
  }

  static void confirm() {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // 100 ms of app time lets the app act on the click before the test continues.
    Session.idle(100);
  }

  static boolean toMove(Evaluated s, Side side) {
    // Any state other than NextMoveExpected gives false; otherwise it is enough that the side is
    // one of the active sides.
    return s instanceof NextMoveExpected && ((NextMoveExpected) s).getActiveSides().contains(side);
  }

  /** The game's state once it matches, waiting up to ~20 s of app time (the game's timers run on real time). */
  Evaluated await(Predicate<Evaluated> expected) {
    for (int i = 0; i < 400; i++) {
      GameFragment f = gameFragment();
      // The state is tested only once the fragment has a view, and it is read again for the return
      // value.
      if (f != null && f.getView() != null && expected.test(f.getViewModel().getGame().getStates().getValue())) {
        return f.getViewModel().getGame().getStates().getValue();
      }
      Session.idle(50);
    }
    throw new AssertionError("state not reached: " + gameFragment().getViewModel().getGame().getStates().getValue());
  }

  GameFragment gameFragment() {
    // Breadth-first search: top-level fragments are queued, and each polled one adds its children,
    // so a GameFragment nested under a host is found; null if none exists.
    ArrayDeque<Fragment> fragments = new ArrayDeque<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
    while (!fragments.isEmpty()) {
      Fragment f = fragments.poll();
      if (f instanceof GameFragment) return (GameFragment) f;
      fragments.addAll(f.getChildFragmentManager().getFragments());
    }
    return null;
  }
}
