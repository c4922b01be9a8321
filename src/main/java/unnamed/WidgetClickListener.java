/*
 * A single click-listener class that dispatches on an integer type code to a handler on the target
 * object, casting the target to the class that code expects. The code and the target have to be
 * passed as a matching pair; a mismatched target throws ClassCastException on click. Codes without
 * a case do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

public final class WidgetClickListener implements View.OnClickListener {

    public WidgetClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final int type;

    public final Object target;

    public void onClick(View v) {
        switch (type) {
            case 6:
                ZiTie4NumDoubleFeature.onToggleClick((ZiTie4NumDoubleFeature) target, v);
                return;
            case 7:
                HotWordDetailFragment.onBackClick((HotWordDetailFragment) target, v);
                return;
            case 8:
                HotWordManageFragment.finishActivityOnClick((HotWordManageFragment) target, v);
                return;
            case 10:
                MihoyoGameRolesFeature.onRolesClick((MihoyoGameRolesFeature) target, v);
                return;
            case 16:
                NewImageFeature.onNewImageClick((NewImageFeature) target, v);
                return;
            case 24:
                // Saves before finishing, so the edit is stored before the editor activity closes.
                QuadrantEditActivity activity = (QuadrantEditActivity) target;
                activity.save();
                activity.finish();
                return;
            case 25:
                QuadrantFeature quadrantFeature = (QuadrantFeature) target;
                // Opens the quadrant editor for this widget instance, passing the host fragment's
                // serialId under the serial_id extra.
                quadrantFeature.getSuperFragment()
                        .startActivity(new Intent(quadrantFeature.getContext(), QuadrantEditActivity.class)
                        .putExtra("serial_id", quadrantFeature.getSuperFragment().serialId));
                return;
        }
    }
}
