// Stand-in for the AdMobile ad SDK: a native ad (its texts, image and kind) and its exposure / click reports.
package admsdk.library.ad.model;

import android.view.View;

public interface IAdmNativeAd {
    int getMaterialType();

    String getTitle();

    String getContent();

    String getImageUrl();

    String getButtonText();

    void readyTouch(View view);

    void adExposure(View view);

    void adClick(View view);
}
