/*
 * The callback the banner calls when one of its pages is clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the clicked page in the banner's images. */
    void OnBannerClick(int position);
}
