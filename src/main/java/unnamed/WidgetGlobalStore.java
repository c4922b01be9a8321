package unnamed;

import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils;
import com.tencent.mmkv.MMKV;

/**
 * The widget center's own settings: the widget waiting to be pinned to the home screen.
 */
public final class WidgetGlobalStore {
    private static final String KEY_WILL_CREATE_SERIAL = "will_create_serial_id";
    private static final String KEY_WILL_CREATE_WIDGET = "will_create_widget_id";

    private final MMKV store = SDKWidgetMMKVUtils.widgetStore;

    public void setWillCreateWidget(SDKWidgetMMKVUtils.WillCreateWidgetBean bean) {
        store.putString(KEY_WILL_CREATE_SERIAL, bean.serialId);
        store.putInt(KEY_WILL_CREATE_WIDGET, bean.widgetId);
    }

    /** The widget waiting to be pinned, once: null when none waits. */
    public SDKWidgetMMKVUtils.WillCreateWidgetBean takeWillCreateWidget() {
        String serialId = store.getString(KEY_WILL_CREATE_SERIAL, null);
        if (serialId == null) {
            return null;
        }
        SDKWidgetMMKVUtils.WillCreateWidgetBean bean = new SDKWidgetMMKVUtils.WillCreateWidgetBean();
        bean.serialId = serialId;
        bean.widgetId = store.getInt(KEY_WILL_CREATE_WIDGET, 0);
        store.remove(KEY_WILL_CREATE_SERIAL);
        return bean;
    }
}
