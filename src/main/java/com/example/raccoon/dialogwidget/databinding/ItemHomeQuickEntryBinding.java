/*
 * Binds the item_home_quick_entry layout, whose root is a HorizontalScrollView wrapping the
 * LinearLayout entry_container. inflate creates the tree and calls bind, which looks for
 * entry_container and throws a NullPointerException naming it when it is absent.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ItemHomeQuickEntryBinding implements BindingHolder {
    private final HorizontalScrollView rootView;

    /**
     * Non-null for the whole life of the binding, since bind refuses to build one without it.
     */
    public final LinearLayout entryContainer;

    private ItemHomeQuickEntryBinding(HorizontalScrollView rootView, LinearLayout entryContainer) {
        this.rootView = rootView;
        this.entryContainer = entryContainer;
    }

    @Override
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    public static ItemHomeQuickEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeQuickEntryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // At this point a given parent is used only for the root's layout params. Attaching
        // follows as a separate step.
        View root = inflater.inflate(R.layout.item_home_quick_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeQuickEntryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.entry_container;
            LinearLayout entryContainer = ViewFinder.findChildViewById(R.id.entry_container, rootView);
            if (entryContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a HorizontalScrollView.
            return new ItemHomeQuickEntryBinding((HorizontalScrollView) rootView, entryContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
