package com.jalnezo.comm.widget.global.feature;

/** The picture 1 of a picture widget, the file {@code comm_picture_1} (see {@link AbsCommPictureFeature}). */
public class CommPicture1Feature extends AbsCommPictureFeature {

    public CommPicture1Feature(String title) {
        super(title, "comm_picture_1");
    }
}
