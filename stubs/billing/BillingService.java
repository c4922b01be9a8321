/*
 * Stand-in for the app's billing and VIP service. No purchase can be made here: every account is
 * unpaid. Only a test's own call may mark an account as paid.
 */
package billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BillingService {

    private static final Set<String> paidUids = new HashSet<>();

    private BillingService() {
    }

    public static synchronized boolean isVip(String uid) {
        return uid != null && paidUids.contains(uid);
    }

    /** A VIP product of the shop: id, name, price in cents of CNY, and the price before the discount. */
    public static final class Goods {
        public final String id;
        public final String name;
        public final int priceCents;
        public final int originalPriceCents;

        public Goods(String id, String name, int priceCents, int originalPriceCents) {
            this.id = id;
            this.name = name;
            this.priceCents = priceCents;
            this.originalPriceCents = originalPriceCents;
        }
    }

    /** Why a purchase did not go through. */
    public static final String REFUSED = "No payment can be taken by this billing stand-in: the account stays unpaid.";

    /** The VIP products on sale. */
    public static List<Goods> listGoods() {
        List<Goods> goods = new ArrayList<>();
        goods.add(new Goods("vip_month", "Month VIP", 600, 1200));
        goods.add(new Goods("vip_forever", "Forever VIP", 3800, 6800));
        return goods;
    }

    /**
     * Buys {@code goodsId} for {@code uid}. No payment can be taken here, so every purchase is refused: the
     * answer is {@link #REFUSED} and the account stays unpaid (null would mean bought).
     */
    public static synchronized String purchase(String uid, String goodsId) {
        return REFUSED;
    }

    /** A VIP redeem code: none is valid here. */
    public static synchronized String redeem(String uid, String code) {
        return REFUSED;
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
