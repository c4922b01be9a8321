package unnamed;

/** The widget's text colour under the name DayMoneyStyle2Widget uses (see {@link TextColorUtils}). */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int getTextColor(WidgetResources res) {
        return TextColorUtils.textColorOf(res);
    }
}
