package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.SMSModel;
import com.belviro.myorder.models.UserVerificationRequest;
import com.belviro.myorder.ui.dialog.EmptyBrandDialog;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import es.dmoral.toasty.Toasty;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * Code screen opened by LoginActivity for Common.currentUserMobile. The code is typed or filled in
 * from an SMS; a right code stores the token, loads the user and goes on as the splash does. A
 * wrong code is toasted and the screen stays.
 */
public class MobileVerificationActivity extends MyActivity {

    @BindView(R.id.mobileVerificationAct_tvMobile)
    TextView tvMobile;
    @BindView(R.id.mobileVerificationAct_etCode)
    EditText etCode;

    CompositeDisposable compositeDisposable = new CompositeDisposable();
    MyApi myApi = Common.getApi();

    MyProgress_Dialog myProgress_dialog;

    String TAG = "VERIFICATION";

    @OnClick(R.id.mobileVerificationAct_btnConfirm)
    void confirmButton() {
        myProgress_dialog.show();
        compositeDisposable.add(myApi.mobileVerification(new UserVerificationRequest(Common.currentUserMobile, etCode.getText().toString().trim()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Common.getToken() reads this key, and the value is sent as the
                        // Authorization header as it is.
                        Paper.book().write("token", response.getToken());
                        loadUser();
                    } else {
                        myProgress_dialog.dismiss();
                        Toasty.error(this, response.getMessage(), 3000).show();
                    }
                }, error -> {
                    // A 400 is a wrong code; other errors go to Common.apiError.
                    if (error instanceof HttpException && ((HttpException) error).code() == 400) {
                        myProgress_dialog.dismiss();
                        Toasty.error(this, "کد تایید اشتباه است.", 3000).show();
                    } else {
                        Common.apiError(myProgress_dialog, this, TAG, error);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);
        tvMobile.setText(Common.currentUserMobile);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // SMSModel events are taken only while the screen is visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Posted by SimpleSmsReader for each SMS part: the digits of the body become the code, e.g.
     * "Code: 12345" gives "12345". A part without digits leaves the code as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsReceived(SMSModel sms) {
        String digits = sms.getBody().replaceAll("[^0-9]", "");
        if (!digits.isEmpty()) etCode.setText(digits);
    }

    private void loadUser() {
        compositeDisposable.add(myApi.getUser(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        Common.currentUser = response.getUser();
                        Common.currentUserMobile = null;
                        checkBrand();
                    } else {
                        Toasty.normal(this, response.getMessage(), 3000).show();
                    }
                }, error -> Common.apiError(myProgress_dialog, this, "GET USER", error)));
    }

    /**
     * As SplashActivity.checkBrand: Home when the user has a brand, else the empty-brand dialog,
     * whose click closes the app (this screen and the login beneath it).
     */
    private void checkBrand() {
        if (Common.currentUser.getUserRepresentations() == null || Common.currentUser.getUserRepresentations().isEmpty()) {
            EmptyBrandDialog dialog = new EmptyBrandDialog(this);
            dialog.setCancelable(false);
            dialog.setMyClickHolder((v, pos) -> finishAffinity());
            dialog.show();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finishAffinity();
        }
    }
}
