/*
 * Runs VersionChecker against a local TXT DNS server that DnsResolver is pointed at before each
 * test and away from after it. Each test stores, blanks or removes the record and then calls
 * check(). check() waits until one of the two callbacks has fired. The tests then assert on the
 * new-version flag, the returned VersionMeta and the saved check date, or on the error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import dns.TxtDnsServer;

/** The version check against the DNS stand-in: a newer version, the same version, no record, a failing name. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    private static final String RECORD = "update-info.service.example";

    private TxtDnsServer dns;
    private Boolean hasNewVersion;
    private Object data;
    private Throwable error;

    @Before
    public void startDns() throws Exception {
        dns = new TxtDnsServer();
        // DnsResolver's server address is static, so it must point at this test's server before
        // any lookup.
        DnsResolver.setServerAddress(dns.getAddress());
    }

    @After
    public void stopDns() {
        dns.close();
        // Resetting to null keeps later tests from resolving against a closed server.
        DnsResolver.setServerAddress(null);
    }

    /**
     * Builds the JSON that the record holds. The notes are Base64 of their UTF-8 bytes, and the
     * name follows the code: 318 gives "5.3.18".
     */
    private static String record(int versionCode, String notes) {
        String detail = Base64.encodeToString(notes.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return "{\"versionCode\":" + versionCode + ",\"versionName\":\"5.3." + (versionCode - 300)
                + "\",\"detail\":\"" + detail + "\",\"url\":\"https://docs.widget.example/app.apk\"}";
    }

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms so results posted there get
     * delivered. The loop stops when either callback has set its field; hasNewVersion is a Boolean
     * so that null can mean no answer yet.
     */
    private void check() throws InterruptedException {
        VersionChecker checker = new VersionChecker();
        checker.checkNewVersion(new VersionChecker.VersionCheckCallback() {
            @Override
            public void checkNewVersionResult(boolean newVersion, Object meta) {
                hasNewVersion = newVersion;
                data = meta;
            }

            @Override
            public void checkNewVersionError(Throwable throwable) {
                error = throwable;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (hasNewVersion == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aNewerPublishedVersionIsNew() throws Exception {
        // Non-ASCII notes check that the detail comes back from Base64 and UTF-8 unchanged.
        dns.setTxt(RECORD, record(318, "新增小组件"));
        check();
        assertEquals(Boolean.TRUE, hasNewVersion);
        VersionMeta meta = (VersionMeta) data;
        assertEquals(318, meta.getVersionCode());
        assertEquals("新增小组件", meta.getDetail());
        // A successful check also stores its date in VersionSp.
        assertTrue(VersionSp.mmkv.getLong(VersionSp.KEY_VERSION_CHECK_DATE, 0L) > 0L);
    }

    @Test
    public void theSameVersionIsNotNew() throws Exception {
        // 317 is reported as not new, unlike the 318 above.
        dns.setTxt(RECORD, record(317, "当前版本"));
        check();
        assertEquals(Boolean.FALSE, hasNewVersion);
    }

    @Test
    public void aNameWithoutRecordIsAnError() throws Exception {
        // Here the name still exists but carries no TXT value, while the last test removes the
        // name altogether.
        dns.setTxt(RECORD, null);
        check();
        assertNotNull(error);
        assertEquals(null, hasNewVersion);
    }

    @Test
    public void anUnknownNameIsAnError() throws Exception {
        dns.remove(RECORD);
        check();
        assertNotNull(error);
        // Only a true answer fails here, so an error that arrives alongside false or with no
        // answer both pass.
        assertFalse(Boolean.TRUE.equals(hasNewVersion));
    }
}
