/*
 * Slides every ViewPager2 page sideways in proportion to its position, and shrinks pages within
 * one position of centre vertically.
 */
package com.youth.banner.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class CardPager2Transformer(
    private val pageOffset: Int,
    private val pageMargin: Int,
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val width = page.width
        page.pivotY = page.height / 2.0f
        page.pivotX = width / 2.0f
        // With pageOffset 20 and pageMargin 10, a page at position 1 shifts -50 pixels.
        val offset = -(pageOffset * 2 + pageMargin) * position
        if (position < -1) {
            page.translationX = offset
        } else if (position <= 1) {
            // Position 0 gives scale 1; from |position| 0.25 outward it clamps at 0.9.
            val scale: Float = max(0.9f, 1 - abs(position / 2.5f))
            page.translationX = offset
            page.scaleY = scale
        } else {
            page.translationX = offset
        }
    }
}
