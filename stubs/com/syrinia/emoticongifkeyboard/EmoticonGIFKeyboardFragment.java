// Stand-in for the emoticon keyboard library's EmoticonGIFKeyboardFragment
// (com.syrinia.emoticongifkeyboard), which no registry serves. A fragment whose view, built in code,
// is one row: an ImageView for each emoticon of a small fixed candidate list that the configured
// EmoticonProvider has an icon for (tag and content description: the emoticon's unicode), then a
// backspace key (content description "backspace"). Tapping an emoticon reports it to the
// EmoticonSelectListener; tapping backspace calls its onBackSpace. There is no GIF part.
package com.syrinia.emoticongifkeyboard;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrinia.emoticongifkeyboard.emoticons.Emoticon;
import com.syrinia.emoticongifkeyboard.emoticons.EmoticonProvider;
import com.syrinia.emoticongifkeyboard.emoticons.EmoticonSelectListener;

public class EmoticonGIFKeyboardFragment extends Fragment {

    /** The emoticons the keyboard offers, where the provider has their icon. */
    private static final String[] CANDIDATES = {
            "\uD83D\uDE00", // grinning face
            "\uD83D\uDE02", // face with tears of joy
            "\uD83D\uDE0D", // smiling face with heart-eyes
            "\uD83D\uDE22", // crying face
            "\uD83D\uDE21", // pouting face
            "\uD83D\uDC4D", // thumbs up
            "\uD83C\uDF89", // party popper
            "\uD83D\uDE4F", // folded hands
    };

    private EmoticonConfig emoticonConfig;

    public EmoticonGIFKeyboardFragment() {
    }

    /**
     * containerView is the view the caller puts the keyboard into; the caller's own fragment
     * transaction places it, so it is not used here. gifConfig is ignored (no GIF part).
     */
    public static EmoticonGIFKeyboardFragment getNewInstance(View containerView, EmoticonConfig emoticonConfig, GifConfig gifConfig) {
        EmoticonGIFKeyboardFragment fragment = new EmoticonGIFKeyboardFragment();
        fragment.emoticonConfig = emoticonConfig;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        // FrameLayout params with bottom gravity; other containers convert them keeping the size.
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A fragment restored by the system has no config (it cannot be saved), so it stays empty.
        if (emoticonConfig != null) {
            EmoticonProvider provider = emoticonConfig.emoticonProvider;
            for (String unicode : CANDIDATES) {
                if (provider.hasEmoticonIcon(unicode)) {
                    ImageView key = new ImageView(requireContext());
                    key.setImageResource(provider.getIcon(unicode));
                    key.setTag(unicode);
                    key.setContentDescription(unicode);
                    key.setPadding(dp(8), dp(8), dp(8), dp(8));
                    key.setOnClickListener(v -> {
                        if (emoticonConfig.emoticonSelectListener != null) {
                            emoticonConfig.emoticonSelectListener.emoticonSelected(new Emoticon(unicode));
                        }
                    });
                    row.addView(key, new LinearLayout.LayoutParams(dp(44), dp(44)));
                }
            }
        }
        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        scroll.addView(row);
        root.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView backspace = new TextView(requireContext());
        backspace.setText("\u232B");
        backspace.setContentDescription("backspace");
        backspace.setTextColor(Color.DKGRAY);
        backspace.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        backspace.setGravity(Gravity.CENTER);
        backspace.setOnClickListener(v -> {
            if (emoticonConfig != null && emoticonConfig.emoticonSelectListener != null) {
                emoticonConfig.emoticonSelectListener.onBackSpace();
            }
        });
        root.addView(backspace, new LinearLayout.LayoutParams(dp(44), dp(44)));
        return root;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** What the keyboard shows (the provider) and whom it tells of picks (the listener). */
    public static class EmoticonConfig {
        private EmoticonProvider emoticonProvider;
        private EmoticonSelectListener emoticonSelectListener;

        public EmoticonConfig setEmoticonProvider(EmoticonProvider emoticonProvider) {
            this.emoticonProvider = emoticonProvider;
            return this;
        }

        public EmoticonConfig setEmoticonSelectListener(EmoticonSelectListener emoticonSelectListener) {
            this.emoticonSelectListener = emoticonSelectListener;
            return this;
        }
    }

    /** Stands for the GIF settings of the real keyboard; this stand-in has no GIF part and takes null. */
    public static final class GifConfig {
        private GifConfig() {
        }
    }
}
