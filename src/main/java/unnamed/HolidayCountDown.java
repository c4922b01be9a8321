package unnamed;

/**
 * Immutable pairing of a holiday with its day count.
 */
public final class HolidayCountDown {
    public final int countDown;
    public final HolidayInfo holiday;

    public HolidayCountDown(int countDown, HolidayInfo holiday) {
        this.countDown = countDown;
        this.holiday = holiday;
    }

    /** The holiday (the calendar widget's name for {@link #holiday}). */
    public HolidayInfo getInfo() {
        return holiday;
    }

    /** Days until the holiday starts (the calendar widget's name for {@link #countDown}). */
    public int getDays() {
        return countDown;
    }

    @Override
    public final String toString() {
        // Reads holiday.name directly, so a null holiday throws NullPointerException here.
        return "HolidayCountDown" +
                "{countDown=" + countDown +
                ", holiday=" + holiday.name +
                '}';
    }
}
