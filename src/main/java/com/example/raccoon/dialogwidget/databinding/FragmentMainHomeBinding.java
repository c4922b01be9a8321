/*
 * Turns the fragment_main_home layout into one object holding its LinearLayout root and four child
 * views. Both inflate overloads build the view tree and pass it to bind, which looks up logo,
 * recycler_view, search_box and search_icon in that order and throws on the first one missing. The
 * private constructor is called only from bind, so every public field is non-null once a binding
 * exists.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.app.view.HomeRecyclerView;
import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class FragmentMainHomeBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final ImageView logo;

    public final HomeRecyclerView recyclerView;

    public final LinearLayout searchBox;

    public final ImageView searchIcon;

    private FragmentMainHomeBinding(LinearLayout rootView, ImageView logo, HomeRecyclerView recyclerView, LinearLayout searchBox, ImageView searchIcon) {
        this.rootView = rootView;
        this.logo = logo;
        this.recyclerView = recyclerView;
        this.searchBox = searchBox;
        this.searchIcon = searchIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMainHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainHomeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below, so here the parent only supplies the root's layout
        // params. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainHomeBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that, when one returns null and breaks out, id still
        // names the view that was not found. For example, if logo exists but recycler_view does
        // not, the message names recycler_view and the later IDs are never checked.
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewFinder.findChildViewById(R.id.logo, rootView);
            if (logo == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            HomeRecyclerView recyclerView = ViewFinder.findChildViewById(R.id.recycler_view, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_box;
            LinearLayout searchBox = ViewFinder.findChildViewById(R.id.search_box, rootView);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewFinder.findChildViewById(R.id.search_icon, rootView);
            if (searchIcon == null) {
                break missingId;
            }

            return new FragmentMainHomeBinding((LinearLayout) rootView, logo, recyclerView, searchBox, searchIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
