package unnamed;

/** An item of a keyed list: two texts and a number (TextUtil.putItem). */
public final class ItemInfo {
    public final String firstText;
    public final String secondText;
    public final int number;

    public ItemInfo(String firstText, String secondText, int number) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
    }
}
