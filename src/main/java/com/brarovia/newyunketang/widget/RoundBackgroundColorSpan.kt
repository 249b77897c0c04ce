/*
 * Span that replaces the normal drawing of its text. getSize reserves the text width plus both
 * paddings. draw paints a rounded rectangle of that width, then the text over it, using the same
 * paint.
 */
package com.brarovia.newyunketang.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws its text in [textColor] on a rectangle of [bgColor] with corners of [radius] px, widened
 * by [padding] px on the left and on the right.
 */
class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val radius: Int,
    private val padding: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Fills in the caller's font metrics from the paint, so the line height stays that of
        // unspanned text.
        fm?.let { paint.getFontMetricsInt(it) }
        return (paint.measureText(text, start, end) + padding * 2).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        // Same width as getSize, but not rounded. For example, text of 40.4 px with padding 8
        // gives 56.4 here and 56 from getSize.
        val width = paint.measureText(text, start, end) + padding * 2
        paint.color = bgColor
        // Runs from ascent to descent around the baseline y, so the extra line spacing included in
        // top and bottom is not filled.
        canvas.drawRoundRect(
            RectF(x, y + paint.ascent(), x + width, y + paint.descent()),
            radius.toFloat(), radius.toFloat(), paint
        )
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        // Restores the color because the paint is shared with the rest of the line.
        paint.color = oldColor
    }
}
