/*
 * Floating button that the user drags inside its parent and that springs back to an edge when the
 * finger lifts. Touches on the two inner images go to onTouch. It records the position, runs the
 * edge snap on release or cancel, and passes every event to a GestureDetector built around this
 * view. The parent's width and height are cached in onMeasure and feed both the snap math and the
 * docking math. hideToEdge and showFromEdge are a pair switched by canDock: the first slides a
 * docked button half out of view and dims it, the second brings it fully back.
 */
package com.quadevik.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvitix.tools.R
import app.ui.view.floating.drag.gesture.GestureListener
import app.ui.binding2.DragFloatActionBinding
import com.bumptech.glide.Glide

class DragFloatActionView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnTouchListener {
    /**
     * Built once in init from the inflated layout, so it is set before any touch or image call can
     * reach it.
     */
    private lateinit var viewBinding: DragFloatActionBinding
    /**
     * Overwritten with the view's current x and y on every touch event, before any snap animation
     * moves the view.
     */
    var lastX = 0F
    var lastY = 0F
    /**
     * Cached parent size in pixels. It stays 0 until the first measure pass, and the guard in
     * hideToEdge depends on that.
     */
    private var parentWidth = 0
    private var parentHeight = 0
    var touchedView: View? = null
    /**
     * True while the button is fully visible. hideToEdge sets it to false and showFromEdge sets it
     * back to true, so each one acts only once per state.
     */
    private var canDock = true
    private var gestureDetector: GestureDetector? = null


    init {
        // Inflated against this view but not attached, so the root keeps its XML layout params
        // when it is added on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.view_drag_float_action, this, false)
        addView(view)
        val iv: ImageView? = view.findViewById(R.id.iv)
        val ivClose: ImageView? = view.findViewById(R.id.iv_close)
        // A missing child fails at once with the resource name of the absent id, rather than
        // causing a later null dereference.
        if (iv==null||ivClose==null){
            val missingId: String = if (iv == null) {
                view.resources.getResourceName(R.id.iv)
            } else {
                view.resources.getResourceName(R.id.iv_close)
            }
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        viewBinding = DragFloatActionBinding(view as ConstraintLayout, iv, ivClose)
        gestureDetector= GestureDetector(context,GestureListener(this))
        // The drag listener is set on the inner images, not on this frame, so only touches on
        // those children reach onTouch.
        viewBinding.firstImage.setOnTouchListener(this)
        viewBinding.secondImage.setOnTouchListener(this)
    }


    /**
     * Signed offset of the view's center from the parent's horizontal middle. Example: parent
     * 1080, width 200, x=300 gives 400-540=-140, so the left snap runs.
     */
    private fun getDistanceX() = x + width / 2f - (parentWidth / 2f)

    /**
     * Returns 0 while the center lies between half a height from the top and half a height from
     * the bottom; otherwise it returns the signed overshoot. Example: parent 1920, height 200,
     * y=-50 gives center 50 against a limit of 100, so the result is -50 and the view snaps to
     * y=0.
     */
    private fun getDistanceY(): Float {
        val ivCenterY = y + height/2f
        val topLimitY = height/2f
        val bottomLimitY = parentHeight - height/2f
        return when {
            ivCenterY < topLimitY -> ivCenterY - topLimitY
            ivCenterY > bottomLimitY -> ivCenterY - bottomLimitY
            else -> 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (parent as ViewGroup).run {
            parentWidth = this.width
            parentHeight = this.height
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        touchedView = v

        lastX = x
        lastY = y
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The horizontal snap always picks a side: the left half goes to x=0 and the right
                // half to the right edge. Only a center exactly on the middle leaves x unchanged.
                val horizontalDistance = getDistanceX()
                if (horizontalDistance < 0) {
                    //超过左侧边界后自动回弹到最左侧（x=0）
                    this.animate()
                        .x(0f)
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                } else if (horizontalDistance > 0) {
                    //超过右侧边界后自动回弹到最右侧（x=parentWidth-width）
                    this.animate()
                        .x((parentWidth - width).toFloat())
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
                // The vertical snap fires only when the view sticks out past the top or bottom, so
                // a release anywhere inside keeps its y.
                val verticalDistance = getDistanceY()
                if (verticalDistance < 0) {
                    //超过上侧边界后自动回弹到最上侧（y=0）
                    this.animate()
                        .y(0f)
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                } else if (verticalDistance > 0) {
                    //超过下侧边界后自动回弹到最下侧（y=parentHeight-height）
                    this.animate()
                        .y((parentHeight-height).toFloat())
                        .setDuration(600)
                        .setInterpolator(OvershootInterpolator())
                        .start()
                }
            }
        }
        // The detector's result decides whether the touch is consumed.
        return gestureDetector!!.onTouchEvent(event)
    }

    //点击浮标后的回调
    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null

    fun setImageResource(imgUrl: String) {
        Glide.with(context).load(imgUrl).into(viewBinding.firstImage)
    }

    fun setImageResource(resid:Int){
        viewBinding.firstImage.setImageResource(resid)
    }

    fun setCloseImageRes(resid: Int) {
        // The second image is made visible here, so calling this method is what reveals it.
        viewBinding.secondImage.visibility=View.VISIBLE
        viewBinding.secondImage.setImageResource(resid)
    }


    fun hideToEdge(){
        if (canDock){
            // The equality test means only a button resting exactly at 0 or at the right edge
            // docks. One that is mid-animation or left elsewhere is skipped.
            if (x == 0f || x == (parentWidth - width).toFloat()){//仅缩在边上的时候才执行缩进动画
                //判断浮窗位置
                val diffX = x+width/2f
                val screenMiddleX = parentWidth/2f
                // Skips an unmeasured view or parent: with x=0 and width 0 the center is 0, and an
                // unset parentWidth gives a middle of 0.
                if (diffX != 0f && screenMiddleX != 0f){
                    // Example: parent 1080, width 200 gives 100. A left button moves to -100 and a
                    // right one moves from 880 to 980, so half of it is hidden either way.
                    val adjustment = width*0.5f
                    if (diffX<screenMiddleX){//靠左侧
                        animate().x(-adjustment).setDuration(200).setInterpolator(LinearInterpolator()).start()
                    }else{
                        animate().x(parentWidth-adjustment).setDuration(200).setInterpolator(LinearInterpolator()).start()
                    }
                    animate().alpha(.5f).start()
                    canDock = false
                }
            }
        }
    }

    fun showFromEdge(){
        if (!canDock){
            //靠边吸附动画
            if (x+width/2f<parentWidth/2f){
                animate().x(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            }else{
                animate().x((parentWidth - width).toFloat()).setDuration(200).setInterpolator(LinearInterpolator()).start()
            }
            // Restores full opacity and lets hideToEdge run again.
            animate().alpha(1f).start()
            canDock = true
        }
    }


}
