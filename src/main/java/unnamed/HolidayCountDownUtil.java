package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The public holidays of the rest of the year, each with the days left until it starts.
 * <p>
 * The years the State Council has published ({@link #OFFICIAL}) use its dates and lengths; another year gets
 * the festivals' own days (New Year, Spring Festival, Qingming, Labour Day, Dragon Boat, Mid-Autumn, National
 * Day) from the lunar calendar.
 */
public final class HolidayCountDownUtil {

    /** {year, name, first day MM-dd, days off}, from the State Council's yearly notices. */
    private static final String[][] OFFICIAL = {
            {"2024", "元旦", "01-01", "1"},
            {"2024", "春节", "02-10", "8"},
            {"2024", "清明节", "04-04", "3"},
            {"2024", "劳动节", "05-01", "5"},
            {"2024", "端午节", "06-10", "1"},
            {"2024", "中秋节", "09-15", "3"},
            {"2024", "国庆节", "10-01", "7"},
            {"2025", "元旦", "01-01", "1"},
            {"2025", "春节", "01-28", "8"},
            {"2025", "清明节", "04-04", "3"},
            {"2025", "劳动节", "05-01", "5"},
            {"2025", "端午节", "05-31", "3"},
            {"2025", "国庆节", "10-01", "8"},
            {"2026", "元旦", "01-01", "3"},
            {"2026", "春节", "02-15", "9"},
            {"2026", "清明节", "04-04", "3"},
            {"2026", "劳动节", "05-01", "5"},
            {"2026", "端午节", "06-19", "3"},
            {"2026", "中秋节", "09-25", "3"},
            {"2026", "国庆节", "10-01", "7"},
    };

    private HolidayCountDownUtil() {
    }

    /** The holidays left this year (today's included while it has not begun before today), soonest first. */
    public static List<HolidayCountDown> get() {
        return get(Calendar.getInstance());
    }

    public static List<HolidayCountDown> get(Calendar today) {
        int year = today.get(Calendar.YEAR);
        Solar todaySolar = Solar.fromYmd(year, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        List<HolidayCountDown> result = new ArrayList<>();
        for (HolidayInfo holiday : holidaysOf(year)) {
            String[] ymd = holiday.date.split("-");
            Solar start = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            int days = start.subtract(todaySolar);
            if (days >= 0) {
                result.add(new HolidayCountDown(days, holiday));
            }
        }
        result.sort((a, b) -> Integer.compare(a.countDown, b.countDown));
        return result;
    }

    /** The holidays of that year: the published ones, else the festivals' days. */
    public static List<HolidayInfo> holidaysOf(int year) {
        List<HolidayInfo> list = new ArrayList<>();
        String key = String.valueOf(year);
        for (String[] row : OFFICIAL) {
            if (row[0].equals(key)) {
                list.add(new HolidayInfo(row[1], year + "-" + row[2], Integer.parseInt(row[3])));
            }
        }
        if (!list.isEmpty()) {
            return list;
        }
        list.add(new HolidayInfo("元旦", ymd(year, 1, 1), 1));
        list.add(new HolidayInfo("春节", ymd(Lunar.fromYmd(year, 1, 1).getSolar()), 1));
        list.add(new HolidayInfo("清明节", ymd(qingming(year)), 1));
        list.add(new HolidayInfo("劳动节", ymd(year, 5, 1), 1));
        list.add(new HolidayInfo("端午节", ymd(Lunar.fromYmd(year, 5, 5).getSolar()), 1));
        list.add(new HolidayInfo("中秋节", ymd(Lunar.fromYmd(year, 8, 15).getSolar()), 1));
        list.add(new HolidayInfo("国庆节", ymd(year, 10, 1), 1));
        return list;
    }

    /** The day of the Qingming solar term in that year. */
    private static Solar qingming(int year) {
        Solar solar = Lunar.fromYmd(year, 3, 1).getJieQiTable().get("清明");
        return solar != null ? solar : Solar.fromYmd(year, 4, 5);
    }

    private static String ymd(Solar solar) {
        return ymd(solar.getYear(), solar.getMonth(), solar.getDay());
    }

    private static String ymd(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
