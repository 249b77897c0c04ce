/*
 * Forwards every ViewPager page transform to onTransform unchanged, so subclasses implement only
 * that one method, given the page and its position.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        onTransform(page, position);
    }

    /** position: 0 for the current page, -1 and 1 for its left and right neighbours. */
    protected abstract void onTransform(View page, float position);
}
