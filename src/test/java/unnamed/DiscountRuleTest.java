/*
 * Pins the boot-discount rule with a fixed now. The offer needs a user of several days, no close
 * within about a week, and an unpaid check from moments ago.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** When MainActivity offers the boot discount (FileAlphaUtils.shouldShowDiscount). */
public class DiscountRuleTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * A fixed instant, so the results never depend on the clock the tests run under.
     */
    private static final long NOW = 1_750_000_000_000L;

    @Test
    public void offeredToAnUnpaidUserOfSomeDaysWhoDidNotCloseItLately() {
        // A third argument of 0 means never closed; eight days since the close is enough.
        assertTrue(FileAlphaUtils.shouldShowDiscount(NOW, NOW - 4 * DAY, 0L, NOW - 60_000L));
        assertTrue(FileAlphaUtils.shouldShowDiscount(NOW, NOW - 30 * DAY, NOW - 8 * DAY, NOW - 60_000L));
    }

    @Test
    public void notToNewUsers() {
        // One day of use, or a start time of 0, is too new.
        assertFalse(FileAlphaUtils.shouldShowDiscount(NOW, NOW - DAY, 0L, NOW - 60_000L));
        assertFalse(FileAlphaUtils.shouldShowDiscount(NOW, 0L, 0L, NOW - 60_000L));
    }

    @Test
    public void notAgainWithinAWeekOfClosingIt() {
        // Two days since the close falls inside the week.
        assertFalse(FileAlphaUtils.shouldShowDiscount(NOW, NOW - 30 * DAY, NOW - 2 * DAY, NOW - 60_000L));
    }

    @Test
    public void notWithoutAFreshCheckThatTheUserBoughtNothing() {
        // never checked, or the user has VIP (the check time is then 0)
        assertFalse(FileAlphaUtils.shouldShowDiscount(NOW, NOW - 30 * DAY, 0L, 0L));
        // checked two days ago
        assertFalse(FileAlphaUtils.shouldShowDiscount(NOW, NOW - 30 * DAY, 0L, NOW - 2 * DAY));
    }
}
