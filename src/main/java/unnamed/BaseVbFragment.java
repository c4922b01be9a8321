package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;


/**
 * A page a widget opens (through SDKFunctionActivity) with the view binding {@code VB} of its layout. The
 * activity's intent carries the widget it was opened for and the extras the widget gave.
 */
public abstract class BaseVbFragment<VB extends BindingHolder> extends Fragment {
    public VB vb;

    /** The binding is there: fill the page. */
    public abstract void onInit();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = inflate(inflater, container);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
    }

    private VB inflate(LayoutInflater inflater, ViewGroup parent) {
        return ViewFinder.inflateBinding(this, inflater, parent);
    }

    private Intent intent() {
        return getActivity() == null ? new Intent() : requireActivity().getIntent();
    }

    /** The extras the page was opened with (String, number and boolean values), read as a style. */
    public WidgetStyle getExtras() {
        WidgetStyle extras = new WidgetStyle();
        Bundle bundle = intent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    extras.put(value, key);
                }
            }
        }
        return extras;
    }

    public int getSystemWidgetId() {
        return intent().getIntExtra(CyIntent.EXTRA_SYSTEM_WIDGET_ID, 0);
    }

    public String getWidgetSerialId() {
        String serialId = intent().getStringExtra(CyIntent.EXTRA_SERIAL_ID);
        return serialId == null ? "" : serialId;
    }

    /** The key/value state of the widget the page was opened for. */
    public WidgetStore getWidgetStore() {
        return new WidgetStore(getWidgetSerialId());
    }
}
