/*
 * Home-screen row of shortcut buttons, each an image and label pair, that logs an analytics event
 * and then opens a matching screen. The constructor inflates the item layout and checks that every
 * child exists. It then wraps the children in a GifItemBinding and registers this view as the
 * click listener on all ten clickable children. onClick maps the clicked id to its pair, builds an
 * event map keyed by dfPage plus a button marker, passes it through AnalyticsHelper and sends it
 * as "homeClick" before navigating. setVipVisibility adds or removes the recharge pair.
 */
package com.quadevik.comic.mvvm.view.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.view.activity.CategoryActivity
import com.quadevik.comic.mvvm.view.activity.FreeActivity
import com.quadevik.comic.mvvm.view.activity.LeaderboardActivity
import com.quadevik.comic.mvvm.view.activity.Vip2Activity
import com.quadevik.comic.mvvm.view.activity.WelfareActivity
import org.json.JSONObject
import app.ui.binding.GifItemBinding
import app.util2.ActivityNavigator
import app.util2.AnalyticsHelper
import app.pay.Analytics
import app.track.core.click.ClickTracker

/**
 * Implements OnClickListener itself, so a single onClick serves every image and label in the row.
 */
class HomeButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Read fresh in every onClick, so a caller can assign it after construction and the next event
     * carries the new value.
     */
    var dfPage = ""
    lateinit var binding: GifItemBinding

    init {
        removeAllViews()
        // The context must be an Activity, or this cast throws. Inflating with a null parent drops
        // the root's XML layout params, so addView gives it FrameLayout's default params.
        val view =
            (context as Activity).layoutInflater.inflate(R.layout.gif_item, null, false)
        // Then find the view
        val imageOne =
            view.findViewById<ImageView?>(R.id.image_one)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.image_one)
                    )
                )
        val imageTwo =
            view.findViewById<ImageView?>(R.id.image_two)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.image_two)
                    )
                )
        val imageThree =
            view.findViewById<ImageView?>(R.id.image_three)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.image_three)
                    )
                )
        val imageFour =
            view.findViewById<ImageView?>(R.id.image_four)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.image_four)
                    )
                )
        val gifView =
            view.findViewById<GifView?>(R.id.gif_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.gif_view)
                    )
                )
        val textOne =
            view.findViewById<TextView?>(R.id.text_one)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.text_one)
                    )
                )
        val textTwo =
            view.findViewById<TextView?>(R.id.text_two)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.text_two)
                    )
                )
        val textThree =
            view.findViewById<TextView?>(R.id.text_three)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.text_three)
                    )
                )
        val textFour =
            view.findViewById<TextView?>(R.id.text_four)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.text_four)
                    )
                )
        val textFive =
            view.findViewById<TextView?>(R.id.text_five)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view
                            .resources.getResourceName(R.id.text_five)
                    )
                )
        // The inflated root must be a ConstraintLayout for this cast to succeed.
        binding =
            GifItemBinding(
                (view as ConstraintLayout),
                imageOne,
                imageTwo,
                imageThree,
                imageFour,
                gifView,
                textOne,
                textTwo,
                textThree,
                textFour,
                textFive
            )
        // Attached only after every lookup has passed and the binding exists.
        addView(view)

        // 设置监听器
        binding.imageTwo.setOnClickListener(this)
        // Both halves of each pair share this listener, so tapping the label behaves exactly like
        // tapping its image.
        binding.textTwo.setOnClickListener(this)
        binding.gifView.setOnClickListener(this)
        binding.textFive.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)
        binding.imageThree.setOnClickListener(this)
        binding.textThree.setOnClickListener(this)
        binding.imageFour.setOnClickListener(this)
        binding.textFour.setOnClickListener(this)
    }

    // 合并的 OnClickListener
    override fun onClick(v: View?) {
        // 处理点击事件
        ClickTracker.track(v)
        // ClickTracker receives every click, even a null view. A null or unrecognised id then
        // matches no branch, so nothing is logged or opened.
        val viewId = v?.id
        when (viewId) {
            // Every branch keeps the same order: build the map, wrap it in JSON, add common
            // params, send "homeClick", and only then start the target screen.
            R.id.image_two, R.id.text_two -> {
                //分类
                val pageDomainId = dfPage
                val extras: MutableMap<String, String> =
                    LinkedHashMap()
                // The page id is used as both key and value. If dfPage ever equals the marker key
                // on the next line, the two puts share one key and leave a single entry.
                extras[pageDomainId] = pageDomainId
                extras["btCategory"] = "btCategory"
                val jsonObject =
                    JSONObject(extras)
                AnalyticsHelper.addCommonParams(jsonObject)
                Analytics.track("homeClick", jsonObject)
                // The category pair opens CategoryActivity without extras.
                ActivityNavigator.startActivity(
                    CategoryActivity::class.java
                )
            }

            // The recharge pair is the gif and the fifth label, which setVipVisibility can remove
            // from the layout.
            R.id.gif_view, R.id.text_five -> {
                //充值
                val pageDomainId = dfPage
                val extras: MutableMap<String, String> =
                    LinkedHashMap()
                extras[pageDomainId] = pageDomainId
                extras["btVip"] = "btVip"
                val jsonObject =
                    JSONObject(extras)
                AnalyticsHelper.addCommonParams(jsonObject)
                Analytics.track("homeClick", jsonObject)
                val bundle = Bundle()
                // Only the VIP screen gets extras: "form" set to "hotTab" and an empty "comicId".
                // The other branches start their screen with no bundle.
                bundle.putString("form", "hotTab")
                bundle.putString("comicId", "")
                ActivityNavigator.startActivityWithBundle(
                    Vip2Activity::class.java,
                    bundle
                )
            }

            // The third pair sends the "btFree" marker and opens FreeActivity.
            R.id.image_three, R.id.text_three -> {
                //限免
                val pageDomainId = dfPage
                val extras: MutableMap<String, String> =
                    LinkedHashMap()
                extras[pageDomainId] = pageDomainId
                extras["btFree"] = "btFree"
                val jsonObject =
                    JSONObject(extras)
                AnalyticsHelper.addCommonParams(jsonObject)
                Analytics.track("homeClick", jsonObject)
                ActivityNavigator.startActivity(
                    FreeActivity::class.java
                )
            }

            // The fourth pair sends the "btGold" marker and opens WelfareActivity.
            R.id.image_four, R.id.text_four -> {
                val pageDomainId = dfPage
                val extras: MutableMap<String, String> =
                    LinkedHashMap()
                extras[pageDomainId] = pageDomainId
                extras["btGold"] = "btGold"
                // Handle the fourth ImageView click
                val jsonObject =
                    JSONObject(extras)
                AnalyticsHelper.addCommonParams(jsonObject)
                Analytics.track("homeClick", jsonObject)
                ActivityNavigator.startActivity(
                    WelfareActivity::class.java
                )
            }

            // The first pair sends the "btRanking" marker and opens LeaderboardActivity.
            R.id.image_one, R.id.text_one -> {
                //排行榜
                val pageDomainId = dfPage
                val extras: MutableMap<String, String> =
                    LinkedHashMap()
                extras[pageDomainId] = pageDomainId
                extras["btRanking"] = "btRanking"
                val jsonObject =
                    JSONObject(extras)
                AnalyticsHelper.addCommonParams(jsonObject)
                Analytics.track("homeClick", jsonObject)
                ActivityNavigator.startActivity(
                    LeaderboardActivity::class.java
                )
            }
        }
    }

    // 方法来控制GIF和TextView的可见性
    fun setVipVisibility(isVisible: Boolean) {
        // GONE removes both views from the layout rather than just hiding them, so the row
        // reflows. While hidden, neither view can be tapped, so the recharge branch of onClick is
        // unreachable until they are shown again.
        if (isVisible) {
            binding.gifView.visibility = View.VISIBLE
            binding.textFive.visibility = View.VISIBLE
        } else {
            binding.gifView.visibility = View.GONE
            binding.textFive.visibility = View.GONE
        }
    }
}
