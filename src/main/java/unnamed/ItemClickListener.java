package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;

import java.io.File;

/** A tapped picture (of the user's library or a built-in one) becomes the background of the feature's widget. */
public final class ItemClickListener implements PictureAdapter.OnItemClickListener {
    public final CommBgPictureFeature feature;

    public ItemClickListener(CommBgPictureFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        feature.switchPicture((File) item);
    }
}
