// Stand-in for pzienowicz's androidx-auto-scroll-view-pager (JitPack only, not served here): a
// ViewPager that moves to the next (or previous) page every interval while auto scroll runs,
// with only the members the app calls.
package pl.pzienowicz.autoscrollviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    enum class Direction { LEFT, RIGHT }

    enum class SlideBorderMode { NONE, CYCLE, TO_PARENT }

    private val scrollHandler = Handler(Looper.getMainLooper())
    private var interval = 1500L
    private var direction = Direction.RIGHT
    private var cycle = true
    private var borderAnimation = true
    private var slideBorderMode = SlideBorderMode.NONE
    private var scrollDurationFactor = 1.0
    private var running = false

    private val scrollStep = object : Runnable {
        override fun run() {
            scrollOnce()
            if (running) scrollHandler.postDelayed(this, interval)
        }
    }

    fun setInterval(interval: Long) { this.interval = interval }

    fun setDirection(direction: Direction) { this.direction = direction }

    fun setCycle(cycle: Boolean) { this.cycle = cycle }

    fun setBorderAnimation(borderAnimation: Boolean) { this.borderAnimation = borderAnimation }

    fun setSlideBorderMode(mode: SlideBorderMode) { this.slideBorderMode = mode }

    /** Kept for the caller; page changes use the pager's own scroll animation. */
    fun setScrollDurationFactor(factor: Double) { this.scrollDurationFactor = factor }

    fun startAutoScroll() {
        running = true
        scrollHandler.removeCallbacks(scrollStep)
        scrollHandler.postDelayed(scrollStep, interval)
    }

    fun stopAutoScroll() {
        running = false
        scrollHandler.removeCallbacks(scrollStep)
    }

    private fun scrollOnce() {
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = if (direction == Direction.RIGHT) currentItem + 1 else currentItem - 1
        when {
            next < 0 -> if (cycle) setCurrentItem(count - 1, borderAnimation)
            next >= count -> if (cycle) setCurrentItem(0, borderAnimation)
            else -> setCurrentItem(next, true)
        }
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }
}
