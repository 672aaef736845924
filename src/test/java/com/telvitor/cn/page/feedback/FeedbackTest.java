/*
 * Drives FeedbackActivity against the shared test backend. One test submits while logged out,
 * completes the login dialog that the server's refusal opens, and checks the feedback record the
 * server stored. The other test checks each client-side validation message and that none of them
 * reaches the server. The server State is fetched once for the class, and its lists are read under
 * its own lock.
 */
package com.telvitor.cn.page.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telvitor.cn.R;
import com.telvitor.cn.TestBackend;
import com.telvitor.cn.utils.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** Feedback: the form's checks, the login the server asks for, the feedback sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Shared server state, set before any test runs. Both tests read its feedback records and call
     * log.
     */
    private static State state;

    @BeforeClass
    public static void backend() throws Exception {
        state = TestBackend.server().state();
    }

    @Test
    public void loggedOutFeedbackAsksForLoginThenIsSentAndTheFormCleared() throws Exception {
        // Clears the saved token so the first submit goes out logged out.
        SharedPreferencesUtils.setParam("token", "");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Picker index 1 shows one type label and the server receives feedbackType 2 for it, so
        // the list index and the sent type differ by one.
        pickType(screen, 1);
        assertEquals("建议", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        EditText content = screen.findViewById(R.id.editTextContent), contact = screen.findViewById(R.id.editContact);
        content.setText("希望多一些游戏音效");
        contact.setText("13600136001");
        screen.findViewById(R.id.txtSubmit).performClick();

        // the server answers 106: the login dialog opens
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_login) != null);
        // The dialog that holds the login button, as found by the wait above.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13600136001");
        TextView code = login.findViewById(R.id.tv_code);
        code.performClick();
        // The countdown text appears once the code request has gone through, so the server has
        // logged the code that is read next.
        TestBackend.idleUntil(() -> "60秒后重发".equals(code.getText().toString()));
        ((EditText) login.findViewById(R.id.et_code)).setText(state.lastSmsCode("13600136001"));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();

        // after the login the feedback is sent again
        TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The closed dialog and emptied fields show that the app resent the feedback after login
        // and handled its success.
        assertTrue(!login.isShowing());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
        JSONObject sent;
        // The list is read under the state's lock. The last entry is this test's submission.
        synchronized (state) {
            sent = state.feedback.get(state.feedback.size() - 1);
        }
        // The sent userId must be the id the server gave this phone's user at login.
        assertEquals(state.userByPhone("13600136001").id, sent.getLongValue("userId"));
        assertEquals(2, sent.getIntValue("feedbackType"));
        assertEquals("希望多一些游戏音效", sent.getString("feedbackContent"));
        assertEquals("13600136001", sent.getString("contact"));
    }

    @Test
    public void eachMissingOrWrongFieldIsRefusedBeforeAnyRequest() throws Exception {
        // Counts earlier calls to the route, so submissions from the other test don't upset the
        // final comparison.
        long before = feedbackCalls();
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = screen.findViewById(R.id.editTextContent), contact = screen.findViewById(R.id.editContact);
        content.setText("内容");
        contact.setText("13600136002");
        // The type is checked first: with content and contact filled but no type picked, the type
        // message is shown.
        assertRefused(screen, "请先选择反馈类型");
        pickType(screen, 0);
        content.setText("");
        assertRefused(screen, "请输入反馈内容");
        content.setText("内容");
        contact.setText("");
        assertRefused(screen, "请输入联系方式");
        // A five-digit contact fails the phone number check.
        contact.setText("12345");
        assertRefused(screen, "请输入正确的手机号码");
        assertEquals(before, feedbackCalls());
    }

    /**
     * Opens the type picker, checks its title and clicks the item at index.
     */
    private static void pickType(FeedbackActivity screen, int index) {
        screen.findViewById(R.id.rl_type).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("反馈类型", shadowOf(picker).getTitle().toString());
        shadowOf(picker).clickOnItem(index);
    }

    private static void assertRefused(FeedbackActivity screen, String message) {
        screen.findViewById(R.id.txtSubmit).performClick();
        // Refusals show only a toast, so the latest toast text is the message.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static long feedbackCalls() {
        synchronized (state) {
            // Counts the call-log entries that equal the feedback route.
            return state.calls.stream().filter("/public/addUserFeedback"::equals).count();
        }
    }
}
