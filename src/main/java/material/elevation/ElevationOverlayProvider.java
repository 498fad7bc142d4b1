/*
 * Reads elevation overlay settings from a context's theme once, at construction. It stores whether
 * overlays are enabled, the overlay and surface colors, and the display density, all as final
 * fields.
 */
package material.elevation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
   public final boolean themeElevationOverlayEnabled;
   public final int elevationOverlayColor;
   public final int colorSurface;
   public final float displayDensity;

   public ElevationOverlayProvider(Context context) {
      // Defaults to false when the theme does not set the attribute.
      this.themeElevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
      // Both colors fall back to 0 when the theme lacks the attribute.
      this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
      this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
      // Density scales dp to pixels, for example 2.0 means one dp is two pixels.
      this.displayDensity = context.getResources().getDisplayMetrics().density;
   }
}
