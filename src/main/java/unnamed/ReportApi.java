package unnamed;

/**
 * What the app reports to its analytics (Umeng): the reports a screen may make.
 */
public interface ReportApi {

    /** One-click adding of a widget to the home screen did not work on this device ("MANUFACTURER BRAND MODEL SDK"). */
    void reportAddWidgetFail(String device);
}
