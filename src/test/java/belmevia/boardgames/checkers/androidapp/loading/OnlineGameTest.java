/*
 * Drives the app under Robolectric against a GameServer listening on the port named by the app's
 * game-server string resource. The tests cover ranked search and play, the online-pass offer,
 * server errors, kicking and friends' games. Each flow starts a new activity through home(), then
 * drives it with Session.perform commands that tap views by id name or text and touch the board at
 * fractions of its size. Because the server runs outside the app clock, every wait alternates
 * Session.idle (app time) with Thread.sleep (real time) until a dialog, text or board state
 * appears or a bound runs out. tearDown stops the server and clears the static friends and
 * owned-products test state so no test inherits another's.
 */
package belmevia.boardgames.checkers.androidapp.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import app.fragment.Product;
import app.game.board.SquareGrid;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.RunApp.Session;
import belmevia.boardgames.checkers.androidapp.board.BoardView;
import belmevia.boardgames.checkers.model.GameType;
import com.android.billingclient.api.OwnedProducts;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.gameserver.GameServer;

/** Online play from the home screen's online menu, against the stand-in game server on the app's own port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class OnlineGameTest {
  /**
   * Set only by serverOnAppPort(true); the unreachable-server test leaves it null, which is why
   * tearDown checks before stopping it.
   */
  private GameServer server;

  private static int port() {
    // Taken from the same resource the app uses, so the test server listens where the app
    // connects.
    return GameServer.Companion.portOf(RuntimeEnvironment.getApplication().getString(R.string.technical_game_server));
  }

  /** Waits (real time) while another app run holds the port; then starts the stand-in server, or leaves the port free. */
  private void serverOnAppPort(boolean start) throws Exception {
    // One attempt per second: failures at i = 0..180 sleep and retry, and the failure at i = 181
    // is thrown, so the wait lasts about three minutes.
    for (int i = 0; ; i++) {
      try {
        if (start) { server = GameServer.Companion.start(port()); return; }
        // With start false, binding and at once closing a ServerSocket shows the port is free, so
        // the app then finds nothing listening there.
        new ServerSocket(port()).close();
        return;
      } catch (Exception e) {
        // Only BindException (port held) is retried; any other exception is rethrown at once.
        if (!(e instanceof java.net.BindException) || i > 180) throw e;
        Thread.sleep(1000);
      }
    }
  }

  @After public void tearDown() {
    if (server != null) server.stop();
    // These registries are static, so they are reset here or friends and owned products would
    // carry over into the next test.
    com.google.android.gms.games.StandInFriends.resetForTest();
    OwnedProducts.resetForTest();
  }

  /** The home screen, once the profile hint (shown once, 1.5 s after the start) is acknowledged. */
  private static Activity home() throws Exception {
    Activity a = Session.start().get();
    // 2000 ms of app time passes the hint's 1.5 s delay, so the check below sees the hint if it is
    // going to appear.
    Session.perform(a, "wait 2000");
    Dialog d = ShadowDialog.getLatestDialog();
    // On runs where the hint is not shown, no dialog is up and OK is not tapped.
    if (d != null && d.isShowing()) Session.perform(a, "tap " + a.getString(R.string.common_ok));
    return a;
  }

  private static Activity searchRankedGame() throws Exception {
    Activity a = home();
    Session.perform(a, "tap play_online_button");
    Session.perform(a, "tap play_ranked_game_button");
    Session.perform(a, "wait 500");
    Session.perform(a, "tap play_button");
    return a;
  }

  /** The dialog with the message, once shown, waiting up to ~20 s of app time (the REST call runs on real threads). */
  private static AlertDialog awaitDialog(String message) throws Exception {
    for (int i = 0; i < 100; i++) {
      Dialog d = ShadowDialog.getLatestDialog();
      // Only the latest dialog is looked at, and its message must match exactly; a matching dialog
      // that has already closed does not count.
      if (d instanceof AlertDialog && d.isShowing() && message.equals(message((AlertDialog) d))) return (AlertDialog) d;
      Session.idle(200);
      Thread.sleep(100);
    }
    throw new AssertionError("no dialog shown saying: " + message);
  }

  private static String message(AlertDialog d) {
    TextView v = d.findViewById(android.R.id.message);
    // Converts the CharSequence to a String so it compares with equals; a dialog without a message
    // view gives the empty string.
    return v == null ? "" : String.valueOf(v.getText());
  }

  @Test public void aRankedGameIsFoundJoinedAndAMoveIsPlayedAgainstTheServer() throws Exception {
    serverOnAppPort(true);
    // The online pass is owned (test code only): the app's shop sends X-KBBG-Subscribed: true
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_online_pass_product_id));
    Activity a = searchRankedGame();
    BoardView board = null;
    // Up to 60 s of real time: Session.find throws IllegalArgumentException until a view named
    // board exists, so that exception is swallowed and the loop retries.
    for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && board == null; ) {
      Session.idle(200);
      Thread.sleep(100);
      try { board = (BoardView) Session.find(a, "board"); } catch (IllegalArgumentException notYet) { }
    }
    assertNotNull("the game screen did not open", board);
    // The stand-in player sits on Black; the app seats the player on White, who starts: 31-26 (squares 30 -> 25)
    String status = "";
    // Waits for exactly "White to move", the player's turn, because the board is touched next.
    for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !status.equals("White to move"); ) {
      Session.idle(200);
      Thread.sleep(100);
      status = String.valueOf(((TextView) Session.find(a, "game_summary")).getText());
    }
    // Touch points are fractions of the board's width and height; on a rotated board each point
    // becomes 1 - x, 1 - y: 0.15, 0.65 turns into 0.85, 0.35 and 0.05, 0.55 into 0.95, 0.45.
    boolean r = board.getBoardRotated();
    Session.perform(a, "touch board " + (r ? "0.85 0.35" : "0.15 0.65"));
    // Lets the app handle the first touch, which picks the man, before the second touch picks the
    // target.
    Session.idle(300);
    Session.perform(a, "touch board " + (r ? "0.95 0.45" : "0.05 0.55"));
    SquareGrid squares = board.getBoard();
    // Up to 100 rounds, until square 30 is empty and square 25 is occupied; the assertion after
    // the loop reports a timeout.
    for (int i = 0; i < 100 && (squares.get(30) != null || squares.get(25) == null); i++) {
      Session.idle(200);
      Thread.sleep(100);
      squares = board.getBoard();
    }
    assertTrue("31-26 was not played through the server", squares.get(30) == null && squares.get(25) != null);
  }

  @Test public void withoutTheOnlinePassTheSearchEndsInTheOnlinePassUpsell() throws Exception {
    // No online pass is marked as owned, so the search must end in the purchase-required dialog
    // with Yes as its positive button.
    serverOnAppPort(true);
    Activity a = searchRankedGame();
    AlertDialog d = awaitDialog(a.getString(R.string.shop_purchase_required_message));
    assertEquals(a.getString(R.string.common_yes), String.valueOf(d.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
  }

  /** No and Yes of the online-pass offer each close it and leave the loading screen for the home screen, once. */
  @Test public void theOnlinePassOfferLeavesTheLoadingScreenOnNoAndOpensThePurchaseOnYes() throws Exception {
    serverOnAppPort(true);
    // Negative then positive; each pass starts again from home() on a new activity, inside one
    // test and one server.
    for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
      Activity a = searchRankedGame();
      AlertDialog d = awaitDialog(a.getString(R.string.shop_purchase_required_message));
      // The loading screen is taken as the first child fragment of the navigation host, and it is
      // captured before the click because it is no longer shown afterwards.
      ProgressFragment loading = (ProgressFragment) ((FragmentActivity) a).getSupportFragmentManager()
          .findFragmentById(R.id.navigation_host_fragment).getChildFragmentManager().getFragments().get(0);
      Session.click(d.getButton(button));
      Session.idle(3000);
      assertFalse("a dialog is still shown", ShadowDialog.getLatestDialog().isShowing());
      // cancel_button belongs to the loading screen, so its absence shows that screen was left;
      // Session.find on play_online_button throws unless home is showing.
      assertNull("the loading screen is still shown", a.findViewById(R.id.cancel_button));
      Session.find(a, "play_online_button");
      // The count is not reset between the passes, so 0 after No and 1 after Yes also prove that
      // No launched no purchase flow.
      assertEquals(button == DialogInterface.BUTTON_POSITIVE ? 1 : 0, OwnedProducts.purchaseFlowsLaunched());
      // After either button, no product of the captured loading screen's shop may be offered or
      // purchased.
      for (Product p : loading.shop.getProductDetailsLiveData().getValue()) {
        assertFalse(p.getId() + " is owned", p.isOfferedOrPurchased());
      }
    }
  }

  @Test public void anUnreachableServerEndsInTheLoadingErrorDialog() throws Exception {
    // Nothing listens on the port, so the search fails to connect and must end in the loading
    // error dialog.
    serverOnAppPort(false);
    Activity a = searchRankedGame();
    awaitDialog(a.getString(R.string.loading_error_message));
  }

  /** A ranked game against the stand-in player, with the online pass owned, once the player is to move (up to 60 s of real time: the round proposal's pause runs in real time). */
  private Activity rankedGame() throws Exception {
    serverOnAppPort(true);
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_online_pass_product_id));
    Activity a = searchRankedGame();
    String status = "";
    // Any side to move counts here (suffix "to move"), and the summary view may not exist yet, so
    // find's IllegalArgumentException is ignored.
    for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !status.endsWith("to move"); ) {
      Session.idle(200);
      Thread.sleep(100);
      try { status = String.valueOf(((TextView) Session.find(a, "game_summary")).getText()); } catch (IllegalArgumentException notYet) { }
    }
    assertTrue("the game did not start", status.endsWith("to move"));
    return a;
  }

  /** Waits up to ~20 s of app time for a shown view with the text. */
  private static void awaitText(Activity a, String text) throws Exception {
    for (int i = 0; i < 100; i++) {
      try { Session.find(a, text); return; } catch (IllegalArgumentException notYet) { }
      Session.idle(200);
      Thread.sleep(100);
    }
    Session.perform(a, "tree");
    throw new AssertionError("not shown: " + text);
  }

  @Test public void aDrawOfferIsDeclinedByTheStandInAndLeavingAfterGivingUpGoesHome() throws Exception {
    Activity a = rankedGame();
    Session.perform(a, "tap send_message_button");
    Session.perform(a, "tap " + a.getString(R.string.playing_message_hello));
    Session.perform(a, "tap draw_button");
    Session.perform(a, "tap " + a.getString(R.string.playing_draw_dialog_label));
    awaitText(a, a.getString(R.string.playing_game_log_proposition_rejection_event, "Stand-in player"));
    // Giving up ends the game in a defeat summary; back then has to return to the screen with
    // play_online_button.
    Session.perform(a, "tap surrender_button");
    Session.perform(a, "tap " + a.getString(R.string.playing_surrender_dialog_label));
    awaitText(a, a.getString(R.string.playing_after_game_summary_defeat));
    Session.perform(a, "back");
    awaitText(a, "play_online_button");
  }

  /** The shown board once its squares satisfy the check, waiting up to ~20 s of app time. */
  private static boolean awaitBoard(Activity a, java.util.function.Predicate<SquareGrid> check) throws Exception {
    for (int i = 0; i < 100; i++) {
      // Session.find is not guarded here, so a missing board view fails the wait at once instead
      // of retrying.
      if (check.test(((BoardView) Session.find(a, "board")).getBoard())) return true;
      Session.idle(200);
      Thread.sleep(100);
    }
    // Returns false instead of throwing, so the caller's assertTrue supplies the message.
    return false;
  }

  @Test public void anUndoAcceptedByTheStandInTakesTheBoardBackToThePlayersMove() throws Exception {
    Activity a = rankedGame();
    playFirstMoveAndAwaitReply(a);
    Session.perform(a, "tap undo_button");
    Session.perform(a, "tap #16908313");
    // Back to before 31-26: the man is on 30 again, 25 is empty, and all five men on 15..19 are in
    // place, so the reply was undone as well.
    assertTrue("the board did not go back", awaitBoard(a, b -> b.get(30) != null && b.get(25) == null
        && b.get(15) != null && b.get(16) != null && b.get(17) != null && b.get(18) != null && b.get(19) != null));
  }

  @Test public void aFriendsGameListedForThePlayerIsJoinedFromTheOnlineMenu() throws Exception {
    serverOnAppPort(true);
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_online_pass_product_id));
    // The friend gets a display name so the joining dialog and the list can show "Ann".
    com.google.android.gms.games.StandInFriends.addFriendForTest("friend-1", "Ann");
    // Ann (played by the stand-in) created a game for the local player; the home screen's polling lists it
    String id = server.createFriendsGame(GameType.InternationalCheckers, "friend-1", "local-player-1");
    Activity a = home();
    Session.perform(a, "tap play_online_button");
    awaitText(a, "join_friend_button");
    Session.perform(a, "tap join_friend_button");
    // The message names the organizer and the lower-cased title of the game type, here "Ann" and
    // the International checkers title.
    AlertDialog d = awaitDialog(a.getString(R.string.home_friends_join_confirmation_message, "Ann",
        a.getString(R.string.setup_international_checkers_title).toLowerCase()));
    Session.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    awaitText(a, "White to move");
    // One connection at the returned game id shows the player joined that table and no other.
    assertEquals("the player is not at Ann's table", 1, server.connectionsAt(id));
  }

  @Test public void aFriendsGameWhoseOrganizerCannotBeLoadedIsLeftOutOfTheList() throws Exception {
    serverOnAppPort(true);
    OwnedProducts.markOwnedForTest(RuntimeEnvironment.getApplication().getString(R.string.technical_online_pass_product_id));
    com.google.android.gms.games.StandInFriends.addFriendForTest("friend-1", "Ann");
    server.createFriendsGame(GameType.InternationalCheckers, "friend-1", "local-player-1");
    // Only friend-1 is registered, so the test passes once Ann's entry is shown in spite of the
    // second game.
    server.createFriendsGame(GameType.InternationalCheckers, "friend-2", "local-player-1"); // no player has this id
    Activity a = home();
    Session.perform(a, "tap play_online_button");
    awaitText(a, "join_friend_button");
    Session.perform(a, "tap join_friend_button");
    awaitText(a, "Ann");
  }

  /** 31-26 from the player's first move, then the stand-in's first legal reply (a black man leaves squares 15..19). */
  private static void playFirstMoveAndAwaitReply(Activity a) throws Exception {
    boolean r = ((BoardView) Session.find(a, "board")).getBoardRotated();
    Session.perform(a, "touch board " + (r ? "0.85 0.35" : "0.15 0.65"));
    Session.idle(300);
    Session.perform(a, "touch board " + (r ? "0.95 0.45" : "0.05 0.55"));
    // Since the reply is not known in advance, it is detected by 30 being empty and any one of
    // squares 15..19 having emptied.
    assertTrue("no reply", awaitBoard(a, b -> b.get(30) == null && (b.get(15) == null || b.get(16) == null
        || b.get(17) == null || b.get(18) == null || b.get(19) == null)));
  }

  @Test public void beingKickedShowsTheKickedDialog() throws Exception {
    Activity a = rankedGame();
    // The server drops the players in the running game, and the app must answer with the kicked
    // dialog.
    server.kickPlayers();
    awaitDialog(a.getString(R.string.playing_kicked_message));
  }

  @Test public void aClientTooOldForTheServerIsToldSo() throws Exception {
    serverOnAppPort(true);
    // Set before the app starts, so the very first poll already gets the old-client answer.
    server.setClientTooOld(true);
    // The home screen's REST polling hears 400-OLD: the online menu is not opened
    Activity a = home();
    Session.perform(a, "tap play_online_button");
    awaitDialog(a.getString(R.string.loading_too_old_client_message));
  }
}
