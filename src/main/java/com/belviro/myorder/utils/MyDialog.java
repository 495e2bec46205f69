package com.belviro.myorder.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.Objects;

/**
 * Base of the app's own dialogs: no title bar and a transparent window, so the layout's own
 * background is all that shows.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
