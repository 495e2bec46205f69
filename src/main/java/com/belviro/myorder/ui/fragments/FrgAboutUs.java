/*
 * Shows the company's about text and an inbox-count badge, with buttons that open the message
 * screen or move to search. On each resume it draws the about response held in
 * Common.currentAboutUs or, when none is held, fetches it through MyApi behind a progress dialog
 * and stores it on success. The inbox count is requested in onCreateView and again on every
 * resume; it updates the badge and Common.currentInboxCount. Both kinds of request go into one
 * CompositeDisposable that onStop clears, so a request still running at stop does not reach the
 * views afterwards.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.AboutResponse;
import com.belviro.myorder.models.SimpleObject;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FrgAboutUs extends Fragment {


    /**
     * Created in onCreateView; getAboutUs shows it, its success callback dismisses it, and its
     * error path hands it to Common.apiError.
     */
    private MyProgress_Dialog myPrgoress_dialog;

    /**
     * Receives the company description, rendered from HTML in showAboutMessage.
     */
    @BindView(R.id.frgAboutUs_tvAlways)
    TextView tvAlways;

    /**
     * Receives the plain title of the about response.
     */
    @BindView(R.id.frgAboutUs_tvAboutUs)
    TextView tvAboutUs;


    /**
     * Inbox badge: hidden when the count is zero, otherwise drawn as a round white badge showing
     * the count.
     */
    @BindView(R.id.frgAboutUs_imgMessage)
    ImageView imageView;

    /**
     * ButterKnife wires this to the message layout; it starts MessageActivity on top of the
     * current activity.
     */
    @OnClick(R.id.frgAboutUs_layMessage)
    void messageButton() {

        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.frgAboutUs_imgSearch)
    void searchButton() {
        // Navigates to the search destination through the controller of nav_host_fragment in the
        // host activity.
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    /**
     * Holds every running request of this fragment so onStop can cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    private MyApi myApi;

    /**
     * The disposable container and API client are made at construction, before any lifecycle
     * callback, so the methods below can use them without null checks.
     */
    public FrgAboutUs() {
        compositeDisposable = new CompositeDisposable();
        myApi = Common.getApi();
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads arguments.
     */
    public static FrgAboutUs newInstance() {
        Bundle args = new Bundle();
        FrgAboutUs fragment = new FrgAboutUs();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.frg_about_us, viewGroup, false);
        // Binding must happen before anything touches the view fields, including the badge
        // callback started just below.
        ButterKnife.bind(this, view);
        myPrgoress_dialog = new MyProgress_Dialog(getContext());

        // First badge request; onResume sends another one when the fragment becomes visible.
        getMessageCount();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageCount();
        // While a response is cached, returning to this screen shows the text with no network call
        // and no progress dialog.
        if (Common.currentAboutUs == null)
            getAboutUs();
        else
            showAboutMessage(Common.currentAboutUs);
    }

    /**
     * Fetches the about content with the stored token; only a response whose isSuccess is true is
     * drawn and cached, so after an unsuccessful one the cache stays empty and the next resume
     * asks again.
     */
    private void getAboutUs() {
        myPrgoress_dialog.show();
        // subscribeOn takes effect wherever it sits in the chain, so the call runs on the io
        // scheduler while the result arrives on the main thread, where views may be touched.
        compositeDisposable.add(myApi.aboutCompany(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aboutResponse -> {
                    // Dismissed before isSuccess is checked, so the dialog also closes on an
                    // unsuccessful response.
                    myPrgoress_dialog.dismiss();
                    if (aboutResponse.isSuccess) {
                        showAboutMessage(aboutResponse);
                    }
                }, throwable -> Common.apiError(myPrgoress_dialog, getContext(), "get about", throwable)));

    }

    /**
     * Stores the response in Common.currentAboutUs before drawing; that stored value is what lets
     * onResume skip the request later.
     */
    private void showAboutMessage(AboutResponse aboutResponse) {
        Common.currentAboutUs = aboutResponse;
        tvAboutUs.setText(aboutResponse.getAboutCompany().getTitle());
        // Inter-word justification exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvAlways.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // From API 24 the description is parsed with the compact flag; earlier versions only offer
        // the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAlways.setText(Html.fromHtml(aboutResponse.getAboutCompany().getDescription(),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvAlways.setText(Html.fromHtml(aboutResponse.getAboutCompany().getDescription()));
        }
    }

    @Override
    public void onStop() {
        // clear rather than dispose keeps the container usable, so requests added after a later
        // onResume are still tracked and cancelled.
        compositeDisposable.clear();
        super.onStop();
    }

    /**
     * Builds a new list on each call, holding seven SimpleObject entries in the order written.
     */
    private List<SimpleObject> getList() {

        List<SimpleObject> list = new ArrayList<>();
        list.add(new SimpleObject("\u0627\u06cc\u062c\u0627\u062f \u0627\u0631\u062a\u0628\u0627\u0637 \u0633\u0631\u06cc\u0639\u060c \u0633\u0627\u0644\u0645 \u0648 \u0643\u0645 \u0647\u0632\u06cc\u0646\u0647 \u0628\u06cc\u0646 \u062a\u0648\u0644\u06cc\u062f\u0643\u0646\u0646\u062f\u06af\u0627\u0646 \u0648 \u0645\u0634\u062a\u0631\u06cc\u0627\u0646"));
        list.add(new SimpleObject("\u0633\u0646\u062c\u0634 \u0648 \u0627\u0631\u0632\u06cc\u0627\u0628\u064a \u0643\u0627\u0645\u0644 \u0628\u0627\u0632\u0627\u0631 \u0648 \u0642\u0631\u0627\u0631\u062f\u0627\u0634\u062a\u0646 \u062f\u0631 \u0645\u0648\u0642\u0639\u06cc\u062a \u0627\u06cc\u062f\u0647 \u0622\u0644 \u062c\u0647\u062a \u0627\u0631\u0627\u0626\u0647 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0627\u062a \u0645\u0648\u062b\u0631 \u0628\u0631\u0627\u064a \u0643\u06cc\u0641\u06cc\u062a\u060c \u0628\u0633\u062a\u0647 \u0628\u0646\u062f\u064a\u060c \u0642\u06cc\u0645\u062a \u0648 \u0633\u0627\u06cc\u0631 \u0645\u0648\u0627\u062f \u0628\u0647 \u062a\u0648\u0644\u06cc\u062f \u0643\u0646\u0646\u062f\u06af\u0627\u0646\u064a \u0643\u0647 \u0647\u062f\u0641\u0634\u0627\u0646 \u0628\u0647 \u062f\u0633\u062a \u0622\u0648\u0631\u062f\u0646 \u0633\u0648\u062f \u0648 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0633\u0647\u0645 \u0628\u0627\u0632\u0627\u0631 \u0645\u064a \u0628\u0627\u0634\u062f"));
        list.add(new SimpleObject("\u0628\u0647\u0631\u0647 \u0645\u0646\u062f\u064a \u0627\u0632 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u0628\u0627\u0644\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0643\u06cc\u0641\u06cc\u062a \u0633\u0631\u0648\u06cc\u0633\u0647\u0627\u064a \u062a\u062d\u0648\u06cc\u0644 \u0643\u0627\u0644\u0627 \u0648 \u062c\u0644\u0628 \u0627\u0639\u062a\u0645\u0627\u062f \u0645\u0634\u062a\u0631\u06cc\u0627\u0646 \u0646\u0633\u0628\u062a \u0628\u0647 \u0633\u0627\u06cc\u0631 \u0631\u0642\u0628\u0627"));
        list.add(new SimpleObject("\u062a\u062c\u0632\u06cc\u0647 \u0648 \u062a\u062d\u0644\u06cc\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648 \u0628\u0627\u0632\u062e\u0648\u0631\u062f \u0633\u0637\u0648\u062d \u0645\u062e\u062a\u0644\u0641 \u0628\u0627\u0632\u0627\u0631"));
        list.add(new SimpleObject("\u0627\u0631\u0627\u0626\u0647 \u062e\u062f\u0645\u0627\u062a \u0648\u06cc\u0698\u0647 \u0628\u0627\u0632\u0627\u0631\u06cc\u0627\u0628\u064a \u0627\u0632 \u0642\u0628\u06cc\u0644 \u0627\u0631\u0627\u0626\u0647 \u0628\u0631\u0648\u0634\u0648\u0631 \u0641\u0631\u0648\u0634\u060c \u0647\u0645\u0627\u0647\u0646\u06af\u064a \u0628\u0631\u0627\u064a \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u0645\u0637\u0628\u0648\u0639\u0627\u062a\u064a \u060c \u0645\u062a\u062f\u0647\u0627\u064a \u062c\u062f\u06cc\u062f \u062a\u0642\u0648\u06cc\u062a \u0641\u0631\u0648\u0634\u060c\u0645\u0639\u0631\u0641\u064a \u0648 \u0628\u0627\u0632\u0627\u0631\u06cc\u0627\u0628\u064a \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u062c\u062f\u06cc\u062f \u060c \u0634\u0646\u0627\u0633\u0627\u06cc\u064a \u0645\u0634\u062a\u0631\u06cc\u0627\u0646 \u062c\u062f\u06cc\u062f \u0648 \u067e\u06cc\u062f\u0627 \u0646\u0645\u0648\u062f\u0646 \u0643\u0627\u0646\u0627\u0644\u0647\u0627\u064a \u0627\u0631\u062a\u0628\u0627\u0637\u064a \u062c\u062f\u06cc\u062f \u0628\u0631\u0627\u064a \u062a\u0648\u0632\u06cc\u0639"));
        list.add(new SimpleObject("\u0622\u0645\u0648\u0632\u0634\u0647\u0627\u064a \u0645\u062a\u062f\u0627\u0648\u0644 \u0648 \u062f\u0627\u0626\u0645\u064a \u067e\u0631\u0633\u0646\u0644 \u0648 \u0641\u0631\u0627\u0647\u0645 \u0646\u0645\u0648\u062f\u0646 \u0627\u0646\u06af\u06cc\u0632\u0647 \u0645\u0646\u0627\u0633\u0628 \u0628\u0631\u0627\u064a \u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0634\u062a\u06cc\u0627\u0642 \u0622\u0646\u0647\u0627 \u062f\u0631 \u062c\u0647\u062a \u062f\u0633\u062a\u06cc\u0627\u0628\u064a \u0628\u0647 \u0628\u0627\u0632\u062f\u0647\u064a \u0628\u06cc\u0634\u062a\u0631"));
        list.add(new SimpleObject("\u0627\u0641\u0632\u0627\u06cc\u0634 \u062a\u0639\u062f\u0627\u062f \u0645\u0634\u062a\u0631\u06cc\u0627\u0646 \u0631\u0627\u0636\u064a \u0628\u0648\u0633\u06cc\u0644\u0647 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0643\u06cc\u0641\u06cc\u062a \u062a\u062d\u0648\u06cc\u0644 \u0643\u0627\u0644\u0627. \u067e\u0648\u0634\u0634 \u0643\u0627\u0645\u0644 \u0642\u0633\u0645\u062a\u0647\u0627\u064a \u0645\u062e\u062a\u0644\u0641 \u0628\u0627\u0632\u0627\u0631 \u062e\u0631\u062f\u0647\u0641\u0631\u0648\u0634\u064a \u0628\u0627 \u062a\u0648\u0632\u06cc\u0639 \u0627\u0646\u0648\u0627\u0639 \u0643\u0627\u0644\u0627\u0647\u0627\u064a \u0645\u062a\u0646\u0648\u0639"));
        return list;
    }

    private void getMessageCount() {
        // Inbox count for the current token, handled on the main thread; errors go to
        // Common.apiError with a null dialog because this request shows none.
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getInboxCountResponse -> {
                    // On an unsuccessful response the badge keeps whatever visibility and image it
                    // already had.
                    if (getInboxCountResponse.isSuccess()) {
                        imageView.setVisibility(View.VISIBLE);
                        // Written to the shared Common.currentInboxCount even when the count is
                        // zero.
                        Common.currentInboxCount = getInboxCountResponse.getInboxCount().getInboxCount();
                        // Example: a count of 3 becomes a white circle with the text 3 in
                        // colorPrimarySuperDark; a count of 0 hides the badge instead.
                        if (getInboxCountResponse.getInboxCount().getInboxCount() != 0) {
                            TextDrawable drawable = TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE);
                            imageView.setImageDrawable(drawable);
                        } else
                            imageView.setVisibility(View.GONE);
                    }
                }, throwable -> Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }
}
