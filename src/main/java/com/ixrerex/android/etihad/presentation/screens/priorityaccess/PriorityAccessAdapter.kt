/*
 * Feeds a ViewPager with one page per index, and each page shows the title, body text and drawable
 * stored at that index of the three lists. The inflated view itself is the page key, so
 * instantiateItem, isViewFromObject and destroyItem all pass the same View object between them.
 */
package com.ixrerex.android.etihad.presentation.screens.priorityaccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.PriorityAccessPagerItemBinding

/**
 * The three lists must be index-aligned, and titles and bodies must be at least as long as images,
 * because the page count comes from images alone.
 */
class PriorityAccessAdapter(
    private val images: List<Int>,
    private val titles: List<String>,
    private val bodies: List<String>,
) : PagerAdapter() {
    /**
     * This is an identity match, because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context)
            .inflate(R.layout.priority_access_pager_item, container, false)
        // The layout is inflated with attachToRoot false, so the page must be added to the
        // container here or it never appears.
        container.addView(itemView)
        PriorityAccessPagerItemBinding.bind(itemView).apply {
            title.text = titles[position]
            body.text = bodies[position]
            icon.setImageResource(images[position])
        }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because every key this adapter returns is a View.
        container.removeView(obj as View)
    }
}
