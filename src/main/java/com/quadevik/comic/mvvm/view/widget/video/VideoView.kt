/*
 * Wraps a TextureView that acts as its own surface-texture listener. It caches the current
 * SurfaceTexture and passes it to the available callback once it is ready. Callers should set
 * available before the surface appears; if it is set later, read mSurfaceTexture instead, because
 * only the availability event calls the callback.
 */
package com.quadevik.comic.mvvm.view.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

/**
 * The surface a row of the video pager plays into: it keeps its surface texture while it exists and reports it to
 * available when it becomes ready.
 */
class VideoView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs),
    TextureView.SurfaceTextureListener {
    var mSurfaceTexture: SurfaceTexture? = null
    var available: ((SurfaceTexture) -> Unit)? = null

    init {
        // The listener is set in init, so every instance reports its surface without outside
        // wiring.
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mSurfaceTexture = surface
        // A null callback is skipped, and the texture is still cached.
        available?.invoke(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mSurfaceTexture = null
        // Returning true lets TextureView release the texture itself, so the cleared cached
        // reference must not be used after this point.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
