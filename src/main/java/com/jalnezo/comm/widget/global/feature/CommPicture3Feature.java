package com.jalnezo.comm.widget.global.feature;

/** The picture 3 of a picture widget, the file {@code comm_picture_3} (see {@link AbsCommPictureFeature}). */
public class CommPicture3Feature extends AbsCommPictureFeature {

    public CommPicture3Feature(String title) {
        super(title, "comm_picture_3");
    }
}
