package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ut.device.UTDevice;
import core.open.auth.OpenSdk;

/** The SDK stand-ins the start chain calls behave as offline SDKs: no splash ad, no WeChat, no QQ, a stable device id. */
@RunWith(RobolectricTestRunner.class)
public class SdkStandInsTest {

    @Test
    public void splashAdReportsNoAdOnMainThreadAfterLoadAdReturns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADSuyiSplashAd ad = new ADSuyiSplashAd(activity, new FrameLayout(activity));
        List<ADSuyiError> failures = new ArrayList<>();
        ad.setListener(failures::add);

        ad.loadAd("pos");
        assertEquals(0, failures.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        assertNotNull(failures.get(0).toString());
    }

    @Test
    public void deviceIdIsStableAndWeChatAndQqAreAbsent() {
        Context context = RuntimeEnvironment.getApplication();
        String id = UTDevice.getUtdid(context);

        assertEquals(36, id.length());
        assertEquals(id, UTDevice.getUtdid(context));
        assertFalse(WXAPIFactory.createWXAPI(context, "wx", true).registerApp("wx"));
        assertFalse(OpenSdk.checkSetup(context, "qq"));
        assertEquals("qq", new OpenSdk("qq", context).getAppId());
    }
}
