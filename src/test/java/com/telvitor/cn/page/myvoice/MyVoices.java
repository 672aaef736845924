package com.telvitor.cn.page.myvoice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvitor.cn.MyApplication;
import com.telvitor.cn.DubTab;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.home.viewmodel.HomeRepository;
import com.telvitor.cn.page.voicechange.viewmodel.VoiceChangeRepository;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.State;

/**
 * What the tests of the my-voices tab share: the backend stand-in, logging in, saving and collecting the way the app
 * does, and the tab as the user opens and reads it.
 */
final class MyVoices {

    /** Before each test: files on the external storage, a player that plays, no reload signal left over. */
    static void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // every file the player is given plays for 3 s (the host has no decoder)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // the reload signals are static: none is left over from another test
        MyApplication.isAddChangeVoice = false;
        MyApplication.isCollectVoice = false;
        forgetFileProviderRoots();
    }

    /**
     * After each test: FileProvider keeps the roots of the first context it served in a static cache, while every test
     * has other directories, so none is left for the next test.
     */
    static void tearDown() {
        forgetFileProviderRoots();
    }

    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static State state() throws Exception {
        return TestBackend.server().state();
    }
    /** Saves a voice as the voice-change screen does: the audio uploaded, then the save request. Returns its URL. */
    static String save(String name, byte[] audio) throws Exception {
        String key = "voices/mine/" + System.nanoTime() + ".wav";
        synchronized (state()) {
            state().objects.put(key, audio);
        }
        String url = TestBackend.server().baseUrl() + "cos/" + key;
        VoiceChangeRepository repo = new VoiceChangeRepository();
        repo.saveSounds(name, url, 3);
        TestBackend.idleUntil(() -> repo.saveFlag.getValue() != null);
        assertTrue(repo.saveFlag.getValue());
        return url;
    }

    static byte[] audio(String text) {
        return ("RIFF" + text).getBytes(StandardCharsets.UTF_8);
    }

    /** Collects a voice-pack sound as the home list does. */
    static void collect(int soundId) throws Exception {
        HomeRepository repo = new HomeRepository();
        repo.collectSound(soundId, true);
        TestBackend.idleUntil(() -> repo.collectFlag.getValue() != null);
        assertTrue(repo.collectFlag.getValue());
    }

    /**
     * Starts the home screen and taps the my-voices item of the bottom bar, then the tab (0 saved, 1 collected). The
     * screens started on the way (the permission request) are passed over.
     */
    static HomeActivity open(int tab) throws Exception {
        HomeActivity home = DubTab.home(TestBackend.server());
        tap(home.findViewById(R.id.action_my_voice));
        showTab(home, tab);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // passed over
        }
        return home;
    }

    /** Taps the title of a tab (0 saved, 1 collected) on the my-voices page. */
    static void showTab(HomeActivity home, int tab) {
        SlidingTabLayout tabs = home.findViewById(R.id.tab_layout);
        tap((View) tabs.getTitleView(tab).getParent());
    }

    /** Taps a view and lets a second pass, so that the pagers end their scroll. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The fragment of one tab (the tabs are the my-voices page's children). */
    static <T extends Fragment> T tab(HomeActivity home, Class<T> tab) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return tab.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(child)) return tab.cast(child);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Waits until the page's list holds n rows, shown or not. */
    static RecyclerView held(View page, int n) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.rv_my_voice);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** The list scrolled to its last row and come to rest there, as when a finger lets go. */
    static void restAtEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.smoothScrollBy(0, -1);
        list.stopScroll();
    }

    /** The page of one tab. */
    static View page(HomeActivity home, Class<? extends Fragment> tab) {
        return tab(home, tab).getView();
    }

    /** Waits until the page's list shows n rows. */
    static RecyclerView rows(View page, int n) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.rv_my_voice);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    /** The row at position i as the list shows it now. */
    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the row's play button shows the pause icon. */
    static boolean playing(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_pause;
    }

    private MyVoices() {
    }
}
