/*
 * Glide target that receives a loaded bitmap and uses it as the thumbnail of a WeChat webpage
 * share. It builds the message from the url, title and description of the ShareDialog reachable
 * through the listener, tags the request as a webpage transaction, and sends it through the app's
 * WeChat API for that dialog's context.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quadevik.comic.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import kotlin.jvm.internal.Intrinsics;

	public final class WxShareTarget extends SimpleTarget {
		public final ShareDialogListener listener;
		public final int scene;

		public WxShareTarget(ShareDialogListener listener, int scene) {
			super();
			this.listener = listener;
			this.scene = scene;
		}

		@Override
		public void onResourceReady(Object resource, Transition transition) {
			// Glide delivers the resource as Object; it is cast before the null check.
			Bitmap bitmap = (Bitmap) resource;
			Intrinsics.checkNotNullParameter(bitmap, "resource");
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = this.listener.dialog.url;
			WXMediaMessage message = new WXMediaMessage(webpage);
			ShareDialog dialog = this.listener.dialog;
			message.title = dialog.title;
			message.description = dialog.description;
			message.setThumbImage(bitmap);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "webpage";
			req.message = message;
			// Scene 0 is copied through as 0 and scene 1 as 1. Any other value leaves req.scene at
			// the request's default.
			int target = this.scene;
			if (target != 0) {
				if (target == 1) {
					req.scene = 1;
				}
			} else {
				req.scene = 0;
			}

			App.getWxApi(this.listener.dialog.context).sendReq(req);
		}
	}
