package com.example.raccoon.dialogwidget.app.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import signin.SignInServer;
import unnamed.AccountHolder;
import unnamed.AccountViewModel;
import unnamed.ApiHolder;
import unnamed.LoginFragment;

/** Login with the sign-in stand-in's code (right and wrong), nick change and logout in the account settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private static final String PHONE = "13800138000";

    private SignInServer server;

    @Before
    public void setUp() throws Exception {
        RaccoonComm.logout();
        server = SignInServer.start(0);
        ApiHolder.setServerAddress(server.getAddress());
    }

    @After
    public void tearDown() {
        server.stop();
        ApiHolder.setServerAddress(null);
        RaccoonComm.logout();
    }

    @Test
    public void wrongCodeShowsItsErrorAndRightCodeLogsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        assertNotNull(fragment);

        fragment.vb.phoneEt.setText(PHONE);
        fragment.vb.sendCodeBtn.performClick();
        waitFor(() -> !fragment.vb.sendCodeBtn.getText().toString().equals(activity.getString(R.string.get_verify_code)));
        String code = server.issuedCode(PHONE);
        assertNotNull(code);
        assertFalse(fragment.vb.sendCodeBtn.isEnabled());

        fragment.vb.codeEt.setText(code.equals("000000") ? "111111" : "000000");
        fragment.vb.loginBtn.performClick();
        waitFor(() -> fragment.vb.errorTv.getVisibility() == View.VISIBLE && fragment.vb.loginBtn.isEnabled());
        assertEquals(activity.getString(R.string.verify_code_error_msg_2_format), fragment.vb.errorTv.getText().toString());
        assertFalse(RaccoonComm.isLogin());
        assertFalse(activity.isFinishing());

        fragment.vb.codeEt.setText(code);
        fragment.vb.loginBtn.performClick();
        waitFor(activity::isFinishing);
        assertTrue(RaccoonComm.isLogin());
        PbData.AccountInfo account = AccountHolder.getAccountInfo();
        assertEquals(PHONE, account.getStrUserPhone());
        assertEquals("浣熊用户8000", account.getStrUserNick());
        assertEquals(account, viewModel().accountLiveData.getValue());
    }

    @Test
    public void codeNeverSentGetsTheExpiredError() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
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
    public void nickChangeAndLogoutInTheAccountSettings() throws Exception {
        logIn();
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        idle();
        assertEquals("浣熊用户8000", settings.vb.nickTv.getText().toString());
        assertEquals(PHONE, settings.vb.phoneNumTv.getText().toString());
        assertEquals(settings.getString(R.string.not_bind), settings.vb.wxTv.getText().toString());

        settings.vb.nickLayout.performClick();
        Dialog nickDialog = ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.alert_edit_text)).setText("小浣熊");
        nickDialog.findViewById(R.id.alert_secondly_btn).performClick();
        waitFor(() -> settings.vb.nickTv.getText().toString().equals("小浣熊"));
        assertEquals("小浣熊", AccountHolder.getAccountInfo().getStrUserNick());

        settings.vb.loginOutBtn.performClick();
        Dialog logoutDialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.is_exit_account),
                ((TextView) logoutDialog.findViewById(R.id.alert_msg_tv)).getText().toString());
        logoutDialog.findViewById(R.id.alert_secondly_btn).performClick();
        idle();
        assertFalse(RaccoonComm.isLogin());
        assertNull(viewModel().accountLiveData.getValue());
        assertTrue(settings.isFinishing());
    }

    /** Logs in through the login screen with the code the stand-in issued. */
    private void logIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        fragment.vb.phoneEt.setText(PHONE);
        fragment.vb.sendCodeBtn.performClick();
        waitFor(() -> server.issuedCode(PHONE) != null);
        fragment.vb.codeEt.setText(server.issuedCode(PHONE));
        fragment.vb.loginBtn.performClick();
        waitFor(activity::isFinishing);
        assertTrue(RaccoonComm.isLogin());
    }

    private static AccountViewModel viewModel() {
        return ((com.xxxlin.core.BaseApplication) RuntimeEnvironment.getApplication()).obtain(AccountViewModel.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code condition} holds (the HTTP calls answer on other threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
