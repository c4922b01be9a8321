/*
 * Binds the countdown dialog layout: a title, a country code label, phone and code EditTexts, and
 * send-code, cancel and OK Buttons under a LinearLayout root. inflate loads
 * R.layout.dialog_countdown and delegates to bind. bind resolves seven IDs in order and either
 * constructs a binding with every public field non-null or throws NullPointerException naming the
 * first missing ID.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of layout/dialog_countdown.xml (unnamed.CountdownDialog). */
public final class DialogCountdownBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView countdownTitleTv;

    public final TextView countryCodeTv;

    public final EditText phoneEt;

    public final EditText codeEt;

    public final Button sendCodeBtn;

    public final Button cancelBtn;

    public final Button okBtn;

    /**
     * Three Buttons and two EditTexts sit next to each other in the parameter list, so the call at
     * the end of bind must match this order exactly. Swapped Buttons would compile and, for
     * instance, bind sendCodeBtn to the cancel view.
     */
    private DialogCountdownBinding(LinearLayout rootView, TextView countdownTitleTv, TextView countryCodeTv, EditText phoneEt, EditText codeEt, Button sendCodeBtn, Button cancelBtn, Button okBtn) {
        this.rootView = rootView;
        this.countdownTitleTv = countdownTitleTv;
        this.countryCodeTv = countryCodeTv;
        this.phoneEt = phoneEt;
        this.codeEt = codeEt;
        this.sendCodeBtn = sendCodeBtn;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCountdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand afterwards; parent may be null only when
     * attachToParent is false.
     */
    public static DialogCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCountdownBinding bind(View rootView) {
        int id;
        // id is updated before every lookup; if phone_et is found but code_et is not, the block
        // exits with id equal to R.id.code_et and the three Button lookups are skipped.
        missingId: {
            id = R.id.countdown_title_tv;
            TextView countdownTitleTv = ViewFinder.findChildViewById(R.id.countdown_title_tv, rootView);
            if (countdownTitleTv == null) {
                break missingId;
            }

            id = R.id.country_code_tv;
            TextView countryCodeTv = ViewFinder.findChildViewById(R.id.country_code_tv, rootView);
            if (countryCodeTv == null) {
                break missingId;
            }

            id = R.id.phone_et;
            EditText phoneEt = ViewFinder.findChildViewById(R.id.phone_et, rootView);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.code_et;
            EditText codeEt = ViewFinder.findChildViewById(R.id.code_et, rootView);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.send_code_btn;
            Button sendCodeBtn = ViewFinder.findChildViewById(R.id.send_code_btn, rootView);
            if (sendCodeBtn == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            Button cancelBtn = ViewFinder.findChildViewById(R.id.cancel_btn, rootView);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            Button okBtn = ViewFinder.findChildViewById(R.id.ok_btn, rootView);
            if (okBtn == null) {
                break missingId;
            }

            // The root has to be a LinearLayout; otherwise this cast throws ClassCastException
            // even though all seven views were found.
            return new DialogCountdownBinding((LinearLayout) rootView, countdownTitleTv, countryCodeTv, phoneEt, codeEt, sendCodeBtn, cancelBtn, okBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
