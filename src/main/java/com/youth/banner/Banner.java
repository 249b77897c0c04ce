/*
 * Lays a ViewPager over the whole FrameLayout and fills it from a list of items, one page per
 * item, each page built by the RoundImageLoader. The setters are chained and only store
 * configuration. start() snapshots the current items into a new adapter and begins auto play. Auto
 * play is a self-reposting Runnable on a main-thread Handler that advances one page every
 * PAGE_TIME_MS and wraps to the first page after the last, until stopAutoPlay removes it.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.RoundImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: one page per image, built by the image loader, turning to the next page every
 * few seconds while auto play runs.
 */
public class Banner extends FrameLayout {
    private static final long PAGE_TIME_MS = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after every run, so once started it ticks every 3 seconds until stopAutoPlay;
     * with zero or one page it only reposts. With 3 pages and page 2 current, (2 + 1) % 3 sends it
     * back to page 0.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, PAGE_TIME_MS);
        }
    };
    private List<?> images = new ArrayList<>();
    private RoundImageLoader imageLoader;
    private OnBannerListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> images) {
        // The list is copied, so later changes to the caller's list are not seen; a null list
        // throws from the ArrayList constructor.
        this.images = new ArrayList<>(images);
        return this;
    }

    public Banner setImageLoader(RoundImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** This banner draws no indicator of its own, so every style looks the same. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The transformer class must have an accessible no-argument constructor; any
            // reflection failure is rethrown as an IllegalArgumentException that carries the class
            // name.
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(transformer.getName(), e);
        }
        return this;
    }

    public Banner setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Shows the images set so far, from the first one, and starts auto play. */
    public Banner start() {
        // Pages come from the list as it is now; calling setImages afterwards changes nothing
        // until start is called again, which installs a fresh adapter.
        final List<?> pages = images;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = imageLoader.createPage(container.getContext(), pages.get(position));
                // The listener is read when the page is clicked, not when the page is built, so
                // setting it after start still takes effect.
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending tick, so calling start or startAutoPlay
        // repeatedly does not speed up paging.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, PAGE_TIME_MS);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(nextPage);
    }
}
