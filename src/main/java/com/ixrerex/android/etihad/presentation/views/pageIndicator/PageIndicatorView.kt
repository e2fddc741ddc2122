package com.ixrerex.android.etihad.presentation.views.pageIndicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one for each page, the one at currentIndex filled in. The staff travel screen
 * moves currentIndex as its list snaps from card to card.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF424242.toInt() }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBDBDBD.toInt() }

    /** Number of dots drawn; grows to take in any index that is set. */
    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var currentIndex: Int = 0
        set(value) {
            field = value
            if (value >= count) count = value + 1
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = paddingLeft + paddingRight + (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt()
        val h = paddingTop + paddingBottom + (2 * radius).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        for (i in 0 until count) {
            val cx = paddingLeft + radius + i * (2 * radius + spacing)
            canvas.drawCircle(cx, cy, radius, if (i == currentIndex) selectedPaint else unselectedPaint)
        }
    }
}
