package com.belviro.myorder.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.utils.MyDialog;

/**
 * Yes/no question with a title and a text. The answer goes to the MyClickHolder as 1 for yes and 0
 * for no; the caller dismisses the dialog.
 */
public class Base_Dialog extends MyDialog {

    @BindView(R.id.baseDialog_tvTitle)
    TextView tvTitle;
    @BindView(R.id.baseDialog_tvText)
    TextView tvText;

    @OnClick(R.id.baseDialog_btnYes)
    void yesButton(View view) {
        myClickHolder.onClick(view, 1);
    }

    @OnClick(R.id.baseDialog_btnNo)
    void noButton(View view) {
        myClickHolder.onClick(view, 0);
    }

    private MyClickHolder myClickHolder;
    private final String title;
    private final String text;

    /**
     * Must be set before the dialog is shown, because the buttons call it without a null check.
     */
    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }

    public Base_Dialog(Context context, String title, String text) {
        super(context);
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvText.setText(text);
    }
}
