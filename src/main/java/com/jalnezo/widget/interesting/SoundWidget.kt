/*
 * A 2x2 widget that plays or stops an audio file kept in its own widget directory when tapped, and
 * opens the design screen when that file is absent. onClick drives the player returned by
 * NetworkAudioPlayer.get(). The player callbacks write the "flag" int in store (1 on start, 0 on
 * stop, error or completion) and then call notifyWidget. onUpdateView reads the same flag to show
 * either the view flipper or the volume icon. onDestroy also reads it, to decide whether to
 * release the player.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVViewFlipper
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import kotlin.random.Random
import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewNode
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@DesignBinding(SoundWidgetDesign::class)
@WidgetConfig(
    widgetId = 158,
    widgetName = "语音组件",
    searchId = 1158,
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    needHeight = 2,
    needWidth = 2
)
class SoundWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            // The existence of this file decides what a tap does: if present, playback is toggled;
            // if absent, the design screen opens.
            val videoFile = File(PinyinUtils.getWidgetDir(widgetSerialId), "video/video_file")
            if (videoFile.exists()) {
                val networkAudioPlayer = NetworkAudioPlayer.get()
                // The toggle asks the player itself whether it is playing, not the stored flag, so
                // a tap during playback always releases it.
                if (networkAudioPlayer.isPlaying) {
                    // This branch does not write the flag; the flag changes only inside the
                    // callbacks registered in the else branch.
                    networkAudioPlayer.release()
                } else {
                    // The file is passed as a file URI string. All four callbacks call
                    // notifyWidget after writing the flag so the widget redraws; only onError also
                    // shows a toast.
                    networkAudioPlayer.playUrl(
                        Uri.fromFile(videoFile).toString(),
                        onStart = {
                            store.putInt(
                                1,
                                "flag"
                            )
                            notifyWidget()
                        },
                        onStop = {
                            store.putInt(
                                0,
                                "flag"
                            )
                            notifyWidget()
                        },
                        onError = {
                            store.putInt(
                                0,
                                "flag"
                            )
                            toast(R.string.audio_play_failed)
                            notifyWidget()
                        },
                        onCompleted = {
                            store.putInt(
                                0,
                                "flag"
                            )
                            notifyWidget()
                        }
                    )
                }
            } else {
                // With no audio file yet, the tap opens the design activity instead of playing.
                startDesignActivity(context, intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the flag says playback was running, so destroying an
        // idle widget leaves the player untouched.
        if (store.getInt("flag", 0) == 1) NetworkAudioPlayer.get().release()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        val drawable = intArrayOf(
            R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167162615_preview,
            R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167214686_preview,
            R.drawable.appwidget_interesting_img_soundwidget_474x474_1744167239665_preview,
        )
        // Random.nextInt(3) returns 0, 1 or 2, each a valid index, so the preview image can differ
        // between calls.
        imageView.setImageResource(drawable.get(Random.nextInt(drawable.size)))
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // Square mode defaults to true, matching CommSquareFeature(true) in SoundWidgetDesign.
        val isBackgroundSquare = CommSquareFeature.readSquare(style, true)
        val localGravity = CommAndroidSquareGravityFeature.readGravity(style)

        val templateContext = WidgetContext(res, R.layout.appwidget_constellation_sound)
        // Each node is stored under its layout id. The map is handed to
        // RemoteViewBuilder.putImageKeyAsFrame together with the image node.
        val viewCache = hashMapOf<Int, RemoteViewNode>()

        val parentLayout = RVRelativeLayout(templateContext, R.id.parent_layout).also {
            viewCache[R.id.parent_layout] = it
        }

        val wgtViewLayout = RVRelativeLayout(templateContext, R.id.wgt_view_layout).also {
            viewCache[R.id.wgt_view_layout] = it
        }

        val squareImg = RVImageView(templateContext, R.id.square)
        // The node returned here becomes backgroundLayout and is cached under bg_layout.
        val backgroundLayout = RemoteViewBuilder.putImageKeyAsFrame(
            R.id.square, viewCache,
            squareImg,
            templateContext, R.id.bg_layout
        ).also {
            viewCache[R.id.bg_layout] = it
        }

        val viewFlipper = RVViewFlipper(templateContext, R.id.view_flipper).also {
            viewCache[R.id.view_flipper] = it
        }

        val volumeIconImg = RVImageView(templateContext, R.id.volume_icon_img)
        RemoteViewBuilder.putImageKeyAsFrame(
            R.id.volume_icon_img, viewCache,
            volumeIconImg,
            templateContext, R.id.wgt_top_layout
        ).also {
            viewCache[R.id.wgt_top_layout] = it
        }

        val backgroundView = BackgroundView(res, true, true).also {
            it.background.setBackground(
                res,
                true,
                if (isBackgroundSquare) 1 else -1
            )
        }

        // A flag of 1 shows the flipper and hides the volume icon. A missing flag reads as 0, so a
        // new widget shows the icon.
        if (store.getInt("flag", 0) == 1) {
            viewFlipper.setViewVisible()
            volumeIconImg.setViewGone()
        } else {
            viewFlipper.setViewGone()
            volumeIconImg.setViewVisible()
        }

        wgtViewLayout.setGravity(localGravity)
        squareImg.setVisibility(if (isBackgroundSquare) View.VISIBLE else View.GONE)

        // This makes parent_layout clickable; onClick acts only when viewId equals this same id.
        parentLayout.setOnClickListener(Intent())
        // Clearing before adding keeps repeated updates from stacking background views.
        backgroundLayout.removeAllViews()
        backgroundLayout.addView(backgroundView)

        // WidgetContext is returned as the RemoteViews, so it must be a RemoteViews subtype.
        return templateContext
    }

}
