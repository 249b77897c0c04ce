// Stand-in for com.lwj.widget.viewpagerindicator.ViewPagerIndicator: a row of dots, one per page,
// the current page's dot highlighted.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends View {
    private static final int COLOR_NORMAL = 0x80FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };
    private ViewPager viewPager;
    private int count;
    private int current;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    /**
     * The attributes go to View only; the library's own indicator attributes are not read, so the
     * two fixed colors always apply.
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, int count) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        this.count = count;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(pageListener);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) return;
        float slot = (float) getWidth() / count;
        float radius = Math.min(getHeight() / 2f, slot / 4f);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(slot * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
