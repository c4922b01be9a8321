/*
 * Stand-in for the app's billing and VIP service. No purchase can be made here: every account is
 * unpaid. Only a test's own call may mark an account as paid.
 */
package billing;

import java.util.HashSet;
import java.util.Set;

public final class BillingService {

    private static final Set<String> paidUids = new HashSet<>();

    private BillingService() {
    }

    public static synchronized boolean isVip(String uid) {
        return uid != null && paidUids.contains(uid);
    }

    /** For tests only. */
    public static synchronized void setPaidForTest(String uid, boolean paid) {
        if (paid) {
            paidUids.add(uid);
        } else {
            paidUids.remove(uid);
        }
    }
}
