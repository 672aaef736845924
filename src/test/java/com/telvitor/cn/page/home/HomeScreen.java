package com.telvitor.cn.page.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.State;

/** The home screen as the tests here drive it: started with notifications allowed, its first voice-pack page loaded. */
final class HomeScreen {

    static State state() {
        try {
            return TestBackend.server().state();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How often the server was called on this API route so far. */
    static int calls(String route) {
        State state = state();
        synchronized (state) {
            return Collections.frequency(state.calls, route);
        }
    }

    /** Logs in by SMS code as the app does; returns the user's id on the server. */
    static long login(String phone) throws Exception {
        TestBackend.login(phone);
        return state().userByPhone(phone).id;
    }

    static HomeActivity start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the app's files go to its files dir
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.idleUntil(() -> list(home) != null && list(home).getChildCount() > 0);
        return home;
    }

    /** The voice-pack list of the selected category. */
    static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.rv_content);
    }

    static View row(HomeActivity home, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(HomeActivity home, int position, int id) {
        row(home, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The image resource a row's view shows. */
    static int icon(HomeActivity home, int position, int id) {
        return shadowOf(((ImageView) row(home, position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger drawn over the view from one height to another, then let go and the scroll settled. */
    static void swipe(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 5, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 55, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private HomeScreen() {
    }
}
