package com.belviro.myorder.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.belviro.myorder.R;
import com.belviro.myorder.utils.MyDialog;

/**
 * Spinner shown while a request runs. The user cannot cancel it; the screen dismisses it when the
 * request ends.
 */
public class MyProgress_Dialog extends MyDialog {

    public MyProgress_Dialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
    }
}
