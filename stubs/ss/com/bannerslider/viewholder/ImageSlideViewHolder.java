// Stand-in for the banner slider library's slide holder
// (ss.com.bannerslider.viewholder.ImageSlideViewHolder), which no registry serves. It holds the
// ImageView of one slide; the adapter loads the slide's picture into imageView.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

public class ImageSlideViewHolder {

    public ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
