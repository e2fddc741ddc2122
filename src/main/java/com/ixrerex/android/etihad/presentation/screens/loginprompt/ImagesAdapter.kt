/*
 * Backs the login-prompt carousel by inflating one page per position, loading that page's image
 * with Glide and setting its title and subtitle. The three lists are read at the same index, so
 * titles and bodies must be at least as long as images.
 */
package com.ixrerex.android.etihad.presentation.screens.loginprompt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.PagerItemBinding

class ImagesAdapter(
    private var images: List<String>,
    private var titles: List<String>,
    private var bodies: List<String>
) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The page count comes from images alone. A shorter titles or bodies list would throw when
     * instantiateItem reaches a missing index.
     */
    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.pager_item, container, false)
        container.addView(view)
        val binding = PagerItemBinding.bind(view)

        Glide.with(container.context).load(images[position]).into(binding.image)

        binding.title.text = titles[position]
        binding.subtitle.text = bodies[position]

        return view
    }

    /**
     * instantiateItem returns the page view itself as its key, so a page matches its key only when
     * the two are the same view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
