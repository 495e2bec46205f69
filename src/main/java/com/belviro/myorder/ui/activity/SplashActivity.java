/*
 * Shows the app version and then chooses where to go. With no stored token it opens LoginActivity
 * after a 2000 ms delay; otherwise it loads the user through myApi.getUser. A successful load
 * stores the user in Common, and checkBrand either opens HomeActivity or shows a blocking
 * EmptyBrandDialog. A failed load retries automatically, counted in retryCount, and the retry
 * button appears once those retries run out.
 */
package com.belviro.myorder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.ui.dialog.EmptyBrandDialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import es.dmoral.toasty.Toasty;

import io.paperdb.Paper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends MyActivity {


    @BindView(R.id.splashAct_tvVersion)
    TextView tvVersion;
    @BindView(R.id.splashAct_btnRetry)
    CardView btnRetry;

    CompositeDisposable compositeDisposable = new CompositeDisposable ();
    MyApi myApi = Common.getApi ();

    /**
     * Shared by every loadUser call and never reset, so it counts automatic retries over the
     * screen's whole life.
     */
    int retryCount = 0;

    String TAG = "SPLASH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_splash);
        ButterKnife.bind (this);

        tvVersion.setText (new StringBuilder ("Version")
                .append (" ")
                .append (Common.getAppVersion (SplashActivity.this)));

        // A null token means no signed-in session, so the user request is skipped entirely.
        if (Common.getToken () == null) {
            //Delay for showing logo
            new Handler ().postDelayed (() -> {
                //Open LoginActivity
                startActivity (new Intent(this,LoginActivity.class));
                finish ();
            }, 2000);

        } else {
            loadUser ();
        }
    }

    @OnClick(R.id.splashAct_btnRetry)
    void retryButton() {
        // After the automatic retries are used up, retryCount is already past 3, so a failed
        // manual retry shows the button again at once instead of retrying.
        loadUser ();
    }

    private void loadUser() {

        Log.i (TAG, "getUser: GET USER Token= " );

        // Hidden while a request is pending; only the branch where retries are used up shows it
        // again.
        btnRetry.setVisibility (View.GONE);

        compositeDisposable.add (
                myApi.getUser (Common.getToken ())
                        .observeOn (AndroidSchedulers.mainThread ())
                        .subscribeOn (Schedulers.io ())
                        .subscribe (
                                response -> {
                                    Log.i (TAG, "verificationMobile: user ok");
                                    if (response.isSuccess ()) {
                                        //If there is a user
                                        //Save current user
                                        Common.currentUser = response.getUser ();
                                        Common.currentUserMobile = null;

                                        checkBrand ();
                                    } else {
                                        // A non-success response shows its message and stays on
                                        // this screen, with the retry button still hidden.
                                        Toasty.normal (this, response.getMessage (), 3000).show ();
                                    }


                                },
                                throwable -> {
                                    Log.i (TAG, "getUser: TRY TO CONNECT " + retryCount );
                                    // retryCount runs 0, 1, 2, 3 and then 4 across failures, so
                                    // the first call plus four retries run before the button
                                    // appears.
                                    if (retryCount <= 3) {
                                        retryCount += 1;
                                        loadUser();
                                    } else {
                                        btnRetry.setVisibility (View.VISIBLE);

                                        // A message containing 401 clears Paper storage and opens
                                        // login; any other error, with or without a message, goes
                                        // to Common.apiError.
                                        if (String.valueOf (throwable.getMessage ()).contains ("401")) {
                                            Paper.book ().destroy ();
                                            // Login is opened without finishing this screen.
                                            startActivity (new Intent(SplashActivity.this,LoginActivity.class));
                                        } else {
                                            Common.apiError (null, SplashActivity.this, "GET USER", throwable);
                                        }

                                    }
                                }
                        )
        );

    }

    private void checkBrand() {
        // A null or empty representation list counts as the user having no brand.
        if (Common.currentUser.getUserRepresentations () == null || Common.currentUser.getUserRepresentations ().isEmpty ()) {
            //If no have brand
            EmptyBrandDialog dialog = new EmptyBrandDialog(this);
            dialog.setCancelable (false);
            // The dialog cannot be cancelled, so its click, which finishes this activity, is the
            // only way out.
            dialog.setMyClickHolder ((v, pos) -> finish ());
            dialog.show ();

        } else {
            //If exist brand
            startActivity (new Intent(this,HomeActivity.class));
            // finishAffinity closes this activity and those below it in the task, so pressing back
            // from HomeActivity does not return here.
            finishAffinity ();
        }
    }

    @Override
    protected void onDestroy() {
        // A load still in flight, and the retries it would start, end with the screen.
        compositeDisposable.clear ();
        super.onDestroy ();
    }
}
