/*
 * show either builds the activity named by an intent or takes a running one; it idles the main
 * looper, draws the topmost window (a showing dialog, else the activity) into a numbered PNG and
 * prints the texts on screen. tap and find search only views that are shown and at least partly on
 * screen, and nextStarted polls the activities the app starts while letting the looper run. The
 * test chains these steps, and each tap is followed by show of the screen it leads to. The backend
 * is started once for the class and its URLs are passed on through system properties before any
 * test runs.
 */
package com.telvitor.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

/**
 * Starts the app as a first-time user meets it, hosted by Robolectric: the backend stand-in, then
 * the launcher activity; the user agrees to the terms, reads the two guide pages, leaves the VIP
 * offer and reaches the home screen. Prints each screen it reaches and saves a screenshot of each
 * in target/screenshots. Run: mvn -B test-compile exec:exec@launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Shared by every test of the class: started before the first and stopped after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 takes a free port, which baseUrl then carries.
        server = BackendServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        System.setProperty("app.soundsUrl", server.baseUrl() + "changeVoice/sounds/");
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The package manager's launch intent names the launcher activity in its component, which
        // show uses to build it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        // The first screen opens with a dialog, so the agree button is searched in the dialog's
        // window and not in the activity's.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_agree);
        screen = show(nextStarted());
        tap(screen.getWindow().getDecorView(), R.id.tv_next);
        // Both guide pages are one screen; this prints and saves the second page before its next
        // tap starts a new activity.
        show(screen);
        tap(screen.getWindow().getDecorView(), R.id.tv_next);
        screen = show(nextStarted());
        tap(screen.getWindow().getDecorView(), R.id.iv_back);
        screen = show(nextStarted());
        if (!screen.getClass().getSimpleName().equals("HomeActivity")) {
            throw new AssertionError("ended on " + screen.getClass().getSimpleName());
        }
    }

    private static Activity show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity; setup
        // takes the activity through create, start and resume and makes it visible.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /**
     * Numbers the screenshots in the order they are taken; a third shot on HomeActivity is saved
     * as 3-HomeActivity.png.
     */
    private static int shots;

    /** Saves the screen's picture (drawing also brings scrolls up to date) and prints the texts it shows. */
    private static Activity show(Activity activity) throws Exception {
        idle();
        // The latest dialog may belong to an earlier screen, so it counts only while it is still
        // showing.
        boolean dialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        View view = dialog ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // The activity's texts are always collected; a showing dialog's texts follow after a "|
        // dialog:" marker.
        shownTexts(activity.getWindow().getDecorView(), texts);
        if (dialog) {
            texts.add("| dialog:");
            shownTexts(view, texts);
        }
        System.out.println("[start] screen " + activity.getClass().getSimpleName() + ": " + String.join(" ", texts));
        System.out.println("[start] screenshot " + png.getPath());
        return activity;
    }

    private static void shownTexts(View v, List<String> texts) {
        // A hidden view, or one wholly off screen, is skipped along with all of its children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are left out; buttons extend TextView, so their labels are included.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add("[" + ((TextView) v).getText() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shownTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Taps the view with this id that is on screen (a pager keeps its other pages off screen). */
    private static void tap(View root, int id) {
        View found = find(root, id);
        if (found == null) {
            // Reports the id by its resource entry name.
            throw new AssertionError("nothing to tap: " + root.getResources().getResourceEntryName(id));
        }
        System.out.println("[start] tap " + root.getResources().getResourceEntryName(id));
        found.performClick();
        // a second of the app's time, so page scrolls and other animations finish
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View find(View v, int id) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // Depth first: the first shown match in child order wins, even if others share the id.
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next activity the app starts, waiting (up to 20 s) for the backend's answers to arrive. */
    private static Intent nextStarted() throws InterruptedException {
        // 2000 rounds of 10 ms sleep give about 20 s; the sleep lets the backend's threads answer
        // while the main looper is idled between rounds.
        for (int i = 0; i < 2000; i++) {
            idle();
            // Each started intent is taken off Robolectric's record, so it is returned once only.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen opened");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void main(String[] args) {
        // Runs the test class without Maven's test runner, prints the trace of each failure and
        // exits with 0 on success and 1 otherwise.
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("[start] " + (result.wasSuccessful() ? "reached the home screen" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
