// Stand-in for the banner slider library's adapter (ss.com.bannerslider.adapters.SliderAdapter),
// which no registry serves. A subclass tells the Slider how many slides there are and binds each
// slide's image view.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
