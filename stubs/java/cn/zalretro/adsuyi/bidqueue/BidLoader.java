// Stand-in for the ADSuyi ad SDK: one bidding round over the platforms of an ad position (the state its result
// listener reads). The stand-in SDK never starts a round.
package cn.zalretro.adsuyi.bidqueue;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;

public class BidLoader {
    public interface Listener {
        void onBidResult(ADSuyiPlatformPosId posId);
    }

    /** Told when the round ends with positions to try, or with none. */
    public interface Notifier {
        void notifySuccess();

        void notifyFailure();
    }

    public Context context;
    public Handler handler;
    public Runnable timeoutTask;
    public Notifier notifier;
    public Comparator<Object> comparator = (a, b) -> 0;
    public final Map<String, ADSuyiBidResponsed> responses = new HashMap<>();
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void cancelTimer() {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    public void reset() {
        responses.clear();
    }

    public void report(String event, String posId, double cpm) {
        Log.d("ADSuyi", event + " " + posId + " " + cpm);
    }
}
