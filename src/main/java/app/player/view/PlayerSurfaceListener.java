/*
 * Tracks the texture behind the MPVV's TextureView. The first texture offered is kept, and
 * preparation starts at once if a URL is already set. Later offers put that kept texture back on
 * the view instead.
 */
package app.player.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.quadevik.comic.mvvm.view.widget.player.MPVV;

public final class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
    public final MPVV player;

    public PlayerSurfaceListener(MPVV player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Only the first texture is stored; a new one offered afterwards is ignored and the kept
        // one is reattached.
        if (null == player.surfaceTexture) {
            player.surfaceTexture = surfaceTexture;
            if (null != player.url) {
                player.prepare();
            }
        } else if (null != player.textureView) {
            // reattach the texture that was kept from before
            player.textureView.setSurfaceTexture(player.surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // the texture is not released so it can be reattached later
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
