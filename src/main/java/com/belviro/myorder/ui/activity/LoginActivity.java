/*
 * Takes a 10-digit mobile number, checks it locally, and asks the API to send a verification SMS.
 * On success it stores the number in Common.currentUserMobile and opens
 * MobileVerificationActivity. onCreate fills in the date and time fields once, and each onResume
 * starts a bundled video that loops. Buttons also lead to the cooperation request form and to a
 * phone dialer. Requests are held in compositeDisposable until onDestroy.
 */
package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.UserMobileRequest;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;
import com.universalvideoview.UniversalVideoView;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class LoginActivity extends MyActivity {
    @BindView(R.id.loginAct_tvDay)
    TextView tvDay;
    @BindView(R.id.loginAct_tvYear)
    TextView tvYear;
    @BindView(R.id.loginAct_tvDayNumber)
    TextView tvDayNumber;
    @BindView(R.id.loginAct_tvTime)
    TextView tvTime;
    @BindView(R.id.loginAct_tvFullTime)
    TextView tvFullText;
    @BindView(R.id.loginAct_etMobile)
    EditText etMobile;
    @BindView(R.id.loginAct_videoView)
    UniversalVideoView videoView;

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    MyApi myApi =  Common.getApi();

    /**
     * Created in onCreate, before any click can reach sendSMS.
     */
    MyProgress_Dialog myProgress_dialog;
    /**
     * Uses the pattern "yyyy-MM-dd hh:mm". hh is the 12-hour clock, so 14:05 is formatted as
     * 02:05.
     */
    private SimpleDateFormat simpleDataFormat;

    String TAG = "LOGIN";

    @OnClick(R.id.loginAct_sendRequest)
    void sendRequestButton() {
        startActivity(new Intent(LoginActivity.this, CooperationRequestActivity.class));
    }

    @OnClick(R.id.loginAct_ContactBtn)
    void contactBtn() {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, and places no
        // call by itself.
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse("tel:02155550100"));
        startActivity(callIntent);
    }

    @OnClick(R.id.loginAct_btnLogin)
    void loginButton() {
        // Connectivity is checked first, so a tap while offline shows a toast and sends nothing.
        if (isNetworkConnected()) {
            String mobile = etMobile.getText().toString().trim();
            if (isValidMobile(mobile)) {
                // The user types the number without its leading 0, and the 0 is added back here,
                // so "9123456789" is sent as "09123456789".
                sendSMS("0" + mobile);
            }
        } else {
            Toasty.error(this, "دسترسی به اینترنت برقرار نیست.", 5000).show();
        }

    }


    private void sendSMS(String mobile) {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.sendSMS(new UserMobileRequest(mobile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        // The number is stored with the added 0 before the verification screen
                        // opens.
                        Common.currentUserMobile = mobile;
                        startActivity(new Intent(LoginActivity.this, MobileVerificationActivity.class));
                    }else {
                        Toasty.normal(this,response.getMessage(),3000).show();
                    }
                }, error -> {
                    myProgress_dialog.dismiss();
                    // A "400" message gets the not-a-member toast instead of going to
                    // Common.apiError, which also takes errors without a message.
                    if (String.valueOf(error.getMessage()).contains("400")){
                        Toasty.normal(this,"عضویتی برای شما یافت نشد.").show();
                    }else {
                        Common.apiError(myProgress_dialog,this,"SEND SMS",error);
                    }
                }));
    }

    /**
     * Runs its checks in a fixed order: not empty, exactly 10 characters, first digit 9, then
     * Patterns.PHONE. The first failing check shows its own five-second toast. For example,
     * "09123456789" fails on length (11), and "8123456789" fails on the leading digit.
     */
    private boolean isValidMobile(String mobile) {
        if (mobile.isEmpty()) {
            Toasty.error(this, "شماره ای وارد نشده است.", 5000, true).show();
            return false;
        } else if (mobile.length() != 10) {
            Toasty.error(this, "شماره موبایل باید 10 رقمی و بدون 0 وارد شود.", 5000, true).show();
            return false;
        } else if (!mobile.startsWith("9")) {
            Toasty.error(this, "شماره موبایل باید با 989 آغاز شود.", 5000, true).show();
            return false;
        } else if (!Patterns.PHONE.matcher(mobile).matches()) {
            Toasty.error(this, "شماره موبایل اشتباه وارد شده است.", 5000, true).show();
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);
        initDates();

    }

    @Override
    protected void onResume() {
        super.onResume();
        playVideo();
    }

    @Override
    protected void onDestroy() {
        // A request still in flight ends with the screen, so its answer opens nothing.
        compositeDisposable.clear();
        super.onDestroy();
    }

    private void initDates() {
        simpleDataFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");

        Calendar calendar = Calendar.getInstance();
        tvDay.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
        tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        tvDayNumber.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // Joins the month name in the default locale, " at ", and the time. The time comes from
        // splitting the formatted string at its single space and taking index 1, the hh:mm part.
        tvFullText.setText(new StringBuilder(Objects.requireNonNull(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()))).append(" at ").append(simpleDataFormat.format(new Date()).split(" ")[1]));
        tvTime.setText(simpleDataFormat.format(new Date()).split(" ")[1]);
    }

    private void playVideo() {
        // An android.resource URI pointing at the raw resource brt inside this package.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.brt;
        videoView.setVideoURI(Uri.parse(path));
        // Restarting on completion makes the video loop. playVideo runs on every resume, so the
        // URI and the listener are set again each time.
        videoView.setOnCompletionListener(mp -> mp.start());
        videoView.start();
    }
}
