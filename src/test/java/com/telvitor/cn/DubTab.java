package com.telvitor.cn;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.home.fragment.DubFragment;
import com.telvitor.cn.service.RecordService;
import com.telvitor.cn.view.LoadingDialog;
import com.telvitor.cn.viewmodel.PublicApiViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.BackendServer;
import stub.server.State;

/**
 * The dub tab of the home screen as a user reaches it: logged in by SMS code, the runtime
 * permissions granted, the real-name check passed; and the main looper's clock moved on for the
 * stand-ins that pace themselves (recognizer, timers, delayed posts).
 */
public final class DubTab {
    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS};

    /**
     * The home screen of a logged-in user whom the server knows as real-named, with the
     * permissions granted; returns once the dub tab has the server's real-name answer. The
     * recording service the home screen asks for is started as the system would.
     */
    public static HomeActivity open(BackendServer server, String phone) throws InterruptedException {
        // a device whose external storage is mounted: the app's working files go to its files dir
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TestBackend.login(phone);
        synchronized (server.state()) {
            server.state().userByPhone(phone).idVerified = true;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        HomeActivity home = home(server);
        PublicApiViewModel api = new ViewModelProvider(dub(home)).get(PublicApiViewModel.class);
        TestBackend.idleUntil(() -> Boolean.TRUE.equals(api.realNameFlag().getValue()));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null && RecordService.class.getName().equals(service.getComponent().getClassName())) {
            Robolectric.buildService(RecordService.class, service).create().startCommand(0, 1);
        }
        return home;
    }

    /**
     * Starts the home screen and waits for the dub tab and its first voice-pack page (whose loading
     * dialog then closes), so that the dialogs a test opens come after it.
     */
    public static HomeActivity home(BackendServer server) throws InterruptedException {
        int before = calls(server).size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.idleUntil(() -> dub(home) != null && dub(home).getView() != null
                && calls(server).subList(before, calls(server).size()).contains("/apps/change/voice/public/sounds")
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing()));
        return home;
    }

    public static DubFragment dub(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DubFragment) {
                return (DubFragment) f;
            }
        }
        return null;
    }

    /** Taps the dub tab's view with this id. */
    public static void tap(HomeActivity home, int id) {
        dub(home).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at position, scrolled into place and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Moves the main looper's clock on in 50 ms steps until done holds, failing after 20 s of real time. */
    public static void advanceUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The API routes the server was called on so far. */
    public static List<String> calls(BackendServer server) {
        State state = server.state();
        synchronized (state) {
            return new ArrayList<>(state.calls);
        }
    }
}
