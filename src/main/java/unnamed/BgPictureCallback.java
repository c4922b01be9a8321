package unnamed;

import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;

import java.io.File;

/** A picture the user picked (and cropped) becomes the background of the feature's widget. */
public final class BgPictureCallback implements CropResultCallback.Callback {
    public final CommBgPictureFeature feature;

    public BgPictureCallback(CommBgPictureFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onPicture(File file) {
        feature.switchPicture(file);
    }
}
