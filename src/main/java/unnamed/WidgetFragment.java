package unnamed;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

/** A page of a widget hosted by SDKFunctionActivity: the widget's serial id comes in its arguments. */
public class WidgetFragment extends Fragment {

    public String getWidgetSerialId() {
        return getArguments().getString(CyIntent.EXTRA_SERIAL_ID);
    }

    public WidgetStore getWidgetStore() {
        return new WidgetStore(getWidgetSerialId());
    }

    /** Draws the widget again. */
    public void notifyWidget() {
        AppWidgetCenter.get().notifyWidget(getWidgetSerialId());
    }
}
