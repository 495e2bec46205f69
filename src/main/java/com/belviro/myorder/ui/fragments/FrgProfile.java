/*
 * Shows the signed-in user's profile from the shared Common.currentUser and an inbox-count badge
 * fetched from the API. onCreateView binds the views and builds the progress dialog. Each onResume
 * then refills every field and asks the server for the inbox count again. The count handler writes
 * the shared Common.currentInboxCount, which the search screen also writes, and draws the number
 * as a round badge. Two click handlers open the search destination in the navigation graph and the
 * message screen.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.annimon.stream.Stream;
import com.annimon.stream.function.IndexedConsumer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.UserRepresentation;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.PersianCalendar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class FrgProfile extends Fragment {
    @BindView(R.id.frgProfile_imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.frgProfile_tvName)
    TextView tvName;
    /**
     * Inbox badge: drawn with the count when it is above zero and hidden when the server reports
     * zero.
     */
    @BindView(R.id.homeAct_imgMessage)
    ImageView imgMesage;
    /**
     * Seven rows in the order of the ids listed, so index 1 holds frgProfile_tv2 and index 6 holds
     * frgProfile_tv7; initData fills them by these indexes.
     */
    @BindViews({R.id.frgProfile_tv0, R.id.frgProfile_tv2, R.id.frgProfile_tv3, R.id.frgProfile_tv4, R.id.frgProfile_tv5, R.id.frgProfile_tv6, R.id.frgProfile_tv7})
    List<TextView> textViews;
    @BindView(R.id.frgProfile_tvEmail)
    TextView tvEmail;
    /**
     * Holds the inbox-count request made on each resume.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi = Common.getApi();
    private MyProgress_Dialog myProgress_dialog;

    @OnClick(R.id.frgProfile_imgSearvh)
    void searchButton() {
        // Looks up the controller of the activity's nav_host_fragment, so the profile must be
        // shown inside that host.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    @OnClick(R.id.frgProfile_layMessage)
    void messageButton() {
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    /**
     * The arguments are an empty bundle; the fragment reads none.
     */
    public static FrgProfile newInstance() {
        Bundle args = new Bundle();
        FrgProfile fragment = new FrgProfile();
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.frg_profile, container, false);
        // Fills the bound fields and click handlers; onResume uses them, so this must run before
        // any data is shown.
        ButterKnife.bind(this, view);
        // Built here because the count handlers dismiss it and pass it to Common.apiError.
        myProgress_dialog = new MyProgress_Dialog(getContext());

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, so changes to Common.currentUser made elsewhere show
        // without recreating the view.
        initData();
        getMessageCount();
    }

    @Override
    public void onStop() {
        // The count still in flight is dropped; onResume asks again.
        compositeDisposable.clear();
        super.onStop();
    }

    private void getMessageCount() {
        compositeDisposable.add(myApi
                .getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserInboxCountResponse -> {
                    myProgress_dialog.dismiss();
                    // When the response is not a success, the badge keeps its last state.
                    if (getUserInboxCountResponse.isSuccess()) {
                        imgMesage.setVisibility(View.VISIBLE);
                        // Stored before the check, so a count of zero is recorded as well.
                        Common.currentInboxCount = getUserInboxCountResponse.getInboxCount().getInboxCount();
                        if (getUserInboxCountResponse.getInboxCount().getInboxCount() > 0) {
                            // Example: a count of 3 becomes a white circle with "3" in the dark
                            // primary colour.
                            TextDrawable drawable = TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE);
                            imgMesage.setImageDrawable(drawable);
                        } else
                            imgMesage.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    Common.apiError(myProgress_dialog, getContext(), "Get QTY INBOX", throwable);
                })
        );
    }

    private void initData() {
        // Both caches are bypassed, so each resume loads the picture from its source again.
        Glide.with(getContext())
                .load(Common.currentUser.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgProfile);

        tvName.setText(Common.currentUser.getFullName());

        textViews.get(0).setText(Common.currentUser.getFullName());
        textViews.get(1).setText(Common.currentUser.getNationalCode());
        textViews.get(2).setText(Common.currentUser.getPost());
        // Cleared first because the loop below appends to this row's current text; without it,
        // each resume would repeat the brands.
        textViews.get(3).setText("");
        // Joins the brand titles with ", " and adds no separator after the last one: titles A, B,
        // C give "A, B, C". An empty list leaves the row blank.
        Stream.of(Common.currentUser.getUserRepresentations()).forEachIndexed(new IndexedConsumer<UserRepresentation>() {
            @Override
            public void accept(int i, UserRepresentation userRepresentation) {
                textViews.get(3).setText(new StringBuilder(textViews.get(3).getText())
                        .append(userRepresentation.getBrandTitle())
                        .append(i != Common.currentUser.getUserRepresentations().size() - 1 ? ", " : ""));
            }
        });

        // The birthday epoch is in seconds and is scaled to milliseconds for Date; the first two
        // characters of the formatted Persian date are dropped.
        textViews.get(4).setText(PersianCalendar.getPersianDate(new Date(Common.currentUser.getBirthdayEpoch().intValue() * 1000L)).substring(2));
        textViews.get(5).setText(Common.currentUser.getCityTitle());
        textViews.get(6).setText(Common.currentUser.getEmail());
        tvEmail.setText(Common.currentUser.getEmail());

    }
}
