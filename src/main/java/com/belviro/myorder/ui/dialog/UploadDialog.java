/*
 * Uploads one chosen image or file as soon as the dialog is created, showing the percentage sent,
 * and then lets the user send a text message that carries the uploaded file's URL. onCreate binds
 * the views and calls uploadFile. A successful upload sets isUploaded and fileUrlUploaded, which
 * sendMessage needs before it posts anything. A failed try shows the retry button, whose click
 * runs uploadFile again. A sent message is appended to the shared Common.userMessageList and
 * reported to the holder, while both requests live in one CompositeDisposable that onStop clears.
 */
package com.belviro.myorder.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ipaulpro.afilechooser.utils.FileUtils;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.interfaces.MyClickHolder;
import com.belviro.myorder.interfaces.UpdateCallBack;
import com.belviro.myorder.models.SendMessageRequest;
import com.belviro.myorder.models.UserMessage;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyDialog;
import com.belviro.myorder.utils.ProgressRequestBody;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class UploadDialog extends MyDialog implements UpdateCallBack {

    /**
     * binding
     */
    @BindView(R.id.uploadDialog_imgUpload)
    ImageView img;
    @BindView(R.id.uploadDialog_btnRetry)
    TextView btnRetry;
    /**
     * The button is hidden before the new try, so it cannot be tapped again until uploadFailed
     * shows it once more.
     */
    @OnClick(R.id.uploadDialog_btnRetry)
    void retryButton() {
        btnRetry.setVisibility(View.GONE);
        uploadFile();
    }
    @BindView(R.id.uploadDialog_tvProgress)
    TextView tvProgress;
    @OnClick(R.id.uploadDialog_btnCancel)
    void cancellButton() {
        dismiss();
    }
    @BindView(R.id.uploadDialog_etMessage)
    EditText etMessage;

    /**
     * fields
     */
    MyClickHolder myClickHolder;
    /**
     * The uri set by the constructor; every retry uploads this same uri.
     */
    private Uri uri;
    /**
     * Only "Image" and "File" change the preview in uploadFile; the value is also sent along with
     * the message.
     */
    private final String fileType;
    /**
     * A new progress dialog is made on each uploadFile call, which onCreate always makes, so
     * sendMessage always finds one to show.
     */
    private MyProgress_Dialog myProgress_dialog;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();
    /**
     * Must be set before a send succeeds, because the success path calls myClickHolder without a
     * null check.
     */
    public void setMyClickHolder(MyClickHolder myClickHolder) {
        this.myClickHolder = myClickHolder;
    }
    /**
     * Stays empty until a successful upload stores the server's URL here.
     */
    private String fileUrlUploaded = "";
    /**
     * The gate for sendMessage; it becomes true only in the upload's success branch.
     */
    boolean isUploaded=false;
    @OnClick(R.id.uploadDialog_btnUpload)
    void sendMessage() {
        // The text is trimmed, so a message made only of spaces counts as empty and is refused.
        String MessageString=etMessage.getText().toString().trim();
        // While the upload is unfinished or has failed, a tap only shows a toast and sends
        // nothing.
        if (isUploaded) {

            if (!MessageString.isEmpty()) {
                myProgress_dialog.show();
                compositeDisposable.add(myApi.sendMessages(
                        Common.getToken(),
                        new SendMessageRequest(
                                MessageString,
                                fileUrlUploaded,
                                fileType
                        )
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                                    myProgress_dialog.dismiss();
                                    if (response.isSuccess()) {
                                        List<UserMessage> userMessageList = Common.userMessageList;
                                        // The current size is taken as the insert index, so add(i,
                                        // ...) appends at the end: with 3 messages the new one
                                        // lands at index 3.
                                        int i = userMessageList.size();
                                        UserMessage userMessage =
                                                new UserMessage(
                                                        true,
                                                        MessageString,
                                                        System.currentTimeMillis() / 1000,
                                                        Common.userMessageList == null || Common.userMessageList.isEmpty()? "0" : Common.userMessageList.get(0) .getSenderUserIdFk(),
                                                        true,
                                                        true,
                                                        Common.currentUser.getFullName(),
                                                        fileUrlUploaded,
                                                        fileType
                                                );

                                        userMessageList.add(i, userMessage);
                                        // The holder is told with a null view and code 1 only
                                        // after the list has grown, so it sees the new message.
                                        myClickHolder.onClick(null, 1);
                                    } else {
                                        Toasty.normal(getContext(), response.getMessage()).show();
                                    }

                                },
                                error -> {
                                    if (error.getMessage() != null)
                                        Toasty.normal(getContext(), error.getMessage()).show();
                                    Common.apiError(myProgress_dialog, getContext(), "Send Message", error);
                                }));
            } else {
                // Shown when the trimmed text is empty.
                Toasty.normal(getContext(), "\u0645\u062a\u0646\u06cc \u0648\u0627\u0631\u062f \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.").show();
            }
        }
else{
            // Shown when a send is tried before an upload has succeeded.
            Toasty.normal(getContext(), "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a").show();
        }
    }
    /**
     * No views are touched here; they exist only after onCreate binds them.
     */
    public UploadDialog(Context context, Uri uri, String type) {
        super(context);
        this.uri = uri;
        fileType = type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        // Binding has to come before uploadFile, which uses img and tvProgress at once.
        ButterKnife.bind(this);
        uploadFile();

    }
    private void uploadFile() {
        if (fileType.equals("Image"))
            img.setImageURI(uri);
        else if (fileType.equals("File"))
            img.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_file));

        myProgress_dialog = new MyProgress_Dialog(getContext());
        // A failed try hid the progress text, so a retry shows it again.
        tvProgress.setVisibility(View.VISIBLE);
        Log.i("URL CHECKER", "uploadFile:uri Path " + uri.getPath());
        Log.i("URL CHECKER", "uploadFile:uri string " + uri.toString());
        // normalizeScheme lowercases the uri scheme before FileUtils resolves the uri to a File on
        // the device.
        File file = FileUtils.getFile(getContext(), uri.normalizeScheme());
        if (file == null) {
            // The uri could not be resolved to a file: this try fails as a failed upload does.
            uploadFailed("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc");
            return;
        }

        // The dialog passes itself as the UpdateCallBack, so onUpdate receives the percentage
        // while the body is written.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, this);
        // The file is sent in the multipart form field "file" under its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), progressRequestBody);
        compositeDisposable.add(myApi.uploadFile(Common.getToken(), part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Only a successful response allows sending and stores the URL that the
                    // message carries; a refused one offers the retry with the server's message.
                    if (response.isSuccess()) {
                        tvProgress.setVisibility(View.GONE);
                        // The preview is set to full opacity once the file is on the server.
                        img.setAlpha(1.0f);
                        isUploaded = true;
                        fileUrlUploaded = response.getUrlUploaded();
                    } else {
                        uploadFailed(response.getMessage());
                    }
                }, error -> {
                    // Null is passed as the progress dialog, since none is shown during the
                    // upload.
                    Common.apiError(null, getContext(), "uplaod", error);
                    uploadFailed("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc");
                }));

    }

    /** A failed try: the retry button and the message show, and the progress text hides. */
    private void uploadFailed(String message) {
        btnRetry.setVisibility(View.VISIBLE);
        Toasty.normal(getContext(), message).show();
        tvProgress.setVisibility(View.GONE);
    }


    @Override
    protected void onStop() {
        // clear disposes a pending upload or send when the dialog stops, and the container still
        // accepts later requests, for example from a retry.
        compositeDisposable.clear();
        super.onStop();
    }

    @Override
    public void onUpdate(int progress) {
        // The percentage is written as text, for example 42 becomes "42%".
        tvProgress.setText(progress + "%");

    }
}
