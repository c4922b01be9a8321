package com.jalnezo.comm.widget.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

/**
 * The page a widget opens from the home screen: it shows one fragment (a whole page, or a dialog over an
 * otherwise empty activity that ends with the dialog). Its intent carries the widget's click intent: the
 * widget's serial id, system widget id, {@code from} and the extras the widget gave.
 */
public class SDKFunctionActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "_sdk_fragment";
    public static final String EXTRA_DIALOG = "_sdk_dialog";
    public static final String EXTRA_FROM = "_sdk_from";

    /** Opens {@code fragment} as a page for the widget of {@code intent}. */
    public static void launchFragment(Context context, CyIntent intent, Class<? extends Fragment> fragment) {
        context.startActivity(newIntent(context, intent, fragment, false));
    }

    /** Opens the dialog fragment {@code fragment} for the widget of {@code intent}. */
    public static void launchDialogFragment(Context context, CyIntent intent, Class<? extends Fragment> fragment) {
        context.startActivity(newIntent(context, intent, fragment, true));
    }

    /**
     * Copies the widget's extras first, so the serial id, system widget id and from below win over
     * same-named keys. A null intent sends only the fragment extras.
     */
    static Intent newIntent(Context context, CyIntent intent, Class<? extends Fragment> fragment, boolean dialog) {
        Intent start = new Intent(context, SDKFunctionActivity.class);
        if (intent != null) {
            if (intent.getExtras() != null) {
                start.putExtras(intent.getExtras());
            }
            start.putExtra(CyIntent.EXTRA_SERIAL_ID, intent.widgetSerialId);
            start.putExtra(CyIntent.EXTRA_SYSTEM_WIDGET_ID, intent.systemWidgetId);
            start.putExtra(EXTRA_FROM, intent.from);
        }
        // fragment must not be null. Its class name is both the class to build and the dialog's
        // tag.
        start.putExtra(EXTRA_FRAGMENT, fragment.getName());
        start.putExtra(EXTRA_DIALOG, dialog);
        // Launched from the home screen or a service, where there is no activity task to join.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the fragment manager can put restored fragments back into
        // it after a recreation.
        container.setId(R.id.container);
        setContentView(container);
        final String shown = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (getIntent().getBooleanExtra(EXTRA_DIALOG, false)) {
            // registered on every create: a dialog restored after a rotation ends the activity too
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    // Finishes only when this dialog goes away for good. During a rotation the
                    // dialog is destroyed and restored, so isChangingConfigurations keeps the
                    // activity alive.
                    if (f instanceof DialogFragment && shown.equals(f.getTag()) && !isChangingConfigurations()) {
                        finish();
                    }
                }
            }, false);
        }
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would show two.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(getIntent().getStringExtra(EXTRA_FRAGMENT)).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // An unknown class, a class that isn't a Fragment, or one with no public no-arg
            // constructor just closes the page.
            finish();
            return;
        }
        // The fragment's arguments are all of the intent's extras, including the serial id and
        // from.
        fragment.setArguments(getIntent().getExtras());
        // A dialog request for a fragment that isn't a DialogFragment is shown as a whole page
        // instead.
        if (getIntent().getBooleanExtra(EXTRA_DIALOG, false) && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getSupportFragmentManager(), shown);
        } else {
            // commitNow adds the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }
}
