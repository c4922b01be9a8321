/*
 * Plays one network audio stream at a time through a single lazily created instance holding at
 * most one MediaPlayer. playUrl first releases any current player, then builds one that prepares
 * asynchronously and starts itself once prepared; its completion and error listeners free it
 * themselves. release stops and frees the current player and fires the stored onRelease callback,
 * and the volume from setVolume carries over to every later player.
 */
package com.jalnezo.comm.widget.global.extend

import android.media.AudioAttributes
import android.media.MediaPlayer

import kotlin.LazyThreadSafetyMode

import unnamed.AppLog

class NetworkAudioPlayer private constructor() {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Only release invokes this; since completion and error leave it stored, it still fires on the
     * next release, which the next playUrl triggers, even after playback ended on its own.
     */
    private var onRelease: (() -> Unit)? = null
    private var volume: Float = 0.75f

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkAudioPlayer() }

        fun get(): NetworkAudioPlayer = instance
    }

    /** 当前是否正在播放 */
    val isPlaying: Boolean
        get() = try {
            // MediaPlayer.isPlaying throws IllegalStateException in some states, which is reported
            // here as false.
            mediaPlayer?.isPlaying == true
        } catch (e: Exception) {
            AppLog.error("NetworkAudioPlayer isPlaying error: ${e.message}")
            false
        }

    /**
     * 播放网络音频资源
     * @param url 音频可访问的 URI（http/https）
     * @param onPrepared 成功 prepare 后回调
     * @param onCompletion 播放结束回调
     * @param onError 错误回调
     * @param onRelease 主动释放播放器时
     */
    fun playUrl(
        url: String,
        onPrepared: (() -> Unit)? = null,
        onCompletion: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onRelease: (() -> Unit)? = null
    ) {
        try {
            // Releasing first keeps a single player alive and runs the previous call's onRelease
            // before the new callback replaces it.
            release()
            this.onRelease = onRelease
            val player = MediaPlayer()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            player.setDataSource(url)
            player.setVolume(volume, volume)
            player.setOnPreparedListener {
                onPrepared?.invoke()
                player.start()
            }
            player.setOnCompletionListener {
                onCompletion?.invoke()
                player.release()
                // The identity check keeps a finishing player from clearing a newer one already
                // stored in mediaPlayer.
                if (mediaPlayer === player) mediaPlayer = null
            }
            player.setOnErrorListener { _, _, _ ->
                AppLog.error("NetworkAudioPlayer play error: $url")
                onError?.invoke()
                player.release()
                if (mediaPlayer === player) mediaPlayer = null
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            player.prepareAsync()
            mediaPlayer = player
        } catch (e: Exception) {
            // If setup throws after onRelease was stored, both onError and the new onRelease run,
            // the latter from release.
            AppLog.error("NetworkAudioPlayer exception: ${e.message}")
            onError?.invoke()
            release()
        }
    }

    /**
     * The same, under the names SoundWidget passes: [onStart] once it starts playing ([onPrepared]), [onCompleted]
     * at the end of the file ([onCompletion]), [onStop] when the player is released ([onRelease]).
     */
    @JvmName("playUrlWithState")
    fun playUrl(
        url: String,
        onStart: (() -> Any?)? = null,
        onStop: (() -> Any?)? = null,
        onError: (() -> Any?)? = null,
        onCompleted: (() -> Any?)? = null
    ) {
        playUrl(
            url,
            onPrepared = { onStart?.invoke() },
            onCompletion = { onCompleted?.invoke() },
            onError = { onError?.invoke() },
            onRelease = { onStop?.invoke() }
        )
    }

    /**
     * 释放播放器资源
     * - 停止当前播放并释放资源
     */
    fun release() {
        mediaPlayer?.let {
            try {
                // stop can throw in states where it is not allowed; the exception is caught and
                // logged so the player is still released.
                it.stop()
            } catch (e: Exception) {
                AppLog.error("NetworkAudioPlayer stop error: ${e.message}")
            }
            it.release()
        }
        mediaPlayer = null
        onRelease?.invoke()
        onRelease = null
    }

    /** 设置网络音频资源的音量  */
    fun setVolume(volume: Float) {
        this.volume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

}
