package com.belviro.myorder.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.belviro.myorder.ui.activity.MessageActivity;
import com.belviro.myorder.ui.adapters.BestSellerProduct_Adapter;
import com.belviro.myorder.ui.adapters.MySliderAdapter;
import com.belviro.myorder.ui.adapters.NewestProduct_Adapter;
import com.belviro.myorder.ui.dialog.MyProgress_Dialog;
import com.belviro.myorder.utils.Common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ss.com.bannerslider.Slider;

/**
 * Home tab (frgHome, the start destination): the slider, the newest and the best-selling
 * products, each from its own request. A product tap is handled by the adapters, which set
 * Common.currentProduct and open frgProduct.
 */
public class FrgHome extends Fragment {

    @BindView(R.id.frgHome_slider)
    Slider slider;
    @BindView(R.id.frgHome_rcNewest)
    RecyclerView rcNewest;
    @BindView(R.id.frgHome_rcBestSeller)
    RecyclerView rcBestSeller;
    @BindView(R.id.frgHome_imgMessage)
    ImageView imgMessage;

    private MyApi myApi = Common.getApi();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyProgress_Dialog myProgress_dialog;

    @OnClick(R.id.frgHome_imgSearch)
    void searchButton() {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.frgSearch);
    }

    @OnClick(R.id.frgHome_layMessage)
    void messageButton() {
        Common.lastPage = "frgHome";
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    public static FrgHome newInstance() {
        Bundle args = new Bundle();
        FrgHome fragment = new FrgHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frg_home, container, false);
        ButterKnife.bind(this, root);
        myProgress_dialog = new MyProgress_Dialog(getContext());

        // Both lists are horizontal strips that start at the right edge, as the brand strip does.
        rcNewest.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        rcBestSeller.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));

        myProgress_dialog.show();
        getSlider();
        getNewest();
        getBestSeller();
        return root;
    }

    private void getSlider() {
        compositeDisposable.add(myApi.getSlider(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        slider.setAdapter(new MySliderAdapter(getContext(), response.getSliderList()));
                        slider.setInterval(10000);
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "Get Slider", throwable)));
    }

    private void getNewest() {
        compositeDisposable.add(myApi.getNewest(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        rcNewest.setAdapter(new NewestProduct_Adapter(getContext(), response.getProductList()));
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "Get Newest", throwable)));
    }

    private void getBestSeller() {
        compositeDisposable.add(myApi.getBestSeller(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    myProgress_dialog.dismiss();
                    if (response.isSuccess()) {
                        rcBestSeller.setAdapter(new BestSellerProduct_Adapter(getContext(), response.getProductList()));
                    }
                }, throwable -> Common.apiError(myProgress_dialog, getContext(), "Get Best Seller", throwable)));
    }

    /**
     * Badge rule as on the cart tab: a successful response shows the icon, a positive count draws
     * it as a round white badge and zero hides it; a failed request leaves it as it was.
     */
    private void getMessageCount() {
        compositeDisposable.add(myApi.getInboxCount(Common.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        Common.currentInboxCount = response.getInboxCount().getInboxCount();
                        imgMessage.setVisibility(View.VISIBLE);
                        if (response.getInboxCount().getInboxCount() > 0) {
                            imgMessage.setImageDrawable(TextDrawable.builder()
                                    .beginConfig()
                                    .textColor(getContext().getResources().getColor(R.color.colorPrimarySuperDark))
                                    .endConfig()
                                    .buildRound(String.valueOf(Common.currentInboxCount), Color.WHITE));
                        } else {
                            imgMessage.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> Common.apiError(null, getContext(), "Get QTY INBOX", throwable)));
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageCount();
    }

    @Override
    public void onStop() {
        compositeDisposable.clear();
        super.onStop();
    }
}
