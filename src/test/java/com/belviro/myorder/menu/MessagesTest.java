package com.belviro.myorder.menu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.AppTestBase;
import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Message_Adapter;
import com.belviro.myorder.ui.dialog.UploadDialog;
import com.belviro.myorder.ui.fragments.ChooseFileTypeDialog;
import com.belviro.myorder.utils.Common;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.paperdb.Paper;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the legacy shadows cannot decode a picked image from its file descriptor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest extends AppTestBase {

    /**
     * Set by openInbox; the other helpers read through it.
     */
    private MessageActivity inbox;

    /** Signs SARA in and opens the inbox, waiting for its messages. */
    private void openInbox() {
        signIn(SARA);
        inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Waits for both the loaded list in Common and the adapter, since the list's rows are read
        // right after.
        waitFor(() -> Common.userMessageList != null && rows().getAdapter() != null);
    }

    private RecyclerView rows() {
        RecyclerView rv = inbox.findViewById(R.id.messageAct_rcMessages);
        // A fixed 1000 by 5000 frame fits every row; each call measures again, so rows added after
        // a send get holders too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    private String rowText(int position, int id) {
        // rows() lays the list out before the lookup; without it findViewHolderForAdapterPosition
        // returns null.
        return ((TextView) rows().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // performClick is true only when a listener ran; idling then runs what the tap posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the sheet's button: the sheet closes and the screen it asks for is started for a result. */
    private ShadowActivity.IntentForResult choose(int button) {
        click(inbox.findViewById(R.id.messageAct_btnAttach));
        ChooseFileTypeDialog sheet = (ChooseFileTypeDialog) ShadowDialog.getLatestDialog();
        // The sheet must be closed before the screen it asks for is started.
        click(sheet.findViewById(button));
        assertFalse(sheet.isShowing());
        // Each call pops the next recorded start for a result, so every choose sees its own
        // request.
        return shadowOf(inbox).getNextStartedActivityForResult();
    }

    /** Attaches through the sheet's button and answers the picker with a file written in the cache dir. */
    private UploadDialog attach(int button, String expectedMime, String name, byte[] content) throws Exception {
        ShadowActivity.IntentForResult pick = choose(button);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(expectedMime, pick.intent.getType());
        File file = new File(app.getCacheDir(), name);
        // The file is written under the app's cache dir and passed back as a file URI, as a
        // picker's result data.
        Files.write(file.toPath(), content);
        shadowOf(inbox).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Receiving the result brings up the upload dialog, which is the latest dialog shown.
        return (UploadDialog) ShadowDialog.getLatestDialog();
    }

    /** The picture is shown at full strength once the upload answered. */
    private static boolean uploaded(UploadDialog upload) {
        // The picture's alpha reaching 1 marks the upload as answered.
        return upload.findViewById(R.id.uploadDialog_imgUpload).getAlpha() == 1f;
    }

    /** One row holder bound to a text message, then to one with a file: the file's layout shows again. */
    private void reusedRowShowsTheFile(int textRow, int fileRow, int layoutId) {
        Message_Adapter adapter = (Message_Adapter) rows().getAdapter();
        // The holder is made for the text row's view type and then bound to the file row, so both
        // rows must share a view type: rows 0 and 2, or 1 and 3.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows(), adapter.getItemViewType(textRow));
        adapter.bindViewHolder(holder, textRow);
        assertEquals(View.GONE, holder.itemView.findViewById(layoutId).getVisibility());
        adapter.bindViewHolder(holder, fileRow);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(layoutId).getVisibility());
    }

    /** Taps send without running the main looper, so no answer arrives in between. */
    private void send(UploadDialog upload, String text) {
        ((TextView) upload.findViewById(R.id.uploadDialog_etMessage)).setText(text);
        // The main looper is left alone, so a refusal toast can be read before any answer is
        // posted.
        assertTrue(upload.findViewById(R.id.uploadDialog_btnUpload).performClick());
    }

    @Test
    public void theInboxListsBothKindsOfMessagesAndMarksThemSeen() {
        openInbox();
        // The seeded inbox holds three messages.
        assertEquals(3, rows().getAdapter().getItemCount());
        assertEquals("پشتیبانی", rowText(0, R.id.itemSystemMessage_tvSender));
        assertEquals("سلام، فاکتور سفارش 100001 آماده تایید شماست.", rowText(0, R.id.itemSystemMessage_tvBody));
        assertEquals("ممنون، بررسی می کنم.", rowText(1, R.id.itemUserMessage_tvBody));
        assertEquals("invoice-100001.png", rowText(2, R.id.itemSystemMessage_tvUploaded));
        reusedRowShowsTheFile(0, 2, R.id.itemSystemMessage_layUploaded);
        for (JsonElement m : backend.table("inbox")) assertTrue(m.getAsJsonObject().get("isReciverSeen").getAsBoolean());
    }

    @Test
    public void aTextIsSentAndShown() {
        openInbox();
        ((TextView) inbox.findViewById(R.id.messageAct_etMessage)).setText("کی ارسال می شود؟");
        click(inbox.findViewById(R.id.messageAct_btnSend));
        // The sent text is added to Common.userMessageList, making four messages.
        waitFor(() -> Common.userMessageList.size() == 4);
        assertEquals("کی ارسال می شود؟", rowText(3, R.id.itemUserMessage_tvBody));
        assertEquals("", ((TextView) inbox.findViewById(R.id.messageAct_etMessage)).getText().toString());
        // Index 3 is the first row after the three seeded ones.
        JsonObject sent = backend.table("inbox").get(3).getAsJsonObject();
        assertEquals("کی ارسال می شود؟", sent.get("message").getAsString());
        assertEquals("NoFile", sent.get("type").getAsString());
    }

    @Test
    public void aPickedFileIsUploadedAndItsMessageSent() throws Exception {
        openInbox();
        UploadDialog upload = attach(R.id.dialogChooseFile_btnFile, "*/*", "invoice.pdf", "invoice 100001, signed".getBytes(StandardCharsets.UTF_8));
        waitFor(() -> uploaded(upload));
        assertEquals("100%", ((TextView) upload.findViewById(R.id.uploadDialog_tvProgress)).getText().toString());
        String url = backend.baseUrl() + "Upload/Files/1/invoice.pdf";
        assertEquals("invoice 100001, signed", new String(backend.files.get("Upload/Files/1/invoice.pdf"), StandardCharsets.UTF_8));

        send(upload, "فاکتور امضا شده");
        // Waits for the dialog to close and for the fourth message to carry an id.
        waitFor(() -> !upload.isShowing() && Common.userMessageList.size() == 4 && Common.userMessageList.get(3).getId() != null);
        JsonObject sent = backend.table("inbox").get(3).getAsJsonObject();
        assertEquals(url, sent.get("fileUrl").getAsString());
        assertEquals("File", sent.get("type").getAsString());
        assertEquals("invoice.pdf", rowText(3, R.id.itemUserMessage_tvUploaded));
        // Rows 1 and 3 are both the user's messages, so the user row layout is checked.
        reusedRowShowsTheFile(1, 3, R.id.itemUserMessage_layUploaded);
        assertEquals("فاکتور امضا شده", rowText(3, R.id.itemUserMessage_tvBody));
    }

    @Test
    public void aCameraShotIsUploadedWithARetryAndSentAsAnImage() {
        openInbox();
        String token = Paper.book().read("token");
        // An expired token makes the first upload fail; the real one is written back before the
        // retry.
        Paper.book().write("token", "expired");
        ShadowActivity.IntentForResult camera = choose(R.id.dialogChooseFile_btnCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(inbox).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        UploadDialog upload = (UploadDialog) ShadowDialog.getLatestDialog();
        // Before the upload answered, sending is refused.
        send(upload, "عکس");
        assertEquals("در حال بارگذاری اطلاعات", ShadowToast.getTextOfLatestToast());
        View retry = upload.findViewById(R.id.uploadDialog_btnRetry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("خطا در بارگذاری", ShadowToast.getTextOfLatestToast());
        // The failed upload stored nothing.
        assertTrue(backend.files.isEmpty());

        View progress = upload.findViewById(R.id.uploadDialog_tvProgress);
        // While the retry button shows, the progress text is hidden.
        assertEquals(View.GONE, progress.getVisibility());

        Paper.book().write("token", token);
        // The retry tap swaps the buttons at once, before any idling.
        assertTrue(retry.performClick());
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> uploaded(upload));
        String shot = backend.files.keySet().iterator().next();
        // The shot is stored under a camera_ name made of digits with a jpg extension.
        assertTrue(shot.matches("Upload/Files/1/camera_\\d+\\.jpg"));
        assertEquals((byte) 0xFF, backend.files.get(shot)[0]); // a JPEG

        // A blank text is refused even after the upload.
        send(upload, "  ");
        assertEquals("متنی وارد نکرده اید.", ShadowToast.getTextOfLatestToast());
        // Idling shows the refusal kept the dialog open and left the inbox table at its three
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upload.isShowing());
        assertEquals(3, backend.table("inbox").size());
        // a send failing without a message is reported, and the dialog stays for another try
        failRequestsWithoutMessage();
        send(upload, "عکس");
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(crashes.isEmpty());
        assertTrue(upload.isShowing());
        RxJavaPlugins.setOnObservableAssembly(null);
        send(upload, "عکس");
        waitFor(() -> Common.userMessageList.size() == 4 && Common.userMessageList.get(3).getId() != null);
        // A camera shot is sent with the Image type.
        assertEquals("Image", Common.userMessageList.get(3).getType());
        // The row shows the stored file name, the part after the last slash.
        assertEquals(shot.substring(shot.lastIndexOf('/') + 1), rowText(3, R.id.itemUserMessage_tvUploaded));
    }

    @Test
    public void aPickThatIsNoFileAndARefusedUploadOfferTheRetry() throws Exception {
        openInbox();
        // a provider whose content can't be read
        Uri gone = Uri.parse("content://gallery/photo.jpg");
        // Any read of this URI throws, so the picked content cannot be read.
        shadowOf(app.getContentResolver()).registerInputStream(gone, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });
        ShadowActivity.IntentForResult pick = choose(R.id.dialogChooseFile_btnImage);
        shadowOf(inbox).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gone));
        UploadDialog unreadable = (UploadDialog) ShadowDialog.getLatestDialog();
        // The retry button shows right after the result, without waiting, since the read failed
        // before any request.
        assertEquals(View.VISIBLE, unreadable.findViewById(R.id.uploadDialog_btnRetry).getVisibility());
        assertEquals("خطا در بارگذاری", ShadowToast.getTextOfLatestToast());
        // Cancelling closes this dialog, so the next attach's dialog is the latest one.
        click(unreadable.findViewById(R.id.uploadDialog_btnCancel));

        // A zero-byte file is picked.
        UploadDialog empty = attach(R.id.dialogChooseFile_btnFile, "*/*", "empty.pdf", new byte[0]);
        View retry = empty.findViewById(R.id.uploadDialog_btnRetry);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("فایل خالی است.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.findViewById(R.id.uploadDialog_tvProgress).getVisibility());
        // The empty file was not stored.
        assertTrue(backend.files.isEmpty());
    }
}
