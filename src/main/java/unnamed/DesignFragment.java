/*
 * Builds a widget's design screen in code: a horizontal tab row above a scrolling page container,
 * then lets the subclass register pages in onCreateFragment and shows page 0. Each DesignPage
 * collects features and, when build or one of its aliases runs, joins pages and gets a tab that
 * opens its index. showPage replaces the container's views with one page's features. notifyStyle
 * writes values into the style stored for serialId, saves it, refreshes the preview when hosted by
 * WidgetDesignActivity and tells the current page's features. Pages must be built during or after
 * onCreateView, since build adds to tabs.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A widget's design page: pages of features (a tab each) that edit the widget's style. Subclasses add
 * their pages in {@link #onCreateFragment()}; the widget names its subclass with {@code @DesignBinding}.
 */
public abstract class DesignFragment extends Fragment {
    public static final String ARG_SERIAL_ID = WidgetDesignActivity.EXTRA_SERIAL_ID;

    public String serialId;
    /** The page's root view (its height sizes the sheets a feature opens over it). */
    public View rootView;
    private final List<DesignPage> pages = new ArrayList<>();
    private LinearLayout tabs;
    private LinearLayout pageContainer;
    private int currentPage;

    public abstract void onCreateFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments serialId stays null, and getStyle, notifyStyle and getWidgetFilesDir
        // then use null.
        serialId = getArguments() == null ? null : getArguments().getString(ARG_SERIAL_ID);
        LinearLayout root = new LinearLayout(requireContext());
        rootView = root;
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView tabScroll = new HorizontalScrollView(requireContext());
        tabs = new LinearLayout(requireContext());
        tabScroll.addView(tabs);
        root.addView(tabScroll);
        ScrollView scroll = new ScrollView(requireContext());
        pageContainer = new LinearLayout(requireContext());
        pageContainer.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pageContainer);
        // Height 0 with weight 1 makes the scroll view fill the space left under the tab row.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        // A recreated view gets a new, empty tab row, so clearing keeps page indexes in step with
        // tab children.
        pages.clear();
        onCreateFragment();
        // With no pages built, the size check in showPage leaves the container empty.
        showPage(0);
        return root;
    }

    public DesignPage addPage(@DrawableRes int icon, @StringRes int title) {
        return addPage(icon, getString(title));
    }

    public DesignPage addPage(@DrawableRes int icon, String title) {
        return new DesignPage(icon, title);
    }

    public List<DesignPage> getPages() {
        return pages;
    }

    public void showPage(int index) {
        currentPage = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        pageContainer.removeAllViews();
        if (index < pages.size()) {
            for (AbsVBFeature<?> feature : pages.get(index).features) {
                pageContainer.addView(feature.createView(this, pageContainer));
            }
        }
    }

    public WidgetStyle getStyle() {
        return AppWidgetCenter.get().getWidgetStyle(serialId);
    }

    /** Writes the values into the widget's style, draws the widget again and tells the shown features. */
    public void notifyStyle(Map<String, ?> values) {
        WidgetStyle style = getStyle();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // Each entry is passed to put value first, key second.
            style.put(entry.getValue(), entry.getKey());
        }
        AppWidgetCenter.get().saveWidgetStyle(serialId, style);
        if (getActivity() instanceof WidgetDesignActivity) {
            ((WidgetDesignActivity) getActivity()).refreshPreview();
        }
        // Only features of the shown page are told; features on other pages are not.
        for (AbsVBFeature<?> feature : pages.get(currentPage).features) {
            feature.onStyleChange(style);
        }
    }

    public File getWidgetFilesDir() {
        File dir = new File(requireContext().getFilesDir(), "widget/" + serialId);
        // Files for the widget live under files/widget/<serialId>; the folder is made on each call
        // if missing.
        dir.mkdirs();
        return dir;
    }

    public class DesignPage {
        public final int icon;
        public final String title;
        final List<AbsVBFeature<?>> features = new ArrayList<>();

        DesignPage(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }

        public DesignPage add(AbsVBFeature<?> feature) {
            features.add(feature);
            return this;
        }

        public DesignPage addFeature(AbsVBFeature<?> feature) {
            return add(feature);
        }

        /** Adds a feature of that class, made with its no-argument constructor. */
        public DesignPage addClass(Class<?> featureClass) {
            try {
                // The class needs an accessible no-argument constructor; reflection failures
                // become IllegalArgumentException, while a class that is not an AbsVBFeature fails
                // the cast with ClassCastException.
                return add((AbsVBFeature<?>) featureClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + featureClass.getName(), e);
            }
        }

        public DesignPage add(Class<?> featureClass) {
            return addClass(featureClass);
        }

        public DesignPage addFeature(Class<?> featureClass) {
            return addClass(featureClass);
        }

        public DesignPage addFeatureClass(Class<?> featureClass) {
            return addClass(featureClass);
        }

        public DesignPage addFeatureType(Class<?> featureClass) {
            return addClass(featureClass);
        }

        /** The page is complete: it gets its tab. */
        public void build() {
            // Taken before adding, so it equals the page's position and the tab's position;
            // calling build twice adds the page and a tab twice.
            int index = pages.size();
            pages.add(this);
            TextView tab = new TextView(requireContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            // The captured index, not the current one, is opened when the tab is tapped.
            tab.setOnClickListener(v -> showPage(index));
            tabs.addView(tab);
        }

        public void commit() {
            build();
        }

        public void finish() {
            build();
        }

        public void done() {
            build();
        }
    }
}
