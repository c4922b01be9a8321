/*
 * Supplies PictureSelector's crop step with UCrop: onStartCrop writes fixed display settings into
 * the options object held by the engine, attaches a Glide-backed image loader and launches the
 * crop screen for the fragment with the caller's request code. The loader has two paths, a
 * fixed-size load straight into an ImageView and a bitmap load bounded by the requested maximum
 * size whose result goes back through UCrop's callback.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PictureSelectorUCropEngine(private val option: UCrop.Options = UCrop.Options()) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        // These four settings are written into the shared option on every call, overriding any
        // values the caller gave for them.
        option.setShowCropGrid(true)
        option.setFreeStyleCropEnabled(true)
        option.isCropDragSmoothToCenter(true)
        // Alpha 0x99 is 153 of 255, about 60% opacity, over a dark gray.
        option.setDimmedLayerColor(Color.parseColor("#99212121"))
        uCrop.withOptions(option)
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                // Glide.with rejects a destroyed activity with an exception, so the load is
                // dropped when the helper rejects the context.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return
                }
                Glide.with(context)
                    .load(url)
                    .override(180, 180)
                    .into(imageView)
            }

            override fun loadImage(
                context: Context,
                url: Uri,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                // On this early return the callback is never called.
                if (!ActivityCompatHelper.assertValidRequest(context)) {
                    return
                }
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(maxWidth, maxHeight)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            call?.onCall(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Cleared and failed loads both report null, so UCrop gets an answer
                            // in every case except the early return above.
                            call?.onCall(null)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            call?.onCall(null)
                        }
                    })
            }
        })
        // requireContext throws if the fragment is not attached.
        uCrop.start(fragment.requireContext(), fragment, requestCode)
    }
}
