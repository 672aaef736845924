/*
 * Drives the dub tab's local-audio dialog under Robolectric. A content provider is registered for
 * the MediaStore authority and serves the device's audio rows, and the tests capture the newest
 * shadowed MediaPlayer. Each test adds rows to the provider and opens the dialog as a logged-in
 * phone through DubTab. It then checks what is listed, what plays on a tap and what the confirm
 * button does. The backend server starts once for the class and both tests share it.
 */
package com.telvitor.cn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvitor.cn.DubTab;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.voicechange.VoiceChangeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stub.server.BackendServer;

/** Picking a local audio file from the dub tab: LocalAudioDialog over the device's MediaStore audio. */
@RunWith(RobolectricTestRunner.class)
public class LocalAudioDialogTest {

    /**
     * Started once in backend() and shared by both tests; each test logs in with its own phone
     * number.
     */
    private static BackendServer server;
    /**
     * The shadow of the most recently created MediaPlayer, set by the create listener in
     * mediaPlayer(); null until the dialog makes one.
     */
    private ShadowMediaPlayer player;

    /** The device's MediaStore audio table: the rows given, whatever the query. */
    public static class DeviceAudio extends ContentProvider {
        /**
         * Columns are in the order query() reads them by index: title, duration in ms as text,
         * file path. Tests add rows after the provider is built, and each query sees the rows
         * present at that moment.
         */
        final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns a new cursor on each call, so the caller can move or close it without
            // touching rows. Projection, selection and sort order are ignored, so every query gets
            // all rows.
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
            for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
                copy.addRow(new Object[]{rows.getString(0), rows.getString(1), rows.getString(2)});
            }
            return copy;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.server();
    }

    @Before
    public void mediaPlayer() {
        // Every data source reports a 1000 ms duration and no preparation delay, so playback can
        // start without decoding real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    /**
     * Registering under MediaStore.AUTHORITY sends resolver queries on MediaStore URIs to this
     * provider; each test calls it once, before opening the dialog.
     */
    private static DeviceAudio deviceAudio() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(DeviceAudio.class).create(info).get();
    }

    private static LocalAudioDialog openDialog(String phone) throws Exception {
        HomeActivity home = DubTab.open(server, phone);
        DubTab.tap(home, R.id.rl_audio_change);
        // After the tap, the dialog is expected to be the latest one shown and already showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LocalAudioDialog);
        assertTrue(dialog.isShowing());
        return (LocalAudioDialog) dialog;
    }

    @Test
    public void theSupportedAudioIsListedPlayedOnTapAndOpensTheVoiceChangeScreen() throws Exception {
        File wav = File.createTempFile("song", ".wav");
        wav.deleteOnExit();
        // A real file of 44 bytes, the size of a canonical WAV header, so this row's path exists
        // on disk.
        Files.write(wav.toPath(), new byte[44]);
        DeviceAudio audio = deviceAudio();
        // Three rows: a 180 s MP3, a 3 s WAV and a 2 s FLAC; only the WAV row is expected in the
        // list below.
        audio.rows.addRow(new Object[]{"长歌", "180000", "/storage/emulated/0/Music/long.mp3"});
        audio.rows.addRow(new Object[]{"短歌", "3000", wav.getPath()});
        audio.rows.addRow(new Object[]{"无损", "2000", "/storage/emulated/0/Music/lossless.flac"});
        LocalAudioDialog dialog = openDialog("13300133001");

        RecyclerView list = dialog.findViewById(R.id.rv_audio);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = DubTab.row(list, 0);
        assertEquals("短歌", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_no_data).getVisibility());

        row.findViewById(R.id.rl_root).performClick();
        // Playback starts asynchronously, so the looper is advanced until the captured player
        // reaches STARTED.
        DubTab.advanceUntil(() -> player != null && player.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(wav.getPath()), player.getDataSource());
        // The row is fetched again after the tap; its blue background marks it as the chosen
        // audio.
        assertEquals(R.drawable.bg_voice_blue,
                shadowOf(DubTab.row(list, 0).findViewById(R.id.rl_root).getBackground()).getCreatedFromResId());

        dialog.findViewById(R.id.ll_change_voice).performClick();
        Intent next = TestBackend.nextStarted();
        assertEquals(VoiceChangeActivity.class.getName(), next.getComponent().getClassName());
        // Local audio carries no text, so the text extra is the empty string, and the audit flag
        // is set.
        assertEquals("", next.getStringExtra("text"));
        assertEquals(wav.getPath(), next.getStringExtra("path"));
        assertTrue(next.getBooleanExtra("isNeedAudit", false));
        assertFalse(dialog.isShowing());
        // Confirming also ends the player (END state) as the dialog closes.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void withNoAudioTheListSaysSoAndAConfirmWithoutAPickIsRefused() throws Exception {
        // Registered with no rows, so the dialog's query gets an empty cursor.
        deviceAudio();
        LocalAudioDialog dialog = openDialog("13300133002");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_no_data).getVisibility());

        // With nothing picked, confirm only shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.ll_change_voice).performClick();
        assertEquals("请选择音频", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
