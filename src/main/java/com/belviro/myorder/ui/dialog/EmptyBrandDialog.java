package com.belviro.myorder.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.utils.MyDialog;

/**
 * Tells the user that no brand is assigned to them. Its one button closes the dialog and then
 * calls the MyClickHolder with 1; callers use it to leave the app.
 */
public class EmptyBrandDialog extends MyDialog {

    @OnClick(R.id.emptyBrandDialog_btnOk)
    void okButton(View view) {
        dismiss();
        myClickHolder.onClick(view, 1);
    }

    private MyClickHolder myClickHolder;

    /**
     * Must be set before the dialog is shown, because the button calls it without a null check.
     */
    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public EmptyBrandDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_empty_brand);
        ButterKnife.bind(this);
    }
}
