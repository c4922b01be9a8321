/*
 * Checks that restarting the application reads a saved account only once privacy consent is
 * recorded: each test saves an encoded account, optionally records consent, calls App.onCreate
 * again and checks the login state.
 */
package com.example.raccoon.dialogwidget.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        // Logs out after each test so a login read here does not carry into the next.
        RaccoonComm.logout();
    }

    /** An account left by an earlier run, then the application started again. */
    private App restartWithSavedAccount(boolean consent) {
        App app = (App) RuntimeEnvironment.getApplication();
        // The account is a protobuf AccountInfo, Base64 encoded without line breaks under account
        // in the raccoon_comm preferences; commit writes it before onCreate reads it.
        byte[] account = PbData.AccountInfo.newBuilder().setStrUid("42").setStrToken("t0k3n").build().toByteArray();
        app.getSharedPreferences("raccoon_comm", Context.MODE_PRIVATE).edit()
                .putString("account", Base64.encodeToString(account, Base64.NO_WRAP)).commit();
        if (consent) {
            MMKV.defaultMMKV().putInt("privacy_policy", 3);
        }
        // onCreate is called again on the same application object, as a restart would.
        app.onCreate();
        return app;
    }

    @Test
    public void startsWithoutConsentAndLeavesTheAccountUnread() {
        App app = restartWithSavedAccount(false);
        assertSame(app, App.instance);
        assertFalse(RaccoonComm.isLogin());
        assertFalse(app.isLoggedIn());
    }

    @Test
    public void startsWithConsentAndReadsTheAccount() {
        App app = restartWithSavedAccount(true);
        assertTrue(RaccoonComm.isLogin());
        assertTrue(app.isLoggedIn());
    }
}
