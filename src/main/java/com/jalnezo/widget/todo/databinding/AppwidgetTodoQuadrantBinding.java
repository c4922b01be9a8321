/*
 * Wraps the inflated four-quadrant layout. inflate builds it from appwidget_todo_quadrant, bind
 * finds one ListView per corner by id and keeps them in final public fields, and getRoot returns
 * the root. The root is a RelativeLayout, not a LinearLayout, so getRoot and the cast in bind use
 * that type.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/appwidget_todo_quadrant.xml}. */
public final class AppwidgetTodoQuadrantBinding implements BindingHolder {
    private final RelativeLayout rootView;

    /**
     * The fields run right top, left top, left bottom, right bottom, which is also the order of
     * the constructor parameters and of the lookups in bind.
     */
    public final ListView rightTopList;
    public final ListView leftTopList;
    public final ListView leftBottomList;
    public final ListView rightBottomList;

    private AppwidgetTodoQuadrantBinding(RelativeLayout rootView, ListView rightTopList, ListView leftTopList, ListView leftBottomList, ListView rightBottomList) {
        this.rootView = rootView;
        this.rightTopList = rightTopList;
        this.leftTopList = leftTopList;
        this.leftBottomList = leftBottomList;
        this.rightBottomList = rightBottomList;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTodoQuadrantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetTodoQuadrantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_todo_quadrant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTodoQuadrantBinding bind(View rootView) {
        int id;
        // The first missing corner list ends the lookups, with id left at its resource id. For
        // example, a layout lacking left_bottom_list fails there, after right_top_list and
        // left_top_list were found.
        missingId: {
            id = R.id.right_top_list;
            ListView rightTopList = ViewFinder.findChildViewById(R.id.right_top_list, rootView);
            if (rightTopList == null) {
                break missingId;
            }

            id = R.id.left_top_list;
            ListView leftTopList = ViewFinder.findChildViewById(R.id.left_top_list, rootView);
            if (leftTopList == null) {
                break missingId;
            }

            id = R.id.left_bottom_list;
            ListView leftBottomList = ViewFinder.findChildViewById(R.id.left_bottom_list, rootView);
            if (leftBottomList == null) {
                break missingId;
            }

            id = R.id.right_bottom_list;
            ListView rightBottomList = ViewFinder.findChildViewById(R.id.right_bottom_list, rootView);
            if (rightBottomList == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type throws
            // ClassCastException instead of the missing-view exception.
            return new AppwidgetTodoQuadrantBinding((RelativeLayout) rootView, rightTopList, leftTopList, leftBottomList, rightBottomList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
