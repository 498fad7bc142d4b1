/*
 * Handles the outcome of one BidLoader load. The first result marks the loader finished and
 * cancels its pending timeout. A null result then reports failure if positions is empty, or sorts
 * positions with the loader's comparator and reports success. A winning posId gets a win notice
 * and a report, then joins positions before the sort.
 */
package cn.zalretro.adsuyi.bidqueue;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.Collections;
import java.util.List;

/**
 * BidLoader的某次load的回调
 */
public class BidResultListener implements BidLoader.Listener {
    public final BidLoader loader;
    public final List positions;
    public BidResultListener(BidLoader loader, List positions) {
        this.loader = loader;
        this.positions = positions;
    }

    @Override
    public void onBidResult(ADSuyiPlatformPosId posId) {

        // Only the first result counts, so a result arriving after the loader is already finished
        // returns with no effect.
        if(loader.isFinished()){
            return;
        }

        // 标记结束并取消超时任务
        loader.setFinished(true);
        // Removing the callback keeps the timeout task from producing a second outcome for this
        // load.
        if (loader.handler != null && loader.timeoutTask != null) {
            loader.handler.removeCallbacks(loader.timeoutTask);
            loader.timeoutTask = null;
        }

        if (posId == null) {
            loader.cancelTimer();
            if (positions.size() == 0) {
                // 全部竞价失败
                loader.reset();
                if (loader.notifier != null) {
                    loader.notifier.notifyFailure();
                }
            }else {
                // 说明队列有结果，全部放到队列里面，等待出队
                Collections.sort(positions, loader.comparator);
                // 清空一下
                loader.reset();
                if (loader.notifier != null) {
                    loader.notifier.notifySuccess();
                }
            }
        }else {
            // 可以结束了
            String key = posId.getPlatform();
            // Responses are keyed by platform name. Without a response or notice, no win is sent
            // or reported, but the position is still added.
            ADSuyiBidResponsed response = loader.responses.get(key);
            if (response != null && response.getNotice() != null) {
                ADSuyiLogUtil.d("当前队列竞价成功" + key + "  sendWinNotice" + key + "ecpm " + response.getCPM());
                response.getNotice().sendWinNotice(loader.context);
                // 上报胜利
                loader.report("hbGroupWin", String.valueOf(posId.getId()), response.getCPM());
                loader.cancelTimer();
            }
            // 清空一下
            loader.reset();
            // 本次竞价最高的，放在首位
            positions.add(0, posId);
            // Collections.sort is stable, so the winner inserted at index 0 stays ahead of
            // positions that the comparator ranks equal to it.
            Collections.sort(positions, loader.comparator);
            if (loader.notifier != null) {
                loader.notifier.notifySuccess();
            }
        }
    }
}
