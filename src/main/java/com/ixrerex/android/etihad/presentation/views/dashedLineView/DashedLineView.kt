package com.ixrerex.android.etihad.presentation.views.dashedLineView

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dashed line along the longer side of the view: the connector between departure and arrival
 * in the flight rows. The bindings only place it; it has nothing to set.
 */
class DashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFF9E9E9E.toInt()
        strokeWidth = density
        pathEffect = DashPathEffect(floatArrayOf(4 * density, 3 * density), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width >= height) {
            val y = height / 2f
            canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
        } else {
            val x = width / 2f
            canvas.drawLine(x, paddingTop.toFloat(), x, (height - paddingBottom).toFloat(), paint)
        }
    }
}
