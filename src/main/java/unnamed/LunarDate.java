package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;

/**
 * A day of the Chinese lunar calendar (cn.6tail lunar): its month and day names and the indexes of its year's
 * heavenly stem and earthly branch into LunarUtil.GAN / ZHI / SHENGXIAO (which start with "", hence +1).
 */
public final class LunarDate {
    private final Lunar lunar;

    private LunarDate(Lunar lunar) {
        this.lunar = lunar;
    }

    public static LunarDate fromDate(Date date) {
        return new LunarDate(Lunar.fromDate(date));
    }

    /** 正, 二 .. 腊 (闰 in front for a leap month). */
    public String monthName() {
        return lunar.getMonthInChinese();
    }

    /** 初一 .. 三十. */
    public String dayName() {
        return lunar.getDayInChinese();
    }

    /** 0 = 甲 .. 9 = 癸 (the year changes at the Spring Festival). */
    public int getYearGanIndex() {
        return lunar.getYearGanIndex();
    }

    /** 0 = 子 (鼠) .. 11 = 亥 (猪). */
    public int getYearZhiIndex() {
        return lunar.getYearZhiIndex();
    }
}
