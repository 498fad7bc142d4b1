/*
 * Shows one home-page recommendation section: initView styles the item for the colour mode and the
 * section's titleType, then splits the section's BannerInfo list into pages for a pager.
 * createBannerGrid builds each page as its own RecyclerView with a RecommendRankAdapter. The
 * constructor's mode is read both by initView and by every page adapter. A click on the divider
 * opens RecommendListActivity for the whole section, while a click on a page item goes to
 * BannerClickHandler.
 */
package app.home.recommend

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.adapter.RecommendRankAdapter
import app.ui.binding.ReaderPagerBinding
import app.ui.binding.TagItemBinding
import app.util.BannerClickHandler
import com.quadevik.comic.R
import com.quadevik.comic.mvvm.model.bean.BannerInfo
import com.quadevik.comic.mvvm.model.bean.Recommend
import com.quadevik.comic.mvvm.view.activity.RecommendListActivity
import common.base.BannerAdapter
import app.ui.base.BaseBindingAdapter
import app.ui.base.BaseDataItem
import app.util2.ActivityNavigator
import com.bumptech.glide.Glide
import app.track.core.click.ClickTracker

/**
 * mode selects the colour set: 0 uses the black title text and the plain cover shape, and 1 uses
 * the day2 white text, the _night cover shape and a faint divider. Any other value leaves those
 * views unchanged.
 */
class RecommendViewHolder(recommend: Recommend,private val mode: Int=0) : BaseDataItem<Recommend, ViewBinding>(recommend) {
    override fun getLayoutId(): Int {
        return R.layout.item_home_recommend_list_ranking
    }

    override fun initView() {
        val binding = binding as ReaderPagerBinding
        // Clearing the listener first means that when data is null and the apply block is skipped,
        // the divider keeps no listener from earlier data.
        binding.divider.setOnClickListener(null)
        val recommend = data as Recommend?
        recommend?.apply {
            when (mode){
                0->{
                    binding.divider.alpha = 1f
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.text_view_common_color_black))
                    binding.cover.setBackgroundResource(R.drawable.reader_pager_cover_shape)
                }
                1->{
                    binding.divider.alpha = 0.1f
                    binding.title.setTextColor(ContextCompat.getColor(context, R.color.text_view_common_color_white_day2))
                    binding.cover.setBackgroundResource(R.drawable.reader_pager_cover_shape_night)
                }
            }
            // titleType 0 shows only the text title, and titleType 1 shows a loaded title image
            // with the section title in the subtitle. In each case the pager is re-anchored below
            // whichever view stays visible. Other values change neither visibility nor pager
            // constraints.
            when (titleType){
                0->{
                    binding.subtitle.visibility= View.GONE
                    binding.image.visibility= View.GONE
                    binding.title.visibility= View.VISIBLE
                    // The dp value is converted with the system display metrics, not the
                    // context's, so 17dp becomes 17 × density px, for example 51px at density 3.
                    binding.pager.layoutParams.apply {
                        (this as ConstraintLayout.LayoutParams).topMargin =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                17f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        topToBottom = binding.title.id
                    }
                }
                1->{
                    binding.title.visibility= View.GONE
                    binding.image.visibility= View.VISIBLE
                    Glide.with(context).load(recommend.titleImg).into(binding.image)
                    binding.subtitle.text= recommend.title
                    binding.subtitle.visibility= View.VISIBLE
                    binding.pager.layoutParams.apply {
                        (this as ConstraintLayout.LayoutParams).topMargin =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                2f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        topToBottom = binding.subtitle.id
                    }
                }
            }

            // This runs for every titleType, so the hidden title view still gets the text when
            // titleType is 1.
            binding.title.text= this.title

            binding.divider.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ClickTracker.track(v)
                    //展开全部
                    val bundle: Bundle = Bundle()
                    // The list screen receives only the section title and id under the keys
                    // "title" and "id".
                    bundle.putString("title", title)
                    bundle.putString("id",      id)
                    ActivityNavigator.startActivityWithBundle(RecommendListActivity::class.java,bundle)

                }

            })
            // An empty or null list leaves the pager's adapter as it was.
            if(list.isNullOrEmpty().not()) {
                // Each item's position is set to its index in the full list, not its index within
                // a page.
                for (i in list!!.indices){
                    list[i].position=i
                }
                // four banners per page
                val views: MutableList<View> = ArrayList()
                // With 10 items this loop makes pages 0–3 and 4–7, and the remainder check below
                // adds a third page with items 8–9. With 8 items there is no remainder page.
                for (i in 0 until list.size / 4) {
                    val sub: List<BannerInfo> = list.subList(i * 4, i * 4 + 4)
                    val view: View = createBannerGrid(sub)
                    views.add(view)
                }
                if (list.size % 4 != 0) {
                    val sub: List<BannerInfo> = list.subList(list.size / 4 * 4, list.size)
                    val view: View = createBannerGrid(sub)
                    views.add(view)
                }
                binding.pager.adapter = BannerAdapter(
                    views
                )
                binding.pager.isNestedScrollingEnabled = false
            }
        }
    }

    override fun createBinding(itemView: View): ViewBinding {
        return ReaderPagerBinding.bind(itemView)
    }
    /**
     * Builds one page as a horizontal grid with span count 4, so each page's up to four items lie in a
     * single column, one item per row.
     */
    fun createBannerGrid(infos: List<BannerInfo>): RecyclerView {
        val recyclerView = RecyclerView(context)
        // Each page adapter gets the same mode, so ranked items follow the section's colour set.
        val adapter = RecommendRankAdapter(context,mode)
        val manager: LinearLayoutManager = GridLayoutManager(context, 4)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        // Disabling nested scrolling on each page avoids a nested scroll conflict with the pager,
        // which also has it turned off.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        adapter.setItems(infos)
        adapter.listener = object : BaseBindingAdapter.OnItemClickListener<TagItemBinding, BannerInfo> {
            override fun onItemClick(
                v: View,
                binding: TagItemBinding,
                data: BannerInfo,
                position: Int
            ) {
                // An item click passes only its BannerInfo on; where it navigates is decided by
                // BannerClickHandler.
                BannerClickHandler.handleClick(data)
            }
        }
        return recyclerView
    }

}
