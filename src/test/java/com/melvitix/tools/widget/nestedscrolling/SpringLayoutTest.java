/*
 * Drives a SpringLayout inflated from the system-message layout with synthetic touch drags,
 * advancing Robolectric's paused main-looper clock between steps. The listener only counts
 * refreshes and loads, and the list holds thirty rows of 100 px so it can be scrolled to its last
 * row. A pull that leaves the content short of the header springs back without refreshing. A
 * longer pull refreshes once, holds the header in view, then springs back. Pushing up at the last
 * row loads more once.
 */
package com.melvitix.tools.widget.nestedscrolling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import app.testing.AppTestRunner;

import java.time.Duration;

/** The system-message list's spring layout, dragged by touch: pull to refresh at the top, load more at the bottom. */
@RunWith(AppTestRunner.class)
public class SpringLayoutTest {
    /**
     * Counted by the listener. The test reads them after each drag to check that each gesture
     * fires exactly once.
     */
    private int refreshes;
    private int loads;

    @Test
    public void pullPastHeaderRefreshesOnceAndPushAtBottomLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringLayout layout = (SpringLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_message_system, null);
        activity.setContentView(layout);
        RecyclerView list = layout.findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows());
        // Both directions must be enabled, or the drags below would trigger nothing.
        layout.setRefreshEnabled(true);
        layout.setLoadMoreEnabled(true);
        layout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Lets the first layout pass run so that the header has a height.
        idle(100);
        View header = layout.getRefreshView().view;
        assertTrue(header.getHeight() > 0);

        drag(layout, 100, 100 + header.getHeight() * 3 / 2);   // the content follows at half speed: short of the header
        idle(500);
        // Released short of the threshold: no refresh, and the list is back at 0 within 500 ms.
        assertEquals(0, refreshes);
        assertEquals(0f, list.getTranslationY(), 0);

        // Three header heights of finger travel move the content about 1.5 header heights at half
        // speed, which is past the header.
        drag(layout, 100, 100 + 3 * header.getHeight());
        idle(500);
        assertEquals(1, refreshes);
        // While refreshing, the list rests exactly one header height down.
        assertEquals(header.getHeight(), list.getTranslationY(), 0);
        assertEquals(0f, header.getTop() + header.getTranslationY(), 0);   // the header shows at the top
        // After another 1.5 s the list is back at rest, and the count shows no second refresh.
        idle(1500);
        assertEquals(1, refreshes);
        assertEquals(0f, list.getTranslationY(), 0);

        // Position 29 is the last of the thirty rows.
        list.scrollToPosition(29);
        idle(100);
        // Dragging up from 400 to 0 at the bottom loads once, before any idle, and leaves the list
        // above its rest position.
        drag(layout, 400, 0);
        assertEquals(1, loads);
        assertTrue(list.getTranslationY() < 0);
        idle(1500);
        assertEquals(0f, list.getTranslationY(), 0);
        assertEquals(1, refreshes);
    }

    private static void drag(View view, float fromY, float toY) {
        // Sends one down, twenty evenly spaced moves 50 ms apart, and one up at 1100 ms, all at x
        // 50; from 100 to 250, each step moves 7.5 px.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            float y = fromY + (toY - fromY) * i / 20;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 1100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private static void idle(long ms) {
        // idleFor advances the paused looper's clock and runs whatever falls due, so springs
        // animate without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Every row is exactly 100 px high, so row positions and scroll distances are
            // predictable.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            // Thirty rows, so position 29 is the last.
            return 30;
        }
    }
}
