/*
 * Collects a mobile number, an email and a message body from a form, checks them locally, and
 * posts them to the shared API as a contact request. btnSabt runs isValid first. Only if it passes
 * does it show the progress dialog and subscribe to the request, which runs on the io scheduler
 * and reports back on the main thread. A successful reply closes the screen. The subscription is
 * kept in compositeDisposable so that onStop can reach it. onCreate must run before any click,
 * because it creates the dialog.
 */
package com.belviro.myorder.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.ContactUsRequest;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;

public class CooperationRequestActivity extends MyActivity {
    @BindView(R.id.cooperationAct_etEmail)
    EditText etEmail;
    @BindView(R.id.cooperationAct_etBody)
    EditText etBody;
    @BindView(R.id.cooperationAct_etMobile)
    EditText etMobile;
    @BindView(R.id.cooperationAct_tvDay)
    TextView tvDay;

    /**
     * Created in onCreate. It is shown before a request and dismissed in both result paths and in
     * onStop.
     */
    MyProgress_Dialog myProgress_dialog;
    /**
     * Holds the one in-flight request, if any, so that onStop can dispose it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    MyApi myApi = Common.getApi();

    @OnClick(R.id.cooperationAct_btnBin)
    void deleteBody() {
        // Clears only the body; the mobile and email fields keep their text.
        etBody.setText("");
    }

    @OnClick(R.id.cooperationAct_btnSabt)
    void btnSabt() {
        // Each value is trimmed, so a field holding only spaces counts as empty in isValid.
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String body = etBody.getText().toString().trim();
        if (isValid(mobile,email,body)) {
            myProgress_dialog.show();
            // The arguments are passed as body, mobile, email; keep that order in step with the
            // ContactUsRequest constructor.
            compositeDisposable.add(myApi.sendContactUsRequest(new ContactUsRequest(body, mobile, email))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        myProgress_dialog.dismiss();
                        // A reply that arrives but reports failure keeps the screen open with the
                        // server's message, so the user can correct the form and send again.
                        if (response.isSuccess()){
                            Toasty.success(this, response.getMessage()).show();
                            finish();
                        } else {
                            Toasty.error(this, response.getMessage()).show();
                        }
                    }, error -> {
                        myProgress_dialog.dismiss();
                        // A message containing "400" gets an extra input-error toast, and
                        // Common.apiError still runs for every error, with or without a message.
                        if (String.valueOf(error.getMessage()).contains("400")) {
                            Toasty.error(this, "خطا در ورود اطالاعات توسط کاربر").show();
                        }
                        Common.apiError(myProgress_dialog, this, "Send Requestr", error);
                    }));
        }
    }

    /**
     * Runs its checks in a fixed order: all three fields non-empty, then the mobile number, then
     * the email. The first failing check shows its own three-second toast and returns false. For
     * example, "09123456789" is 11 characters and starts with "09", so it passes if Patterns.PHONE
     * also matches; "9123456789" fails for lacking the "09" prefix.
     */
    private boolean isValid(String mobile, String email, String body) {
        if (!(mobile.isEmpty() || email.isEmpty() || body.isEmpty())) {
            // This screen wants the full 11-digit form with the leading 0, unlike LoginActivity,
            // which takes 10 digits without it.
            if (mobile.startsWith("09") && mobile.length() == 11 && Patterns.PHONE.matcher(mobile).matches()) {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    return true;
                } else {
                    Toasty.error(this, "فرمت ایمیل اشتباه وارد شده است.", 3000).show();
                }
            } else {
                Toasty.error(this, "فرمت شماره موبایل اشتباه وارد شده است.", 3000).show();
            }
        } else {
            Toasty.error(this, "بعضی از فیلدها خالی است.", 3000).show();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_request);
        ButterKnife.bind(this);
        // The status bar colour can only be set from API 21 on, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#e8ecef"));
        }
        myProgress_dialog = new MyProgress_Dialog(this);
        Calendar calendar = Calendar.getInstance();
        // Shows the weekday name in the device's default locale.
        tvDay.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
    }

    @Override
    protected void onStop() {
        // Clearing disposes any pending request, so its response is dropped and the screen is not
        // finished by it; its progress dialog closes with it. The status bar colour is then
        // restored.
        compositeDisposable.clear();
        myProgress_dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimarySuperDark));
        }
        super.onStop();
    }

}
