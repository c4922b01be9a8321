/*
 * Shows an alert explaining that an action needs VIP, with a button that opens the purchase screen
 * from VipIntents and a cancel button that only closes. The dialog is built in onCreateDialog, so
 * the fragment manager can rebuild it after the fragment is recreated.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.raccoon.dialogwidget.R;

import unnamed.VipIntents;

/** Tells the user a widget's action is for VIP users and offers the VIP purchase screen. */
public class BootPurchaseFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.boot_purchase_title)
                .setMessage(R.string.boot_purchase_message)
                .setPositiveButton(R.string.boot_purchase_open, (dialog, which) ->
                        startActivity(VipIntents.newIntent(requireContext())))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
