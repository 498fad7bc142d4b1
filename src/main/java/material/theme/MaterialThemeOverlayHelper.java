/*
 * Wraps a context in the theme overlay a view's attributes or default style name, so the view
 * inflates with overlaid colors. If the overlay id is 0, or the context is already a
 * ContextThemeWrapper for that overlay, the original context is returned unchanged. Otherwise a
 * new wrapper gets the overlay, then any theme the view declares on itself is reapplied on top.
 */
package material.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeOverlayHelper {
   public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
   public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

   public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray a = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      // Zero means no overlay was found in attrs, the default style attribute or the default style
      // resource.
      int themeOverlayResourceId = a.getResourceId(0, 0);
      a.recycle();
      // Avoids stacking a second identical wrapper when the view is already inflated inside one
      // for this overlay.
      boolean isAlreadyWrappedWithTheme = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == themeOverlayResourceId;
      if (themeOverlayResourceId != 0 && !isAlreadyWrappedWithTheme) {
         ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayResourceId);
         // Theme attributes are read from the original context, so the overlay cannot change which
         // theme the view declares.
         TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
         int androidThemeId = ta.getResourceId(0, 0);
         int appCompatThemeId = ta.getResourceId(1, 0);
         ta.recycle();
         // android:theme wins over the app theme attribute; for example, ids A and B give A, while
         // 0 and B give B.
         int themeId = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
         if (themeId != 0) {
            // Forcing the style lets the view's own theme override values the overlay set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
         }

         return contextThemeWrapper;
      } else {
         return context;
      }
   }
}
