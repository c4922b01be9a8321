package com.jalnezo.comm.widget.global.feature;

/** The picture 2 of a picture widget, the file {@code comm_picture_2} (see {@link AbsCommPictureFeature}). */
public class CommPicture2Feature extends AbsCommPictureFeature {

    public CommPicture2Feature(String title) {
        super(title, "comm_picture_2");
    }
}
