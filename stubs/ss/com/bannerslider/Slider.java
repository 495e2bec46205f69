// Stand-in for the banner slider library's view (ss.com.bannerslider.Slider), which no registry
// serves. A FrameLayout that, on setAdapter, makes one full-size ImageView child per slide (in
// slide order), lets the adapter bind each, and shows only the current one. With setInterval it
// moves on to the next slide (wrapping to the first) every interval while attached to a window.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {

    private int current;
    private int interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                showSlide((current + 1) % getChildCount());
            }
            postDelayed(this, interval);
        }
    };

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Slider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(SliderAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.onBindImageSlide(i, new ImageSlideViewHolder(imageView));
        }
        showSlide(0);
    }

    /** Time each slide stays, in milliseconds. */
    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(next);
        if (interval > 0 && isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    private void showSlide(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (interval > 0) {
            removeCallbacks(next);
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
