package com.youth.banner.transformer

import android.view.View
import kotlin.math.abs

class CardTransformer : ABaseTransformer() {
    private val MIN_SCALE: Float = 0.8f
    private val MAX_SCALE: Float = 0.9f
    override fun onTransform(page: View?, position: Float) {
        val width = page?.width
        val height = page?.height
        if (page != null && height != null && width != null) {
            // The pivot sits 20px above centre, so shrinking also lifts the page slightly.
            page.pivotY = height / 2.0f - 20
            page.pivotX = width / 2.0f
        }
        // Positions below -1 also land here, so at -2 the scale drops to 0.7.
        if (position <= 1) {
            // This will be less than 1.0 and will determine the scale ratio
            // 这将小于1.0，并将确定比例
            val scaleFactor = MIN_SCALE + (1 - abs(position)) * (MAX_SCALE - MIN_SCALE)
            page?.scaleX = scaleFactor
            // This shift is under 2px and pulls each side page toward the centre.
            if (position > 0) {
                // Page on the right
                // 右边的页面
                page?.translationX = -scaleFactor * 2
            } else if (position < 0) {
                // Page on the left
                // 左边的页面
                page?.translationX = scaleFactor * 2
            }
            page?.scaleY = scaleFactor
        } else {
            // This page is way off-screen to the right.
            // 此页面向右偏离屏幕很远。
            page?.scaleX = MIN_SCALE
            page?.scaleY = MIN_SCALE
        }
    }
}
