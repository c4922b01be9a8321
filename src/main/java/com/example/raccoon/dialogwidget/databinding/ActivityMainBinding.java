/*
 * Holds typed references to the views of the main activity layout: a RelativeLayout root, two
 * FrameLayout containers, a bar and four menu entries. inflate loads R.layout.activity_main and
 * passes the root to bind, and bind can also be called on a root inflated elsewhere. bind checks
 * the seven child IDs one by one in a fixed order and calls the private constructor only after all
 * are found, so a binding that exists never has a null public field.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ActivityMainBinding implements BindingHolder {
    /**
     * Returned unchanged by getRoot; it is the view bind was given, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final FrameLayout container;

    public final FrameLayout fullContainer;

    public final LinearLayout navBar;

    public final LinearLayout navMenuDiscover;

    public final LinearLayout navMenuEdit;

    public final LinearLayout navMenuHome;

    public final LinearLayout navMenuMy;

    private ActivityMainBinding(RelativeLayout rootView, FrameLayout container, FrameLayout fullContainer, LinearLayout navBar, LinearLayout navMenuDiscover, LinearLayout navMenuEdit, LinearLayout navMenuHome, LinearLayout navMenuMy) {
        this.rootView = rootView;
        this.container = container;
        this.fullContainer = fullContainer;
        this.navBar = navBar;
        this.navMenuDiscover = navMenuDiscover;
        this.navMenuEdit = navMenuEdit;
        this.navMenuHome = navMenuHome;
        this.navMenuMy = navMenuMy;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, the root's own layout
     * attributes get no parent layout params, and the root is left unattached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout root itself, while a
        // non-null parent still lets layout params be built for that root. Attaching is done by
        // hand just below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block to the error path, skipping
        // construction. id is set before each lookup, so if container is found but full_container
        // is not, id holds R.id.full_container on exit.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewFinder.findChildViewById(R.id.container, rootView);
            if (container == null) {
                break missingId;
            }

            id = R.id.full_container;
            FrameLayout fullContainer = ViewFinder.findChildViewById(R.id.full_container, rootView);
            if (fullContainer == null) {
                break missingId;
            }

            id = R.id.nav_bar;
            LinearLayout navBar = ViewFinder.findChildViewById(R.id.nav_bar, rootView);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.nav_menu_discover;
            LinearLayout navMenuDiscover = ViewFinder.findChildViewById(R.id.nav_menu_discover, rootView);
            if (navMenuDiscover == null) {
                break missingId;
            }

            id = R.id.nav_menu_edit;
            LinearLayout navMenuEdit = ViewFinder.findChildViewById(R.id.nav_menu_edit, rootView);
            if (navMenuEdit == null) {
                break missingId;
            }

            id = R.id.nav_menu_home;
            LinearLayout navMenuHome = ViewFinder.findChildViewById(R.id.nav_menu_home, rootView);
            if (navMenuHome == null) {
                break missingId;
            }

            id = R.id.nav_menu_my;
            LinearLayout navMenuMy = ViewFinder.findChildViewById(R.id.nav_menu_my, rootView);
            if (navMenuMy == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new ActivityMainBinding((RelativeLayout) rootView, container, fullContainer, navBar, navMenuDiscover, navMenuEdit, navMenuHome, navMenuMy);
        }
        // Only the first missing ID in lookup order is reported, even if later views are missing
        // as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
