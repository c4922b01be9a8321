/*
 * Hosts the login screen. onCreate sets a white back arrow that closes the whole task, writes a
 * welcome line made from a prefix string and the app name, and adds a LoginFragment under the root
 * view. Activity results are passed on to every attached fragment, so a request started from the
 * fragment still reaches it.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityLoginBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.List;

import unnamed.LoginFragment;
import unnamed.StringBuilderUtils;

public class LoginActivity extends BaseAppActivity<ActivityLoginBinding> {

    /**
     * Static, so it is shared across instances; onCreate resets it to false each time this screen
     * is created.
     */
    public static boolean isLoginShown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLoginShown = false;
        vb.toolbar.getNavigationIcon().setTint(Color.WHITE);
        vb.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAndRemoveTask also drops the task from the recents list instead of only
                // closing this screen.
                finishAndRemoveTask();
            }
        });

        // Joins the prefix, one space and the app name; for example, a prefix of "Welcome to"
        // gives "Welcome to " followed by the app name.
        String welcome = StringBuilderUtils.of(getString(R.string.login_welcome_prefix), " ")
                .append(getString(R.string.app_name))
                .toString();
        vb.welcomeTv.setText(welcome);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // No tag is given, so this fragment is reached only through the fragment list, as
        // onActivityResult does.
        ft.add(R.id.root, new LoginFragment(), null);
        ft.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
