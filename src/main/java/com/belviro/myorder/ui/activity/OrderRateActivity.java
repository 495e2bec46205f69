/*
 * Builds the rating screen for the order in Common.currentOrder. onCreate binds the views, wires
 * each star to setScore and fills the header with the order's time, Persian date and tracking
 * code. Tapping a star updates score, which senRate posts with the order id and the trimmed text.
 * A successful reply closes the screen; a failed one keeps it open and shows the server's message.
 * Every onResume refreshes the unread-message badge, and onStop clears all pending requests, so a
 * request still running when the screen is hidden delivers no result.
 */
package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.RateRequest;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;
import com.belviro.myorder.utils.PersianCalendar;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rates Common.currentOrder: its header as on the detail screen, five stars and a text. A tap on a
 * star sets the score and lights the stars up to it; the rate is sent with the basket id and the
 * screen closes once the server accepts it.
 */
public class OrderRateActivity extends MyActivity {

    @BindView(R.id.rateAct_etBody)
    EditText etBody;
    @BindView(R.id.orderRateAct_tvDate)
    TextView tvDate;
    @BindView(R.id.orderRateAct_tvTime)
    TextView tvTime;
    @BindView(R.id.orderRateAct_tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.orderRateAct_imgMessage)
    ImageView imageView;
    @BindViews({R.id.orderRateAct_imgStar1, R.id.orderRateAct_imgStar2, R.id.orderRateAct_imgStar3, R.id.orderRateAct_imgStar4, R.id.orderRateAct_imgStar5})
    List<ImageView> stars;

    /**
     * Holds both the send-rate and the inbox-count requests; onStop clears it, which drops any
     * reply still in flight.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();
    private MyProgress_Dialog myProgress_dialog;
    /**
     * From 0 (no star tapped) to 5.
     */
    private int score = 0;

    @OnClick(R.id.rateAct_btnSabt)
    void senRate() {
        myProgress_dialog.show();
        // score is sent as it stands, so confirming before any star is tapped sends 0.
        compositeDisposable.add(myApi.sendRate(Common.getToken(), new RateRequest(Common.currentOrder.getId(), score, etBody.getText().toString().trim()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        Toasty.success(this, response.getMessage()).show();
                        finish();
                    } else {
                        Toasty.normal(this, response.getMessage()).show();
                    }
                }, e -> Common.apiError(myProgress_dialog, this, "Send Rate", e)));
    }

    @OnClick(R.id.rateAct_btnBin)
    void eraseButton() {
        etBody.setText("");
    }

    @OnClick(R.id.orderRateAct_imgSearch)
    void searchButton() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @OnClick(R.id.orderRateACt_layMessage)
    void messageButton() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rate);
        ButterKnife.bind(this);
        myProgress_dialog = new MyProgress_Dialog(this);

        // Star i (from 0) gives a score of i + 1.
        for (int i = 0; i < stars.size(); i++) {
            // A new effectively-final local is needed on each pass, because the lambda cannot
            // capture the changing loop variable i.
            int starScore = i + 1;
            stars.get(i).setOnClickListener(view -> setScore(starScore));
        }
        firstlyInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after coming back from MessageActivity,
        // so the badge count is fetched again each time.
        getMessageCount();
    }

    private void firstlyInit() {
        // No time zone is set on the format, so the hour and minute are shown in the device's
        // default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // The cast to long is applied before the multiplication, so a seconds value such as
        // 1700000000 is scaled to milliseconds without int overflow.
        tvTime.setText(simpleDateFormat.format(new Date((long) Common.currentOrder.getCreated() * 1000)));
        tvDate.setText(PersianCalendar.getPersianDate(new Date((long) Common.currentOrder.getCreated() * 1000)).substring(2));
        tvOrderNumber.setText(new StringBuilder("سفارش شماره: ").append(Common.currentOrder.getTrackingCode()));
    }

    /**
     * Lights the first newScore stars and dims the rest.
     */
    private void setScore(int newScore) {
        score = newScore;
        for (int i = 0; i < stars.size(); i++) {
            // Tapping star 3 gives newScore 3: indices 0 to 2 get btn_star_big_on and indices 3
            // and 4 get btn_star_big_off, so tapping a lower star later dims the higher ones
            // again.
            stars.get(i).setImageResource(i < newScore ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    /**
     * The badge shows the unread count, and is hidden when there is none.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The count is kept in Common rather than in a field of this screen, so
                        // the value outlives the screen.
                        Common.currentInboxCount = response.getInboxCount().getInboxCount();
                        if (Common.currentInboxCount != 0) {
                            imageView.setVisibility(View.VISIBLE);
                            // TextDrawable draws the count as text in a white circle; with 3
                            // unread messages the badge shows "3".
                            imageView.setImageDrawable(TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }, e -> Common.apiError(null, this, "Get QTY INBOX", e)));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A rate reply that arrives after the screen is hidden is discarded; when the screen
        // returns, onResume starts a new badge request.
        compositeDisposable.clear();
    }
}
