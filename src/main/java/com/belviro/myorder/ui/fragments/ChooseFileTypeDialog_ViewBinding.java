/*
 * Connects ChooseFileTypeDialog's three click handlers to the camera, image and file buttons of
 * its layout, and detaches them in unbind. The constructor finds each required view by id in the
 * given root, keeps it in a field and attaches a debouncing listener that calls cameraButton,
 * imageButton or fileButton. No fields of the dialog are set, since it has only click methods.
 * unbind may run once: it clears the target first and throws IllegalStateException if that was
 * already done.
 */
package com.belviro.myorder.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belviro.myorder.R;

public class ChooseFileTypeDialog_ViewBinding implements Unbinder {
  private ChooseFileTypeDialog target;

  private View btnCameraView;
  private View btnImageView;
  private View btnFileView;

  public ChooseFileTypeDialog_ViewBinding(ChooseFileTypeDialog target) {
    // The window's decor view is the search root, so this must follow setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFileTypeDialog_ViewBinding(final ChooseFileTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, naming the method it was needed
    // for.
    view = Utils.findRequiredView(source, R.id.dialogChooseFile_btnCamera, "method 'cameraButton'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChooseFile_btnImage, "method 'imageButton'");
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogChooseFile_btnFile, "method 'fileButton'");
    btnFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileButton();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseFileTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed and the views dropped, so the buttons no longer reach the dialog's
    // methods.
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    btnFileView.setOnClickListener(null);
    btnFileView = null;
  }
}
