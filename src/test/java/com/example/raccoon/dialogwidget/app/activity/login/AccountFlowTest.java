/*
 * Drives LoginActivity and AccountSettingActivity against a sign-in server started on a free port
 * for each test, checking what the screens show and the login state RaccoonComm and AccountHolder
 * report. Each test starts logged out, opens its pages through open, which records their
 * controllers, and waits for server answers with waitFor, which idles the main looper until a
 * condition holds. tearDown dismisses shown dialogs and destroys every opened page before stopping
 * the server, so countdowns end with the test. logIn is the shared path the settings tests start
 * from.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import signin.SignInServer;
import unnamed.AccountHolder;
import unnamed.AccountViewModel;
import unnamed.ApiHolder;
import unnamed.CountdownDialog;
import unnamed.LoginFragment;
import unnamed.PhoneVerifyListener;

/** Login with the sign-in stand-in's code (right and wrong), nick change and logout in the account settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    /**
     * The default nick expected after login ends in this number's last four digits, 8000.
     */
    private static final String PHONE = "13800138000";

    private SignInServer server;

    /**
     * Logs out first in case an earlier test left a login; port 0 gives the server a free port,
     * whose address is set in ApiHolder before any page is opened.
     */
    @Before
    public void setUp() throws Exception {
        RaccoonComm.logout();
        server = SignInServer.start(0);
        ApiHolder.setServerAddress(server.getAddress());
    }

    /** The activities a test opened: closed after it with their dialogs, so that no countdown outlives it. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup() runs the page through create, start and resume; its controller is kept for tearDown.
     */
    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        // Dialogs are dismissed before their activities are destroyed; then the server stops,
        // ApiHolder's address is cleared and the login is dropped, so the next test starts from
        // nothing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
        ApiHolder.setServerAddress(null);
        RaccoonComm.logout();
    }

    @Test
    public void wrongCodeShowsItsErrorAndRightCodeLogsIn() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        idle();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        assertNotNull(fragment);

        fragment.vb.phoneEt.setText(PHONE);
        fragment.vb.sendCodeBtn.performClick();
        // The send button's text leaving get_verify_code shows the answer arrived and the
        // countdown began; only then is the issued code read.
        waitFor(() -> !fragment.vb.sendCodeBtn.getText().toString().equals(activity.getString(R.string.get_verify_code)));
        String code = server.issuedCode(PHONE);
        assertNotNull(code);
        assertFalse(fragment.vb.sendCodeBtn.isEnabled());

        // The wrong code always differs from the issued one: 111111 when 000000 was issued, else
        // 000000.
        fragment.vb.codeEt.setText(code.equals("000000") ? "111111" : "000000");
        fragment.vb.loginBtn.performClick();
        // Waiting for the login button to be enabled again as well means the failed attempt has
        // finished, not just shown its error.
        waitFor(() -> fragment.vb.errorTv.getVisibility() == View.VISIBLE && fragment.vb.loginBtn.isEnabled());
        assertEquals(activity.getString(R.string.verify_code_error_msg_2_format), fragment.vb.errorTv.getText().toString());
        assertFalse(RaccoonComm.isLogin());
        assertFalse(activity.isFinishing());

        // The same field then takes the right code; success closes the page.
        fragment.vb.codeEt.setText(code);
        fragment.vb.loginBtn.performClick();
        waitFor(activity::isFinishing);
        assertTrue(RaccoonComm.isLogin());
        PbData.AccountInfo account = AccountHolder.getAccountInfo();
        assertEquals(PHONE, account.getStrUserPhone());
        assertEquals("浣熊用户8000", account.getStrUserNick());
        // The account the view model publishes must equal the one AccountHolder keeps.
        assertEquals(account, viewModel().accountLiveData.getValue());
    }

    @Test
    public void codeNeverSentGetsTheExpiredError() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        idle();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        fragment.vb.phoneEt.setText(PHONE);
        fragment.vb.codeEt.setText("123456");
        fragment.vb.loginBtn.performClick();
        waitFor(() -> fragment.vb.errorTv.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.verify_code_error_msg_3_format), fragment.vb.errorTv.getText().toString());
        assertFalse(RaccoonComm.isLogin());
    }

    @Test
    public void anErrorStatusForTheCodeIsShownAndTheButtonComesBack() throws Exception {
        // An HttpServer with no handlers answers 404 to every request, giving the code request a
        // failing status.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0); // 404 to all
        broken.start();
        try {
            ApiHolder.setServerAddress("127.0.0.1:" + broken.getAddress().getPort());
            LoginActivity activity = open(LoginActivity.class);
            idle();
            LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
            fragment.vb.phoneEt.setText(PHONE);
            fragment.vb.sendCodeBtn.performClick();
            // The send button enabled again means the failed request is over; its error text must
            // then contain the status 404.
            waitFor(() -> fragment.vb.sendCodeBtn.isEnabled());
            assertEquals(View.VISIBLE, fragment.vb.errorTv.getVisibility());
            assertTrue(fragment.vb.errorTv.getText().toString(), fragment.vb.errorTv.getText().toString().contains("404"));
        } finally {
            broken.stop(0);
        }
    }

    @Test
    public void nickChangeAndLogoutInTheAccountSettings() throws Exception {
        logIn();
        AccountSettingActivity settings = open(AccountSettingActivity.class);
        idle();
        assertEquals("浣熊用户8000", settings.vb.nickTv.getText().toString());
        assertEquals(PHONE, settings.vb.phoneNumTv.getText().toString());
        assertEquals(settings.getString(R.string.not_bind), settings.vb.wxTv.getText().toString());

        settings.vb.nickLayout.performClick();
        Dialog nickDialog = ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.alert_edit_text)).setText("小浣熊");
        nickDialog.findViewById(R.id.alert_secondly_btn).performClick();
        // The nick changes only after the server answers, so the text is waited for before the
        // holder is checked.
        waitFor(() -> settings.vb.nickTv.getText().toString().equals("小浣熊"));
        assertEquals("小浣熊", AccountHolder.getAccountInfo().getStrUserNick());

        // The login log dialog is filled when its answer arrives; it should name the loopback
        // address the server runs on.
        settings.vb.loginLogLayout.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg_tv) != null);
        String log = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg_tv)).getText().toString();
        assertTrue(log, log.contains("127.0.0.1"));
        ShadowDialog.getLatestDialog().dismiss();

        settings.vb.loginOutBtn.performClick();
        Dialog logoutDialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.is_exit_account),
                ((TextView) logoutDialog.findViewById(R.id.alert_msg_tv)).getText().toString());
        // Confirming logs out, clears the view model's account and finishes the settings page.
        logoutDialog.findViewById(R.id.alert_secondly_btn).performClick();
        idle();
        assertFalse(RaccoonComm.isLogin());
        assertNull(viewModel().accountLiveData.getValue());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void phoneBindCountdownWechatAndAccountDeletion() throws Exception {
        logIn();
        AccountSettingActivity settings = open(AccountSettingActivity.class);
        idle();

        // The phone dialog: "get code" counts down as CaseDispatcher writes it, "done" binds the number.
        String other = "13900139000";
        // The phone dialog is built directly on the settings page with a PhoneVerifyListener; its
        // first countdown text is the countdown format filled with SignInServer.SEND_INTERVAL.
        CountdownDialog dialog = new CountdownDialog(settings, new PhoneVerifyListener(settings));
        dialog.show();
        dialog.binding.phoneEt.setText(other);
        dialog.binding.sendCodeBtn.performClick();
        String first = String.format(settings.getString(R.string.verify_code_countdown_1_format), SignInServer.SEND_INTERVAL);
        waitFor(() -> dialog.binding.sendCodeBtn.getText().toString().equals(first));
        assertFalse(dialog.binding.sendCodeBtn.isEnabled());
        dialog.binding.codeEt.setText(server.issuedCode(other));
        dialog.binding.okBtn.performClick();
        // The holder has the new number by the time the dialog closes, while the settings page's
        // text may follow later, so it is waited for separately.
        waitFor(() -> !dialog.isShowing());
        assertEquals(other, AccountHolder.getAccountInfo().getStrUserPhone());
        waitFor(() -> settings.vb.phoneNumTv.getText().toString().equals(other));

        // WeChat: no WeChat app here, so the bind says so.
        settings.vb.wxLayout.performClick();
        // The WeChat row's confirm button starts the bind, which ends in the not-installed toast
        // in this environment.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_secondly_btn).performClick();
        idle();
        assertEquals(settings.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());

        // Delete: the button counts the taps down, then one more tap confirms.
        settings.vb.delAccountLayout.performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        TextView button = delete.findViewById(R.id.alert_secondly_btn);
        // The delete button starts at 5; four taps bring it down to 1, the fifth shows the confirm
        // text with the account still logged in, and the sixth deletes it and finishes the page.
        assertEquals(String.format(settings.getString(R.string.del_account_click_format), 5), button.getText().toString());
        for (int left = 4; left > 0; left--) {
            button.performClick();
            assertEquals(String.format(settings.getString(R.string.del_account_click_format), left), button.getText().toString());
        }
        button.performClick();
        assertEquals(settings.getString(R.string.del_account_confirm), button.getText().toString());
        assertTrue(RaccoonComm.isLogin());
        button.performClick();
        waitFor(settings::isFinishing);
        assertFalse(RaccoonComm.isLogin());
        assertNull(viewModel().accountLiveData.getValue());
    }

    /** Logs in through the login screen with the code the stand-in issued. */
    private void logIn() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        idle();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        fragment.vb.phoneEt.setText(PHONE);
        fragment.vb.sendCodeBtn.performClick();
        // The code is read once the server has issued it, rather than waiting on the button's
        // text.
        waitFor(() -> server.issuedCode(PHONE) != null);
        fragment.vb.codeEt.setText(server.issuedCode(PHONE));
        fragment.vb.loginBtn.performClick();
        waitFor(activity::isFinishing);
        assertTrue(RaccoonComm.isLogin());
    }

    /**
     * The AccountViewModel as the application hands it out through obtain.
     */
    private static AccountViewModel viewModel() {
        return ((com.xxxlin.core.BaseApplication) RuntimeEnvironment.getApplication()).obtain(AccountViewModel.class);
    }

    /**
     * One pass over the main looper's queued tasks, with no waiting for other threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code condition} holds (the HTTP calls answer on other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds with an AssertionError; between checks it sleeps 20 ms so the
        // HTTP threads can post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
