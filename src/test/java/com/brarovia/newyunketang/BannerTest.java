/*
 * Checks the banner as the app builds it: pages made by GlideRoundImageLoader are rounded
 * CardViews, the card transformer scales neighbouring pages, and displayImage leaves cards that
 * hold no image alone. The second test drives the two transformers directly at chosen positions.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.GlideRoundImageLoader;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.transformer.CardPager2Transformer;
import com.youth.banner.transformer.CardTransformer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

public class BannerTest extends AppCase {

    @Test
    public void bannerPagesAreRoundCardsScaledByTheCardTransformer() {
        BannerEntity.BannerInfo info = new BannerEntity.BannerInfo("", 0, "");
        Activity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Two identical items give two pages, so the ViewPager creates both the current page and
        // its right-hand neighbour.
        Banner banner = new Banner(host).setImages(Arrays.asList(info, info)).setImageLoader(new GlideRoundImageLoader())
                .setBannerAnimation(Transformer.Card).start();
        host.setContentView(banner, new ViewGroup.LayoutParams(720, 300));
        // Advancing 100 ms runs layout and the transformer pass but stays under the 3 second
        // auto-play delay, so the first page is still current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CardView first = (CardView) banner.getViewPager().getChildAt(0);
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) first.getChildAt(0)).getScaleType());
        assertEquals(DensityUtils.dp2px(5f), first.getRadius(), 0);
        assertEquals(0, first.getCardElevation(), 0);
        assertEquals(0.9f, first.getScaleX(), 1e-4);
        assertEquals(130, first.getPivotY(), 0);
        // The neighbour page is scaled down further than the current one: 0.8 against 0.9.
        View second = banner.getViewPager().getChildAt(1);
        assertEquals(0.8f, second.getScaleY(), 1e-4);
        assertEquals(-1.6f, second.getTranslationX(), 1e-4);

        // A card whose child is a TextView rather than an ImageView must keep its default radius
        // and elevation after displayImage.
        CardView plain = new CardView(app);
        plain.addView(new TextView(app));
        float radius = plain.getRadius(), elevation = plain.getCardElevation();
        new GlideRoundImageLoader().displayImage(app, info, plain);
        assertEquals(radius, plain.getRadius(), 0);
        assertEquals(elevation, plain.getCardElevation(), 0);
    }

    @Test
    public void transformersScaleAndShiftNeighbours() {
        View page = new View(app);
        CardTransformer card = new CardTransformer();
        card.transformPage(page, -1);
        assertEquals(0.8f, page.getScaleX(), 1e-4);
        assertEquals(1.6f, page.getTranslationX(), 1e-4);
        // Position 3 is far off screen, yet the page gets the same 0.8 scale and 1.6 shift as it
        // did at -1.
        card.transformPage(page, 3);
        assertEquals(0.8f, page.getScaleY(), 1e-4);
        assertEquals(1.6f, page.getTranslationX(), 1e-4);

        CardPager2Transformer pager2 = new CardPager2Transformer(20, 10);
        pager2.transformPage(page, 1);
        assertEquals(-50, page.getTranslationX(), 1e-4);
        assertEquals(0.9f, page.getScaleY(), 1e-4);
        // At 0.1 the shift is a tenth of the -50 seen at 1, while the scale is 0.96.
        pager2.transformPage(page, 0.1f);
        assertEquals(-5, page.getTranslationX(), 1e-4);
        assertEquals(0.96f, page.getScaleY(), 1e-4);
    }
}
