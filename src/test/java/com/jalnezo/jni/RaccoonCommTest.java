/*
 * Checks the comm helper. It tests AES with the install's own key, given as null, and with an
 * explicit key. It also tests that account bytes are saved and read back, that a nick change
 * survives a re-init, that logout clears the account, and that the VIP checks refuse a plain
 * account. Every test ends with logout so one test's account does not carry into the next.
 */
package com.jalnezo.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.jalnezo.proto.PbData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RaccoonCommTest {

    @After
    public void tearDown() {
        RaccoonComm.logout();
    }

    @Test
    public void aesRoundTripsWithTheInstallKeyAndAnother() {
        String text = "画蛇添足 huà shé tiān zú";
        String install = RaccoonComm.aesEncrypt(text, null);
        // the null key is this install's own, no key written in the code
        assertNotEquals(RaccoonComm.aesEncrypt(text, "raccoon.dialogwidget.comm"), install);
        String other = RaccoonComm.aesEncrypt(text, "another key");
        assertNotEquals(text, install);
        assertNotEquals(install, other);
        assertEquals(text, RaccoonComm.aesDecrypt(install, null));
        assertEquals(text, RaccoonComm.aesDecrypt(other, "another key"));
        String wrongKey;
        // With the wrong key, decryption either throws IllegalArgumentException, recorded as null,
        // or returns other text; either outcome passes the final assertion.
        try {
            wrongKey = RaccoonComm.aesDecrypt(other, null);
        } catch (IllegalArgumentException e) {
            wrongKey = null; // mostly: a random key rarely gives a valid padding
        }
        assertNotEquals(text, wrongKey);
    }

    @Test
    public void savedAccountIsReadBackAndLogoutClearsIt() {
        byte[] account = PbData.AccountInfo.newBuilder()
                .setStrUid("1001").setStrToken("token").setStrUserNick("浣熊").build().toByteArray();
        RaccoonComm.saveAccount(account);
        assertArrayEquals(account, RaccoonComm.getAccount());
        assertEquals("1001", RaccoonComm.getUid());
        assertEquals("token", RaccoonComm.getToken());

        RaccoonComm.updateNick("小浣熊");
        // init runs again after updateNick, so the account is reloaded from storage, which shows
        // the new nick was persisted and not only held in memory.
        RaccoonComm.init(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals("小浣熊", parse(RaccoonComm.getAccount()).getStrUserNick());

        RaccoonComm.logout();
        assertFalse(RaccoonComm.isLogin());
        // After logout a fresh init must find no stored account, so getAccount returns null.
        RaccoonComm.init(org.robolectric.RuntimeEnvironment.getApplication());
        assertNull(RaccoonComm.getAccount());
    }

    @Test
    public void vipIsRefusedAndTheCallbackToldFalse() {
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrUid("7").setStrToken("t").build().toByteArray());
        List<Boolean> told = new ArrayList<>();
        assertFalse(RaccoonComm.isVip());
        // validVip must return false and also call the callback exactly once, with false.
        assertFalse(RaccoonComm.validVip(told::add));
        assertEquals(List.of(false), told);
    }

    /**
     * Turns a parse failure into an AssertionError, so the test fails without declaring a checked
     * exception.
     */
    private static PbData.AccountInfo parse(byte[] bytes) {
        try {
            return PbData.AccountInfo.parseFrom(bytes);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
