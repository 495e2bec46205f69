package com.belviro.myorder.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.SendMessageRequest;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyDialog;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Support ticket from the contact page: the text goes to the app's inbox as a text-only message
 * (POST Inbox), and the dialog closes once the server accepts it.
 */
public class Ticket_Dialog extends MyDialog {

    /**
     * binding
     */
    @BindView(R.id.ticketDialog_etMessage)
    EditText etMessage;

    @OnClick(R.id.ticketDialog_btnCancel)
    void cancelButton() {
        dismiss();
    }

    @OnClick(R.id.ticketDialog_btnSend)
    void sendButton() {
        // The text is trimmed, so input of only whitespace counts as empty.
        String messageString = etMessage.getText().toString().trim();
        if (messageString.isEmpty()) {
            Toasty.normal(getContext(), "متنی وارد نکرده اید.").show();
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
                        Toasty.success(getContext(), response.getMessage()).show();
                        dismiss();
                    } else {
                        Toasty.normal(getContext(), response.getMessage()).show();
                    }
                }, error -> Common.apiError(myProgress_dialog, getContext(), "Send Ticket", error)));
    }

    /**
     * fields
     */
    private MyProgress_Dialog myProgress_dialog;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();

    public Ticket_Dialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ticket);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(getContext());
    }

    @Override
    protected void onStop() {
        // clear disposes a pending send so its callback stops running.
        compositeDisposable.clear();
        super.onStop();
    }
}
