/*
 * Banner image loader that loads the banner cover into the CardView's first child ImageView with
 * Glide, and gives the card a 5dp corner radius and no shadow.
 */
package com.brarovia.newyunketang.utils

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.BannerEntity
import com.youth.banner.loader.RoundImageLoader

class GlideRoundImageLoader : RoundImageLoader<BannerEntity.BannerInfo>() {

	override fun displayImage(
			context: Context,
			bannerInfo: BannerEntity.BannerInfo?,
			cardView: CardView
	) {
		// If the card has no children, or its first child is not an ImageView, nothing is loaded
		// and the card is left unstyled.
		if (cardView.childCount > 0 && cardView.getChildAt(0) is ImageView) {
			//必须有一个子控件ImageView
			val image = cardView.getChildAt(0) as ImageView
			image.scaleType = ImageView.ScaleType.FIT_XY //填充ImageView
			cardView.cardElevation = 0.0f //去除阴影
			cardView.radius = DensityUtils.dp2px(5f).toFloat() //设置圆角半径
			GlideApp.with(context)
					.load(bannerInfo?.cover)
					.error(R.mipmap.img_avatar05)
					.into(image)
		}
	}
}
