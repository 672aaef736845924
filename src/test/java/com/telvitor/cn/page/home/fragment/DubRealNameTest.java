/*
 * Checks the real-name dialog that the dub tab shows on its text action while REAL_NAME is false.
 * A valid name and ID number are stored both on the server and locally, and the action goes on.
 * Empty, malformed or server-rejected numbers keep the dialog open. Both tests reach the dialog
 * through realNameDialogOnTextAction, then read the server's State under its lock to see what the
 * server recorded.
 */
package com.telvitor.cn.page.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import com.telvitor.cn.R;
import com.telvitor.cn.DubTab;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.page.home.HomeActivity;
import com.telvitor.cn.page.textchange.TextChangeActivity;
import com.telvitor.cn.utils.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** The real-name check the dub tab asks for before its actions while the server's switch is on (it is in app.json). */
@RunWith(RobolectricTestRunner.class)
public class DubRealNameTest {

    /** RealNameDialog's message for a malformed number; the app shows the same when the server rejects one. */
    private static final String BAD_ID = "身份证不对，请重新输入";

    /**
     * Server state, also changed by the server's threads; every read here is inside
     * synchronized(state).
     */
    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    @Test
    public void aValidNumberIsSavedAndTheTextActionGoesOn() throws Exception {
        Dialog dialog = realNameDialogOnTextAction("13500135001");
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.edt_id)).setText("110105199003071239");
        // ll_change_voice is the dialog's submit control.
        dialog.findViewById(R.id.ll_change_voice).performClick();

        assertEquals(TextChangeActivity.class.getName(), TestBackend.nextStarted().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // The local flag is saved as true once the server accepts the number.
        assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam("REAL_NAME", false));
        synchronized (state) {
            assertTrue(state.userByPhone("13500135001").idVerified);
        }
    }

    @Test
    public void emptyMalformedAndRejectedNumbersAreRefused() throws Exception {
        Dialog dialog = realNameDialogOnTextAction("13500135002");
        EditText name = dialog.findViewById(R.id.edt_name), id = dialog.findViewById(R.id.edt_id);
        name.setText("李四");
        // Only the name is filled in, so the incomplete-form toast shows.
        dialog.findViewById(R.id.ll_change_voice).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // A 14-digit number fails the dialog's own format check.
        id.setText("11010519900307");
        dialog.findViewById(R.id.ll_change_voice).performClick();
        assertEquals(BAD_ID, ShadowToast.getTextOfLatestToast());

        // well-formed, but its check digit is wrong: the server says it is not valid
        ShadowToast.reset();
        // Clearing the toasts first means the wait below can only succeed on a toast raised by
        // this attempt, not by the identical earlier one.
        id.setText("110105199003071230");
        dialog.findViewById(R.id.ll_change_voice).performClick();
        TestBackend.idleUntil(() -> BAD_ID.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // The default of true means a missing value fails this check too.
        assertEquals(Boolean.FALSE, SharedPreferencesUtils.getParam("REAL_NAME", true));
        // No activity was started, so the text action did not go on.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        synchronized (state) {
            assertTrue(state.calls.contains("/basic/v2/idCardValidation"));
            assertFalse(state.userByPhone("13500135002").idVerified);
        }
    }

    /** Logs phone in, opens the home screen (dub tab) with the dub permissions granted and taps the text action. */
    private static Dialog realNameDialogOnTextAction(String phone) throws Exception {
        // Forcing REAL_NAME to false makes the dialog appear. The granted permissions keep the
        // text action from stopping at a permission request first.
        TestBackend.login(phone);
        SharedPreferencesUtils.setParam("REAL_NAME", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HomeActivity home = DubTab.home(TestBackend.server());
        // Waits until a switch request has followed the latest SMS login, so the home screen holds
        // this user's switch before the tap.
        TestBackend.idleUntil(() -> {
            synchronized (state) {
                return state.calls.lastIndexOf("/user/userAppSwitch") > state.calls.lastIndexOf("/user/public/loginBySMS");
            }
        });
        // Empties the started-activity queue, so later checks see only intents caused by the tap.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen's own requests (notification permission) are not what is checked here
        }
        home.findViewById(R.id.rl_text_change).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // edt_id is there only on the real-name dialog, which tells it apart from any other
        // dialog.
        assertTrue(dialog.findViewById(R.id.edt_id) != null);
        return dialog;
    }
}
