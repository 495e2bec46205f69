/*
 * Feeds a banner slider with product gallery images. getItemCount gives the slide count, and
 * onBindImageSlide has Glide load the file URL of the entry at that position into the slide's
 * image view.
 */
package com.belviro.myorder.ui.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.belviro.myorder.models.ProductGallery;

import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class ProductDetailSliderAdapter extends SliderAdapter {
    private Context context;
    private List<ProductGallery> productGalleries;

    public ProductDetailSliderAdapter(Context context, List<ProductGallery> productGalleries) {
        this.context = context;
        this.productGalleries = productGalleries;
    }

    @Override
    public int getItemCount() {
        return productGalleries.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context)
                .load(productGalleries.get(position).getFileURL())
                .into(imageSlideViewHolder.imageView);
    }


}
