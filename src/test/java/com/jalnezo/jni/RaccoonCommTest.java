package com.jalnezo.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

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
    public void aesRoundTripsWithTheBuiltInKeyAndAnother() {
        String text = "画蛇添足 huà shé tiān zú";
        String builtIn = RaccoonComm.aesEncrypt(text, null);
        String other = RaccoonComm.aesEncrypt(text, "another key");
        assertNotEquals(text, builtIn);
        assertNotEquals(builtIn, other);
        assertEquals(text, RaccoonComm.aesDecrypt(builtIn, null));
        assertEquals(text, RaccoonComm.aesDecrypt(other, "another key"));
        assertThrows(IllegalArgumentException.class, () -> RaccoonComm.aesDecrypt(other, null));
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
        RaccoonComm.init(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals("小浣熊", parse(RaccoonComm.getAccount()).getStrUserNick());

        RaccoonComm.logout();
        assertFalse(RaccoonComm.isLogin());
        RaccoonComm.init(org.robolectric.RuntimeEnvironment.getApplication());
        assertNull(RaccoonComm.getAccount());
    }

    @Test
    public void vipIsRefusedAndTheCallbackToldFalse() {
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrUid("7").setStrToken("t").build().toByteArray());
        List<Boolean> told = new ArrayList<>();
        assertFalse(RaccoonComm.isVip());
        assertFalse(RaccoonComm.validVip(told::add));
        assertEquals(List.of(false), told);
    }

    private static PbData.AccountInfo parse(byte[] bytes) {
        try {
            return PbData.AccountInfo.parseFrom(bytes);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
