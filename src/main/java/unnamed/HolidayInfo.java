package unnamed;

/** A public holiday of mainland China: its name, its first day ({@code yyyy-MM-dd}) and how many days off it gives. */
public final class HolidayInfo {
    public final String name;
    public final String date;
    public final int length;

    public HolidayInfo(String name, String date, int length) {
        this.name = name;
        this.date = date;
        this.length = length;
    }

    @Override
    public String toString() {
        return name + " " + date + " (" + length + ")";
    }
}
