/*
 * Exposes page animation classes as constants; setBannerAnimation creates an instance of the class
 * through its no-argument constructor.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.CardTransformer;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Card = CardTransformer.class;
}
