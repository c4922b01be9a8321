package unnamed;

import android.view.View;

/** A long press on an item of a {@link PictureAdapter}: the item (a picture file), its view and position. */
public interface ViewCallback {
    void showBgPicturePreview(Object item, View view, int position);
}
