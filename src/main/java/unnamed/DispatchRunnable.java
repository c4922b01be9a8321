/*
 * Runs one of several jobs on a thread of the caller's choosing, picked by the integer type and
 * acting on target. Each case casts target to the class it expects, so a mismatched pairing throws
 * ClassCastException when run, not when built. A type with no case does nothing. The constructor
 * only stores the two values, so all the work happens in run.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.global.extend.PictureSelectorUCropEngine;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetUpdateRequest;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.picture.feature.NewImageFeature;

import java.io.File;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (type){
            case 5: {
                App app = (App) target;
                // Reads every stored widget row and copies their appWidgetId values, keeping list
                // order, into an array for the reporter; an empty table reports an empty array.
                List<WidgetEntity> list = WidgetDatabase.instance.widgetDao().getAll();
                int[] ids = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ids[i] = list.get(i).appWidgetId;
                }
                app.reporter.reportDesktopWidgetIds(ids);
                return;
            }
            case 9: {
                CommBgPictureFeature feature = (CommBgPictureFeature) target;
                // Starts the picture selector with the UCrop engine; the cropped result goes to a
                // new file in the feature's picture directory, named by FileNameGenerator, and is
                // handed on to BgPictureCallback.
                feature.basePictureSelectorModel().setCropEngine(new PictureSelectorUCropEngine())
                        .forResult(new CropResultCallback(feature.getContext(), 1000,
                        new File(CommBgPictureFeature.getPictureDir(), FileNameGenerator.newFileName()),
                        new BgPictureCallback(feature)));
                return;
            }
            case 13:
                AppWidgetCenter.applyUpdate((WidgetUpdateRequest) target);
                return;
            case 14:
                AppWidgetCenter.refreshAll((AppWidgetCenter) target);
                return;
            case 20:
                NewImageFeature.refresh((NewImageFeature) target);
                return;
        }

    }
}
