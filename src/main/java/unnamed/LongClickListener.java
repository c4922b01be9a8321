/*
 * Long-click handler whose behavior is chosen by an integer kind, with the target object cast to
 * the type that kind expects. Kind 0 opens the system usage-access settings from the feature's
 * fragment; any other kind declines the event.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;

/** Long-click listener; {@code kind} selects the body. 0: the usage-access entry opens the system's settings page. */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                // For kind 0 the target must be a CommAppUsageStatsPermissionFeature, or this cast
                // throws ClassCastException.
                CommAppUsageStatsPermissionFeature feature = (CommAppUsageStatsPermissionFeature) target;
                try {
                    feature.getSuperFragment().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    AppLog.error("no usage access settings: " + e);
                }
                return true;
            }
        }
        // Returning false lets the view carry on with its normal click handling.
        return false;
    }
}
