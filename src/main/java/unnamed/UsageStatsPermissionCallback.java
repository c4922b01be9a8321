package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.xxxlin.core.utils.ToastUtils;

/** What a feature does once the usage-access request is answered: draws again (widget and features). */
public class UsageStatsPermissionCallback {

    public void onResult(AbsVBFeature<?> feature, boolean granted) {
        if (!granted) {
            ToastUtils.show(R.string.comm_feature_permission_denied);
        }
        feature.notifyStyle();
    }
}
