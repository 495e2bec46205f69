/*
 * Shows the company's contact details, a horizontal row of social links and an inbox badge, and
 * offers dial, ticket, message and search actions. On each resume it sets up the social list,
 * requests the inbox count, and either reuses Common.currentContactUs or fetches the details
 * behind a progress dialog. fillFields writes the result into the shared cache, into contactModel
 * and into the views. The dial buttons read contactModel, so they do nothing until fillFields has
 * run.
 */
package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belviro.myorder.R;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.ContactCompany;
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.Social_Adapter;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.ui.dialog.Ticket_Dialog;
import com.belviro.myorder.utils.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FrgContactUs extends Fragment {
    /**
     * Holds the contact and inbox requests, and onStop clears it so that their results are not
     * delivered after the fragment stops.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyApi myApi;
    private MyProgress_Dialog myProgress_dialog;

    @BindView(R.id.frgContactUs_tvFirstPhone)
    TextView tvFirstPhone;
    @BindView(R.id.frgContactUs_tvSecondPhone)
    TextView tvSecondPhone;
    @BindView(R.id.frgContactUs_tvEmail)
    TextView tvEmail;
    @BindView(R.id.frgContactUs_tvFax)
    TextView tvFax;
    @BindView(R.id.frgContactUs_tvAddress)
    TextView tvAddress;
    @BindView(R.id.frgContactUs_imgMessage)
    ImageView imageView;
    @BindView(R.id.frgContactUs_rcSocial)
    RecyclerView recyclerView;
    /**
     * Set only by fillFields; it stays null until a fetched or cached result arrives, which is the
     * case the dial handlers check for.
     */
    private ContactCompany contactModel;

    @OnClick(R.id.frgContactUs_btnSendTicket)
    void sendTicket() {
        new Ticket_Dialog(getContext()).show();
    }

    @OnClick(R.id.frgContactUs_btnCall1)
    void btnCall1() {
        // ACTION_VIEW with a tel: uri opens the dialer with the number filled in, without placing
        // the call. Until the details have loaded there is no number, and a tap does nothing.
        if (contactModel == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The uri is tel: followed by the stored first number and one space.
        intent.setData(Uri.parse("tel:" + contactModel.getFirstTelephone() + " "));
        startActivity(intent);
    }

    @OnClick(R.id.frgContactUs_btnCall2)
    void btnCall2() {
        if (contactModel == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + contactModel.getSecondTelephone() + " "));
        startActivity(intent);
    }

    @OnClick(R.id.frgContactUs_layMessage)
    void messageButton() {
        // Common.lastPage is set to this screen's name before MessageActivity starts.
        Common.lastPage = "frgContactUs";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.frgContactUs_imgSearch)
    void searchButton() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    public FrgContactUs() {
        myApi = Common.getApi();
    }

    public static FrgContactUs newInstance() {
        Bundle args = new Bundle();

        FrgContactUs fragment = new FrgContactUs();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.frg_contact_us, container, false);
        ButterKnife.bind(this, root);

        // The dialog is created once the view is bound, because getContactUs shows it from
        // onResume.
        myProgress_dialog = new MyProgress_Dialog(getContext());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new layout manager is set on every resume, and reverse layout places the first social
        // item at the end of the row instead of the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        getMessageCount();
        // Common.currentContactUs keeps the details across instances, so after one successful load
        // later resumes fill the views with no request and no progress dialog.
        if (Common.currentContactUs == null) {
            getContactUs();
        } else {
            fillFields(Common.currentContactUs);
        }
    }

    private void getContactUs() {
        myProgress_dialog.show();
        compositeDisposable.add(
                myApi.contactCompany(Common.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(contactResponse -> {
                            myProgress_dialog.dismiss();
                            // The dialog is dismissed for any reply, and an unsuccessful reply
                            // leaves the fields as they were. Errors are passed to Common.apiError
                            // along with the dialog.
                            if (contactResponse.isSuccess) {
                                fillFields(contactResponse.getContactCompany());
                            }
                        }, throwable -> Common.apiError(myProgress_dialog, getContext(), "get COntact us", throwable))
        );
    }

    private void fillFields(ContactCompany c) {
        Common.currentContactUs = c;
        contactModel = c;
        // Each value is shown after a fixed label ending in a colon and a space; for example, a
        // fax value of 5550 appears as the fax label followed by 5550.
        tvFirstPhone.setText(new StringBuilder("تلفن: ").append(c.getFirstTelephone()));
        tvSecondPhone.setText(new StringBuilder("تلفن: ").append(c.getSecondTelephone()));
        tvAddress.setText(new StringBuilder("آدرس: ").append(c.getAddress()));
        tvFax.setText(new StringBuilder("فکس: ").append(c.getFax()));
        tvEmail.setText(new StringBuilder("ایمیل: ").append(c.getEmail()));
        // A new Social_Adapter built from c.getSocails() replaces any earlier list each time the
        // fields are filled.
        Social_Adapter social_adapter = new Social_Adapter(getContext(), c.getSocails());
        recyclerView.setAdapter(social_adapter);

    }

    /**
     * Works like FrgCart.getMessageCount: a positive count, for example 2, is drawn as a round
     * white badge with dark text, 0 hides the icon, and an unsuccessful response leaves the icon
     * unchanged.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserInboxCountResponse -> {
                    if (getUserInboxCountResponse.isSuccess()) {
                        imageView.setVisibility(View.VISIBLE);
                        Common.currentInboxCount = getUserInboxCountResponse.getInboxCount().getInboxCount();
                        if (getUserInboxCountResponse.getInboxCount().getInboxCount() > 0) {
                            imageView.setImageDrawable(TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                    }
                }, throwable ->
                        Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    @Override
    public void onStop() {
        // Requests still in flight are dropped; onResume asks again.
        compositeDisposable.clear();
        super.onStop();
    }
}
