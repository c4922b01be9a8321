package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;


/**
 * A fragment showing the layout of its view binding {@code VB}: {@link #onInit()} sets the views up, then
 * {@link #onObserve()} starts following the data they show.
 */
public abstract class BaseBindingFragment<VB extends BindingHolder> extends Fragment {
    public VB vb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vb = ViewFinder.inflateBinding(this, inflater, container);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
        onObserve();
    }

    /** Sets the views up. */
    public void onInit() {
    }

    /** Starts following the data the views show. */
    public void onObserve() {
    }

    /** The ViewModel shared by the whole app (the one store of the activities, see BaseAppActivity). */
    public <T> T getApplicationScopeViewModel(Class<T> type) {
        return ((BaseAppActivity<?>) requireActivity()).getApplicationScopeViewModel(type);
    }
}
