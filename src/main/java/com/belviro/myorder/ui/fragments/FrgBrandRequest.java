/*
 * A form that sends a brand request made of a mobile number, an email and a message body to the
 * server, and shows the weekday and the inbox count in its header. btnSabt trims the three fields
 * and checks them in isValid, which shows an error toast for the first rule that fails; only then
 * is a ContactUsRequest posted. On success it moves to the menu by posting a PageController event.
 * The status bar is set light in onCreateView and back to colorPrimarySuperDark in onStop. All
 * requests share one CompositeDisposable that onStop clears.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.ContactUsRequest;
import com.belviro.myorder.models.PageController;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class FrgBrandRequest extends Fragment {


    @BindView(R.id.frgBrandRequest_tvDay)
    TextView tvDay;
    @BindView(R.id.frgBrandRequest_imgMessage)
    ImageView imageView;
    @BindView(R.id.frgBrandRequest_etEmail)
    EditText etEmail;
    @BindView(R.id.frgBrandRequest_etMobile)
    EditText etMobile;
    @BindView(R.id.frgBrandRequest_etBody)
    EditText etBody;

    /**
     * Created in onCreateView and shown only while a request is being submitted.
     */
    MyProgress_Dialog myProgress_dialog;


    /**
     * Clears only the body; the mobile and email fields keep their text.
     */
    @OnClick(R.id.frgBrandRequest_btnBin)
    void deleteBody() {
        etBody.setText("");
    }


    /**
     * Page changes here go through EventBus instead of a NavController, with this page recorded in
     * Common.lastPage first.
     */
    @OnClick(R.id.frgBrandRequest_imgSearvh)
    void searchButton() {
        Common.lastPage = "frgBrandRequest";
        EventBus.getDefault().post(new PageController("frgSearch"));
    }

    @OnClick(R.id.frgBrandRequest_layMessage)
    void messageButton() {
        Common.lastPage = "frgBrandRequest";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.frgBrandRequest_btnSabt)
    void btnSabt() {

        // Trimming makes a field of spaces count as empty in isValid.
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String body = etBody.getText().toString().trim();

        if (isValid(mobile, email, body)) {

            myProgress_dialog.show();
            // The constructor takes the body first, then the mobile number, then the email.
            compositeDisposable.add(myApi.brandRequest(new ContactUsRequest(body, mobile, email), Common.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        myProgress_dialog.dismiss();
                        if (response.isSuccess()) {
                            Toasty.success(getContext(), response.getMessage()).show();
                            // lastPage is set before the event is posted, so it already names the
                            // menu when the page switch is handled.
                            Common.lastPage = "frgMenu";
                            EventBus.getDefault().post(new PageController("frgMenu"));
                        } else {
                            // A response with isSuccess false shows the server's own message and
                            // keeps the form filled in.
                            Toasty.error(getContext(), response.getMessage()).show();
                        }
                    }, throwable -> {
                        myProgress_dialog.dismiss();
                        // An error message containing "400" is treated as input rejected by the
                        // server and gets its own toast. Every other error goes to
                        // Common.apiError, errors without a message too.
                        if (String.valueOf(throwable.getMessage()).contains("400")) {
                            Toasty.error(getContext(), "خطا در ورود اطالاعات توسط کاربر").show();
                        } else {
                            Common.apiError(myProgress_dialog, getContext(), "Send Requestr", throwable);
                        }
                    }));
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: all fields filled, then the mobile
     * number, then the email. The mobile number must start with "09", be exactly 11 characters and
     * match Patterns.PHONE. "09123456789" passes; "9123456789" has 10 characters and fails.
     * Returns true only when every check passes.
     */
    private boolean isValid(String mobile, String email, String body) {
        if (!mobile.isEmpty() && !email.isEmpty() && !body.isEmpty()) {
            if (mobile.startsWith("09") && mobile.length() == 11 && Patterns.PHONE.matcher(mobile).matches()) {
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toasty.error(getContext(), "فرمت ایمیل اشتباه وارد شده است.", 3000).show();
                } else {
                    return true;
                }
            } else {
                Toasty.error(getContext(), "فرمت شماره موبایل اشتباه وارد شده است.", 3000).show();
            }
        } else {
            Toasty.error(getContext(), "بعضی از فیلدها خالی است.", 3000).show();
        }
        return false;
    }

    // Retrofit
    private MyApi myApi;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The API client is taken from Common when the fragment is constructed.
     */
    public FrgBrandRequest() {
        myApi = Common.getApi();
    }

    public static FrgBrandRequest newInstance() {
        Bundle args = new Bundle();

        FrgBrandRequest fragment = new FrgBrandRequest();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frg_brand_request, container, false);
        ButterKnife.bind(this, root);

        myProgress_dialog = new MyProgress_Dialog(getContext());

        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep their
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getActivity()).getWindow().setStatusBarColor(Color.parseColor("#e8ecef"));
        }


        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The weekday's full name in the default locale. It is set on each resume, so it is
        // correct after the screen was left overnight.
        tvDay.setText(Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
        getMessageCount();
    }

    /**
     * Unlike the brand screen, this never hides the icon. Common.apiError gets no dialog, so a
     * failure here leaves the submit dialog alone.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        Common.currentInboxCount = response.getInboxCount().getInboxCount();
                        // A positive count draws the badge. A zero count puts the plain message
                        // icon back, for example once the messages were read.
                        if (response.getInboxCount().getInboxCount() > 0) {
                            imageView.setImageDrawable(TextDrawable.builder().beginConfig().textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig().buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imageView.setImageResource(R.drawable.ic_message);
                        }
                    }

                }, throwable -> Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    @Override
    public void onStop() {
        // A request still in flight is dropped, and its progress dialog with it.
        compositeDisposable.clear();
        myProgress_dialog.dismiss();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Puts back the dark status bar color for the screens that follow.
            Objects.requireNonNull(getActivity()).getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimarySuperDark));
        }
        super.onStop();
    }

}
