/*
 * Shows an endless run of generated lines of the form "user, masked phone number, opened a
 * membership", each one sliding up from below and fading in while the old one slides up and fades
 * out, over 2 seconds. The constructor registers itself as the view factory so the switcher builds
 * its two centered TextViews, then it applies the styled color and size to both. Each message with
 * what == 1 sent to the handler moves currentIndex on with nextIndex and sets a freshly randomized
 * line. cancelTimer stops and drops the timer and its task.
 */
package com.quadevik.comic.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;

import app.util.StringUtils;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 *  文字无限切换动画 -- 开通会员动态展示（模拟数据）
 */

public final class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * 默认索引
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * 当前显示的文字索引
     */
    public int currentIndex = DEFAULT_INDEX - 1;

    /**
     * Holds the last TextView built by makeView, which is the second of the switcher's two
     * children once setFactory has run, unless setTextView replaces it.
     */
    public TextView textView;

    // 要显示的消息
    public List<String> data;
    // 定时器
    public Timer timer;

    /**
     * cancelTimer cancels this task only when timer is non-null, so it must be set whenever timer
     * is.
     */
    public TimerTask timerTask;

    /**
     * Assigned before setFactory in the constructor because makeView reads it while setFactory
     * builds the children.
     */
    public final Context context;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setForegroundGravity(Gravity.CENTER);
        setFactory(this);

        // Offsets are in pixels, so incoming text starts 100 px below and settles in place, and
        // outgoing text rises 100 px above, which makes the text scroll upward.
        Animation in = new TranslateAnimation(0.0f, 0.0f, 100f, 0.0f);
        Animation out = new TranslateAnimation(0.0f, 0.0f, 0.0f, -100f);

        Animation hesse = new AlphaAnimation(0.0f, 1.0f);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);

        // With true the set shares its interpolator, and setDuration on the set gives both the
        // slide and the fade 2000 ms.
        AnimationSet animationIn = new AnimationSet(true);
        animationIn.addAnimation(in);
        animationIn.addAnimation(hesse);
        animationIn.setDuration(2000);

        AnimationSet animationOut = new AnimationSet(true);
        animationOut.addAnimation(out);
        animationOut.addAnimation(alpha);
        animationOut.setDuration(2000);

        setInAnimation(animationIn);
        setOutAnimation(animationOut);

        // Attributes are read after setFactory, so both children exist and each gets the styled
        // color and size over the defaults from makeView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView);
        // 获取字体颜色
        textColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.chapter_text));
        // 获取字体大小
        textSize = typedArray.getDimension(1, 12f);
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.setTextColor(textColor);
            // getDimension already returns pixels, so PX keeps the value as is; the 12f fallback
            // therefore means 12 px, which is smaller than makeView's 12 dp on screens denser than
            // 160 dpi.
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public final TextView getTextView() {
        return textView;
    }

    /**
     * Set once in the constructor; makeView does not read them.
     */
    public int textColor;
    public float textSize;

    /**
     * setFactory calls this once for each of the two children, and each call overwrites textView;
     * the color and 12 dp size set here are replaced by the constructor loop.
     */
    @Override
    public View makeView() {
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.switch_text));
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public final void setData(List<String> data) {
        this.data = data;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Purges and cancels the timer, then the task; timer is set to null so a second call does
     * nothing, and timerTask is left alone when timer is already null.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timerTask.cancel();
            timerTask = null;
        }

        timer = null;
    }

    /**
     * Subtracts data.size() once when index passes the bound from StringUtils.sizePlus(data, -1);
     * starting from -1 the first call gives 0, and with data null the index just keeps growing.
     */
    public final int nextIndex() {
        int index = currentIndex + 1;
        if (data != null && index > StringUtils.sizePlus(data, -1)) {
            index = index - data.size();
        }

        return index;
    }

    /*** 视图更新*/
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The index advances on every message, while the text is built from the random
                // parts below.
                currentIndex = nextIndex();

                List<String> prefixes = CollectionsKt.listOf("189", "157", "166", "187", "186", "175");
                // The first type fills three of the six slots, so it is picked half the time, the
                // second a third and the last a sixth.
                List<String> memberTypes = CollectionsKt.listOf("永久会员", "永久会员", "永久会员", "一年会员", "一年会员", "半年会员");
                // Builds lines such as 用户189****3071开通了一年会员: a prefix, four stars, four digits,
                // 开通了 and a membership type.
                StringBuilder builder = StringUtils.newBuilder("用户")
                        .append(CollectionsKt.random(prefixes, Random.Default))
                        .append("****");
                // 生成 4 位互不相同的数字
                StringBuilder digits = new StringBuilder();
                // Digits already present are drawn again, so all four differ; this needs about 1 +
                // 10/9 + 10/8 + 10/7 ≈ 4.8 draws on average.
                while (digits.toString().length() < 4) {
                    IntRange range = new IntRange(0, 9);
                    Random random = Random.Default;
                    int digit;
                    try {
                        // The range 0..9 is inclusive and non-empty, so the
                        // IllegalArgumentException branch can only rethrow it as
                        // NoSuchElementException.
                        digit = RandomKt.nextInt(random, range);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    if (!StringsKt.contains(digits, String.valueOf(digit), false)) {
                        digits.append(String.valueOf(digit));
                    }
                }
                String digitText = digits.toString();
                // TextSwitcher.setText writes to the hidden child and switches to it, which runs
                // the in and out animations.
                TextSwitchView.this.setText(builder.append(digitText)
                        .append("开通了")
                        .append(CollectionsKt.random(memberTypes, Random.Default))
                        .toString());
            }
        }
    };


}
