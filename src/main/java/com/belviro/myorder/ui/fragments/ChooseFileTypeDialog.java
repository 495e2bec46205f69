/*
 * Shows a bottom sheet with three choices. Each click posts a ChooseFileType event on the default
 * EventBus, carrying "camera type", "Image" or "File", and leaves the sheet open. What happens
 * next is up to the event's subscribers. The "Image" and "File" values are the two types
 * UploadDialog tells apart.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belviro.myorder.R;
import com.belviro.myorder.models.ChooseFileType;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ChooseFileTypeDialog extends BottomSheetDialog {

    @OnClick(R.id.dialogChooseFile_btnCamera)
    void cameraButton() {
        EventBus.getDefault().post(new ChooseFileType("camera type"));
    }

    @OnClick(R.id.dialogChooseFile_btnImage)
    void imageButton() {
        EventBus.getDefault().post(new ChooseFileType("Image"));
    }

    @OnClick(R.id.dialogChooseFile_btnFile)
    void fileButton() {
        EventBus.getDefault().post(new ChooseFileType("File"));
    }


    public ChooseFileTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_file);
        // Binding follows setContentView, as the buttons only exist once the layout is set.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // The size is set after super.show so the sheet fills the width and is as tall as its
        // content; requireNonNull throws if there is no window.
        Objects.requireNonNull(getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
