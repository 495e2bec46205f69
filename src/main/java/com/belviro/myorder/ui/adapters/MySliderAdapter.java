/*
 * Feeds a banner slider from a list of Slider items, loading each item's file URL into that
 * slide's image view with Glide.
 */
package com.belviro.myorder.ui.adapters;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.belviro.myorder.models.Slider;

import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MySliderAdapter extends SliderAdapter {
    private Context context;
    private List<Slider> sliders;

    public MySliderAdapter(Context context, List<Slider> sliders) {
        this.context = context;
        this.sliders = sliders;
    }

    @Override
    public int getItemCount() {
        // One slide per list element; the list is kept as given, so it must not be null.
        return sliders.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // Glide clears any earlier load on this slide's view before loading the new URL.
        Glide.with(context).load(sliders.get(position).getFileURL()).into(imageSlideViewHolder.imageView);
    }
}
