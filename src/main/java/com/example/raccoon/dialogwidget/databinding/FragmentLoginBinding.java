/*
 * Binds the login fragment layout: a tip label, a country code label, phone and code EditTexts, a
 * send-code Button, an error label and a login Button under a LinearLayout root. inflate loads
 * R.layout.fragment_login and delegates to bind. bind resolves seven IDs in order and returns a
 * binding only when every one is found; otherwise it throws NullPointerException naming the first
 * missing ID. The one-argument inflate leaves the root unattached, and the three-argument form is
 * the one that takes a container.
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

/** View binding of layout/fragment_login.xml (unnamed.LoginFragment). */
public final class FragmentLoginBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView loginTipTv;

    public final TextView countryCodeTv;

    public final EditText phoneEt;

    public final EditText codeEt;

    public final Button sendCodeBtn;

    public final TextView errorTv;

    public final Button loginBtn;

    /**
     * Parameter order mirrors the field order and the call at the end of bind. TextViews,
     * EditTexts and Buttons each repeat, so a reordering mistake compiles and binds the wrong
     * views.
     */
    private FragmentLoginBinding(LinearLayout rootView, TextView loginTipTv, TextView countryCodeTv, EditText phoneEt, EditText codeEt, Button sendCodeBtn, TextView errorTv, Button loginBtn) {
        this.rootView = rootView;
        this.loginTipTv = loginTipTv;
        this.countryCodeTv = countryCodeTv;
        this.phoneEt = phoneEt;
        this.codeEt = codeEt;
        this.sendCodeBtn = sendCodeBtn;
        this.errorTv = errorTv;
        this.loginBtn = loginBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; with attachToParent true the root is added to parent
     * afterwards, so parent must be non-null in that case.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        int id;
        // id records the ID being checked so the error path can name it. For a layout missing
        // error_tv, the first five lookups pass, the block exits with id equal to R.id.error_tv,
        // and login_btn is never checked.
        missingId: {
            id = R.id.login_tip_tv;
            TextView loginTipTv = ViewFinder.findChildViewById(R.id.login_tip_tv, rootView);
            if (loginTipTv == null) {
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

            id = R.id.error_tv;
            TextView errorTv = ViewFinder.findChildViewById(R.id.error_tv, rootView);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.login_btn;
            Button loginBtn = ViewFinder.findChildViewById(R.id.login_btn, rootView);
            if (loginBtn == null) {
                break missingId;
            }

            return new FragmentLoginBinding((LinearLayout) rootView, loginTipTv, countryCodeTv, phoneEt, codeEt, sendCodeBtn, errorTv, loginBtn);
        }
        // Only the first missing view is named; fixing it may expose the next one on the following
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
