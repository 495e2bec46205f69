// Stand-in for the emoticon keyboard library's EmoticonEditText (com.syrinia.emoticongifkeyboard),
// which no registry serves. A plain AppCompatEditText; emoticons stay as their unicode text.
package com.syrinia.emoticongifkeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmoticonEditText extends AppCompatEditText {

    public EmoticonEditText(Context context) {
        super(context);
    }

    public EmoticonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
