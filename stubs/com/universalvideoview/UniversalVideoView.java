// Stand-in for UniversalVideoView (com.universalvideoview), which no registry serves. It is a plain
// android.widget.VideoView; the app uses only what VideoView already has (setVideoURI,
// setOnCompletionListener, start).
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
