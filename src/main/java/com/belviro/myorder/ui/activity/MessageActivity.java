package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.ChooseFileType;
import com.belviro.myorder.models.SendMessageRequest;
import com.belviro.myorder.models.UserMessage;
import com.belviro.myorder.ui.adapters.Message_Adapter;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.ui.dialog.UploadDialog;
import com.belviro.myorder.ui.fragments.ChooseFileTypeDialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's inbox. Loading it (GET Inbox) is what marks the messages seen on the server. Text is
 * sent from here; an image or a file is picked, or a photo taken, here and uploaded and sent by
 * UploadDialog.
 */
public class MessageActivity extends MyActivity {

    private static final int PICK_FILE_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;

    @BindView(R.id.messageAct_rcMessages)
    RecyclerView rcMessages;
    @BindView(R.id.messageAct_etMessage)
    EditText etMessage;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();
    private MyProgress_Dialog myProgress_dialog;
    private Message_Adapter message_adapter;
    private ChooseFileTypeDialog chooseFileTypeDialog;
    /**
     * "Image" or "File", the type UploadDialog gets for the pick in progress.
     */
    private String fileType;

    @OnClick(R.id.messageAct_btnSend)
    void sendButton() {
        String messageString = etMessage.getText().toString().trim();
        if (messageString.isEmpty()) {
            Toasty.normal(this, "متنی وارد نکرده اید.").show();
            return;
        }
        myProgress_dialog.show();
        // The text-only constructor does not keep its receiver argument, so none is given.
        compositeDisposable.add(myApi.sendMessages(Common.getToken(), new SendMessageRequest(messageString, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        // Built as UploadDialog builds its message; the empty file URL and the
                        // "NoFile" type make Message_Adapter show plain text.
                        Common.userMessageList.add(new UserMessage(
                                true,
                                messageString,
                                System.currentTimeMillis() / 1000,
                                Common.userMessageList.isEmpty() ? "0" : Common.userMessageList.get(0).getSenderUserIdFk(),
                                true,
                                true,
                                Common.currentUser.getFullName(),
                                "",
                                "NoFile"));
                        message_adapter.notifyItemInserted(Common.userMessageList.size() - 1);
                        rcMessages.scrollToPosition(Common.userMessageList.size() - 1);
                        etMessage.setText("");
                    } else {
                        Toasty.normal(this, response.getMessage()).show();
                    }
                }, e -> Common.apiError(myProgress_dialog, this, "Send Message", e)));
    }

    @OnClick(R.id.messageAct_btnAttach)
    void attachButton() {
        chooseFileTypeDialog = new ChooseFileTypeDialog(this);
        chooseFileTypeDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);
        rcMessages.setLayoutManager(new LinearLayoutManager(this));
        getMessages();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void getMessages() {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.userMessages(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        Common.userMessageList = response.getUserMessageList();
                        showMessages();
                    }
                }, e -> Common.apiError(myProgress_dialog, this, "Get Messages", e)));
    }

    /**
     * Message_Adapter reads Common.userMessageList, so it is set before the adapter is made.
     */
    private void showMessages() {
        message_adapter = new Message_Adapter(this);
        rcMessages.setAdapter(message_adapter);
        rcMessages.scrollToPosition(Common.userMessageList.size() - 1);
    }

    /**
     * Posted by ChooseFileTypeDialog. A camera shot is taken by the camera app and sent as an
     * image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseFileType(ChooseFileType chooseFileType) {
        chooseFileTypeDialog.dismiss();
        if (chooseFileType.getFileType().equals("camera type")) {
            fileType = "Image";
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (chooseFileType.getFileType().equals("File")) {
            fileType = "File";
            intent.setType("*/*");
        } else {
            fileType = "Image";
            intent.setType("image/*");
        }
        startActivityForResult(intent, PICK_FILE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PICK_FILE_REQUEST || requestCode == CAMERA_REQUEST) && resultCode == RESULT_OK) {
            Uri uri = requestCode == CAMERA_REQUEST ? shotFile((Bitmap) data.getExtras().get("data")) : data.getData();
            UploadDialog uploadDialog = new UploadDialog(this, uri, fileType);
            // Called once the message carrying the upload is sent: the inbox is loaded again to
            // show it.
            uploadDialog.setMyClickHolder((view, position) -> {
                uploadDialog.dismiss();
                getMessages();
            });
            uploadDialog.show();
        }
    }

    /**
     * The camera's thumbnail as a file in the cache dir. A failed write is left to the upload,
     * which fails on the file and offers a retry.
     */
    private Uri shotFile(Bitmap shot) {
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("MessageActivity", "shotFile: " + e.getMessage());
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onStop() {
        compositeDisposable.clear();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
