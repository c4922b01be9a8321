/*
 * Implements PictureSelector's image loading with Glide as a singleton object. Each load first
 * passes the context to ActivityCompatHelper.assertValidRequest and silently skips the request
 * when the helper rejects it. Grid cells and album covers share one 200 px centre-cropped path.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * How PictureSelector's screens load pictures: with Glide (grid cells and album covers as 200 px thumbnails).
 */
object PictureSelectorGlideEngine : ImageEngine {

    private const val THUMBNAIL_SIZE = 200

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // An early return leaves the ImageView unchanged rather than clearing it.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decodes to at most the requested bounds instead of full size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Album covers reuse the grid path, so they get the same 200 × 200 centre crop.
        loadGridImage(context, url, imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The image is decoded at 200 × 200 and centreCrop fills the square by trimming the longer
        // side, so a 4000 × 3000 photo loses its left and right edges.
        Glide.with(context).load(url).override(THUMBNAIL_SIZE, THUMBNAIL_SIZE).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Pause and resume act on every Glide request tied to this context, not only the ones
            // started here.
            Glide.with(context).pauseRequests()
        }
    }

    override fun resumeRequests(context: Context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests()
        }
    }
}
