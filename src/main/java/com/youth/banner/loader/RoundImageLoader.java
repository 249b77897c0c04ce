/*
 * Subclasses supply displayImage. createPage builds a card with a full-size ImageView as its
 * child, passes the card to displayImage, and then returns it to the banner's adapter.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/** Builds the banner's pages: a CardView holding one ImageView, filled by displayImage. */
public abstract class RoundImageLoader<T> {

    public abstract void displayImage(Context context, T item, CardView cardView);

    public CardView createPage(Context context, T item) {
        CardView cardView = new CardView(context);
        cardView.addView(new ImageView(context),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // displayImage runs after the ImageView has been added, so it can find the image view as
        // the card's child.
        displayImage(context, item, cardView);
        return cardView;
    }
}
