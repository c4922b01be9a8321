package unnamed;

public final class HolidayCountDown {
    public final int countDown;
    public final HolidayInfo holiday;

    public HolidayCountDown(int countDown, HolidayInfo holiday) {
        this.countDown = countDown;
        this.holiday = holiday;
    }

    @Override
    public final String toString() {
        return "HolidayCountDown" +
                "{countDown=" + countDown +
                ", holiday=" + holiday.name +
                '}';
    }
}
