package belmevia.boardgames.checkers.androidapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import stubs.gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from the command line with Robolectric as its host: installs it as a fresh install, starts
 * MainActivity, then carries out the user's input (arguments, or stdin lines when there are none):
 * {@code tap ID|#NUMBER|TEXT}, {@code menu ID}, {@code touch ID FX FY}, {@code drag ID FX1 FY1 FX2 FY2} (fractions of the
 * view's size), {@code back}, {@code wait MS}, {@code shot FILE.png}, {@code tree}, and set-ups of the stand-ins: {@code friend ID NAME},
 * {@code invited-by ID GAMETYPE}. Not a test: run it with
 * {@code mvn -q test-compile exec:exec@run-app -Dapp.input="tap play_vs_ai;wait 500;shot target/app.png"}.
 */
public class RunApp {
  public static void main(String[] args) throws Exception {
    List<String> input = new ArrayList<>();
    String prop = System.getProperty("app.input", "");
    if (args.length > 0) input.addAll(Arrays.asList(String.join(" ", args).split(";")));
    else if (!prop.isBlank()) input.addAll(Arrays.asList(prop.split(";")));
    else {
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = in.readLine()) != null; ) input.add(line);
    }
    System.setProperty("app.commands", String.join("\n", input));
    Result r = JUnitCore.runClasses(Session.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.out.println(r.wasSuccessful() ? "app ran OK" : "app FAILED");
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public static class Session {
    private ActivityController<MainActivity> controller;
    /** The stand-in game server this run started, if any. */
    static GameServer server;

    @Test public void run() throws Exception {
      // The stand-in game server (stubs/server) on the port of the app's own technical_game_server setting
      try {
        server = GameServer.Companion.start(GameServer.Companion.portOf(
            RuntimeEnvironment.getApplication().getString(R.string.technical_game_server)));
      } catch (Exception e) { // a second app run at the same time holds the port
        if (!(e instanceof java.net.BindException)) throw e;
        System.out.println("stand-in game server not started, its port is taken: " + e.getMessage());
      }
      try {
        controller = start();
        for (String line : System.getProperty("app.commands", "").split("\n")) {
          if (line.isBlank()) continue;
          System.out.println("> " + line.trim());
          perform(controller.get(), line);
        }
      } finally {
        if (server != null) server.stop();
      }
    }

    /** The host's part: a fresh install (first install time = now), the startup provider, then MainActivity. */
    public static ActivityController<MainActivity> start() {
      String pkg = RuntimeEnvironment.getApplication().getPackageName();
      PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg);
      info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
      Robolectric.setupContentProvider(InitializationProvider.class, pkg + ".androidx-startup");
      // The host has no media decoder: every sound is a silent clip that does not end within a run
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE / 2, 0));
      ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
      idle(100);
      return c;
    }

    /** Carries out one line of the user's input on the activity. */
    public static void perform(Activity a, String line) throws Exception {
      String[] w = line.trim().split("\\s+");
      switch (w[0]) {
        case "tap": click(find(a, String.join(" ", Arrays.copyOfRange(w, 1, w.length)))); break;
        case "menu": shadowOf(a).clickMenuItem(id(a, w[1])); break;
        case "touch": swipe(find(a, w[1]), f(w[2]), f(w[3]), f(w[2]), f(w[3])); break;
        case "drag": swipe(find(a, w[1]), f(w[2]), f(w[3]), f(w[4]), f(w[5])); break;
        case "back": a.onBackPressed(); break;
        case "wait": idle(Long.parseLong(w[1]), 2); return;
        case "shot": System.out.println("screenshot: " + shot(a, new File(w[1])).getAbsolutePath()); break;
        case "tree": dump(root(a), ""); break;
        // Set-ups of the stand-ins: add a Play Games friend, a friend's game for the player
        case "friend": com.google.android.gms.games.StandInFriends.addFriendForTest(w[1], String.join(" ", Arrays.copyOfRange(w, 2, w.length))); break;
        case "invited-by": server.createFriendsGame(belmevia.boardgames.checkers.model.GameType.valueOf(w[2]), w[1], "local-player-1"); break;
        default: throw new IllegalArgumentException("unknown input: " + w[0]);
      }
      idle(50);
    }

    /** Lets app time pass on the main looper, giving background work real time too. */
    public static void idle(long ms) { idle(ms, 0); }

    /**
     * The same, in at least 1/{@code slowdown} of the app time in real time (none when 0): the work on
     * Dispatchers.Default (the connection, the round start, the bot) runs on real time.
     */
    static void idle(long ms, int slowdown) {
      long start = System.currentTimeMillis();
      for (long t = 0; t <= ms; t += 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        SystemClock.sleep(0);
        long behind = slowdown == 0 ? 0 : t / slowdown - (System.currentTimeMillis() - start);
        try { Thread.sleep(Math.max(2, behind)); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
      }
    }

    static float f(String s) { return Float.parseFloat(s); }

    static int id(Activity a, String name) {
      int id = name.startsWith("#") ? Integer.parseInt(name.substring(1)) : a.getResources().getIdentifier(name, "id", a.getPackageName());
      if (id == 0) throw new IllegalArgumentException("no id named " + name);
      return id;
    }

    /** The shown dialog's window if there is one (input goes to it), else the activity's. */
    static View root(Activity a) {
      Dialog d = ShadowDialog.getLatestDialog();
      return d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    /** A shown view by its id name, else by its text: in a shown dialog first, then in the activity. */
    public static View find(Activity a, String key) {
      int id = key.startsWith("#") ? Integer.parseInt(key.substring(1)) : a.getResources().getIdentifier(key, "id", a.getPackageName());
      View v = null;
      for (View root : new View[] {root(a), a.getWindow().getDecorView()}) {
        if (v == null && id != 0) v = search(root, x -> x.getId() == id);
        if (v == null) v = search(root, x -> x instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) x).getText())));
      }
      if (v == null) throw new IllegalArgumentException("no shown view with id or text: " + key);
      return v;
    }

    interface Match { boolean test(View v); }

    static View search(View v, Match m) {
      if (!v.isShown()) return null;
      if (m.test(v)) return v;
      if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View r = search(((ViewGroup) v).getChildAt(i), m);
        if (r != null) return r;
      }
      return null;
    }

    public static void click(View v) {
      while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
      v.performClick();
    }

    /**
     * A gesture of ten steps 50 ms of app time apart. Robolectric's choreographer is paused meanwhile, so frames keep
     * to app time: unpaused, it moves the clock on by a whole running animation within one step, which could pass
     * the long-press timeout and turn a drag into a long press.
     */
    static void swipe(View v, float fx1, float fy1, float fx2, float fy2) {
      float x1 = fx1 * v.getWidth(), y1 = fy1 * v.getHeight(), x2 = fx2 * v.getWidth(), y2 = fy2 * v.getHeight();
      ShadowChoreographer.setPaused(true);
      long t0 = SystemClock.uptimeMillis();
      v.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, x1, y1, 0));
      for (int i = 1; i <= 10; i++) {
        idle(10);
        v.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
      }
      v.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
      ShadowChoreographer.setPaused(false);
    }

    public static File shot(Activity a, File file) throws Exception {
      View root = a.getWindow().getDecorView();
      Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(b);
      root.draw(canvas);
      View top = root(a);
      if (top != root) { // a dialog: drawn over the activity, centred
        canvas.drawColor(0x99000000);
        canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
        top.draw(canvas);
      }
      if (file.getParentFile() != null) file.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
      return file;
    }

    static void dump(View v, String indent) {
      String name = v.getId() > 0 ? " #" + idName(v) : "";
      String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
      String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
      System.out.println(indent + v.getClass().getSimpleName() + name + text + vis);
      if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup)
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static String idName(View v) {
      try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return String.valueOf(v.getId()); }
    }
  }
}
