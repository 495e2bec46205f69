/*
 * Hosts the navigation graph under nav_host_fragment and keeps a five-item bottom bar in step with
 * it. Bar clicks go through startFragment to navigate, and the destination listener maps each
 * destination label back to an item, so the bar stays right when navigation starts elsewhere. On
 * create, the activity also fetches the user's baskets. If one holds an order with status 7 that
 * is neither rated nor set to skip rating, it asks the server to ignore that rating and then opens
 * the rating screen. The cart badge on item 2 comes from the local cart table on each resume and
 * from sticky EventBus events; the bus is registered in onStart and unregistered in onStop.
 */
package com.belviro.myorder.ui.activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.belviro.myorder.R;
import com.belviro.myorder.database.MyDatabase;
import com.belviro.myorder.database.cart.CartLocalDataSource;
import com.belviro.myorder.interfaces.MyApi;
import com.belviro.myorder.models.CartToActivityFragment;
import com.belviro.myorder.models.Order;
import com.belviro.myorder.models.PageController;
import com.belviro.myorder.utils.Common;
import com.belviro.myorder.utils.MyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends MyActivity {

    /**
     * Built in onCreate from MyDatabase's cart DAO; getCart reads from it.
     */
    CartLocalDataSource cartLocalDataSource;

    private String TAG = "HOMEACTiVITY";

    private boolean close = false;

    /**
     * Shared by the basket, ignore-rate and cart subscriptions, and onStop clears all of them at
     * once.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    MyApi myApi = Common.getApi();

    @BindView(R.id.layBottom)
    MeowBottomNavigation bottomNavigation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        cartLocalDataSource = new CartLocalDataSource(MyDatabase.getInstance(this).cartDao());
        bottomNavigationInit();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // The destination label, not its id, picks the bar item. A destination whose label is not
        // listed leaves the bar unchanged, and one with no label throws from requireNonNull.
        navController.addOnDestinationChangedListener((controller, destination, args) -> {
            switch (Objects.requireNonNull(destination.getLabel()).toString()) {
                case "frgHome": {
                    bottomNavigation.show(0, true);
                    break;
                }
                case "frgBrand": {
                    bottomNavigation.show(1, true);
                    break;
                }
                case "frgCart": {
                    bottomNavigation.show(2, true);
                    break;
                }
                case "frgOrder":
                // Order detail counts as part of the orders tab, item 3.
                case "frgOrderDetail": {
                    bottomNavigation.show(3, true);
                    break;
                }
                case "frgMenu":
                case "frgProfile":
                case "frgAboutUs":
                case "frgContactUs":
                case "frgAddressManger": {
                    bottomNavigation.show(4, true);
                    break;
                }
            }
        });
    }

    private void bottomNavigationInit() {
        // Items are added with ids 4 down to 0. The id, not the position they were added in, is
        // what show, setCount and startFragment use.
        bottomNavigation.add(new MeowBottomNavigation.Model(4, R.drawable.ic_menu_gray));
        bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.ic_shopping_bag_gray));
        bottomNavigation.add(new MeowBottomNavigation.Model(2, R.drawable.ic_cart));
        bottomNavigation.add(new MeowBottomNavigation.Model(1, R.drawable.ic_global_gray));
        bottomNavigation.add(new MeowBottomNavigation.Model(0, R.drawable.ic_home_gray));

        // Reselecting the current item runs the same navigation as a fresh click.
        bottomNavigation.setOnReselectListener(model -> {
            startFragment(model.getId());
            return null;
        });

        bottomNavigation.setOnClickMenuListener(model -> {
            startFragment(model.getId());
            return null;
        });

        //send request to get user bascket
        compositeDisposable.add(myApi.getBascket(Common.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A reply that reports failure is dropped silently; only errors from the call
                    // itself reach Common.apiError, which gets no dialog.
                    if (response.isSuccess) {
                        checkBasket(response.getOrderList());
                    }
                }, error -> Common.apiError(null, this, "get basket", error)));

    }

    /**
     * Finds the first order with basket status 7 that is neither rated nor marked to skip rating.
     * For orders with statuses [3, 7 rated, 7 unrated], the third is chosen. The order is stored
     * in Common.currentOrder and the server is asked to ignore its rating. Only when that reply
     * succeeds does frgRateOrder open, with the orders item highlighted.
     */
    private void checkBasket(List<Order> orderList) {
        if (!orderList.isEmpty()) {
            Optional<IntPair<Order>> rated = Stream.of(orderList).findIndexed((position, value) -> value.getBasketStatus() == 7 && !value.isRate() && !value.isIgnoreRate());
            if (rated.isPresent()) {
                // Runs the search a second time to take the matched order out of its index pair.
                Common.currentOrder = Stream.of(orderList).findIndexed((position, value) -> value.getBasketStatus() == 7 && !value.isRate && !value.isIgnoreRate()).get().getSecond();
                compositeDisposable.add(myApi.ignoreRateOrder(Common.getToken(), Common.currentOrder.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
                                controller.navigate(R.id.frgRateOrder);
                                bottomNavigation.show(3, true);
                            }
                        }, error -> Common.apiError(null, HomeActivity.this, "Ignore", error)));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the cart on every resume refreshes the badge when the user returns from another
        // screen.
        getCart();
    }

    private void getCart() {
        // Each list emitted from the local cart source updates the badge on the main thread until
        // onStop disposes the subscription.
        compositeDisposable.add(cartLocalDataSource.getCarts().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(carts -> {
                    // An empty cart clears the badge, as onBoxIncrease does for a size of 0.
                    if (!carts.isEmpty()) {
                        bottomNavigation.setCount(2, String.valueOf(carts.size()));
                    } else {
                        bottomNavigation.clearCount(2);
                    }
                }));
    }

    /**
     * The cases match the Model ids from bottomNavigationInit, and any other id does nothing.
     * Calling show after navigate selects the item directly, besides what the destination listener
     * does.
     */
    private void startFragment(int id) {
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        switch (id) {
            case 0:
                controller.navigate(R.id.frgHome);
                bottomNavigation.show(0, true);
                break;
            case 1:
                controller.navigate(R.id.frgBrand);
                bottomNavigation.show(1, true);
                break;
            case 2:
                controller.navigate(R.id.frgCart);
                bottomNavigation.show(2, true);
                break;
            case 3:
                // The orders item opens the order history list, while the listener also maps
                // frgOrderDetail to this item.
                controller.navigate(R.id.frgOrderHistory);
                bottomNavigation.show(3, true);
                break;
            case 4:
                controller.navigate(R.id.frgMenu);
                bottomNavigation.show(4, true);
                break;
        }
    }

    @Override
    protected void onStop() {
        // This also cancels a pending basket or ignore-rate request, so if the activity stops
        // before the reply arrives, the rating check is skipped until onCreate runs again.
        compositeDisposable.clear();
        EventBus.getDefault().unregister(this);
        Common.currentPage = Common.lastPage;
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws on a second register of the same subscriber, so the check guards
        // repeated onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the last cart event posted before registration is still
     * delivered after onStart. A size of 3 shows "3" on item 2, a size of 0 clears the badge, and
     * an event whose isSuccess is false changes nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBoxIncrease(CartToActivityFragment event) {
        if (event.isSuccess()) {
            if (event.getCartSize() != 0) {
                bottomNavigation.setCount(2, String.valueOf(event.getCartSize()));
            } else {
                bottomNavigation.clearCount(2);
            }
        }
    }

    /**
     * Page changes posted by the screens (FrgAddressCart, FrgBrandRequest, FrgOrderDetail); the
     * bar follows through the destination listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(PageController event) {
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Page names not listed here are ignored.
        switch (event.getPageSelected()) {
            case "frgSearch":
                controller.navigate(R.id.frgSearch);
                break;
            case "frgMenu":
                controller.navigate(R.id.frgMenu);
                break;
            case "frgAddAddressManger":
                controller.navigate(R.id.frgAddAddressManger);
                break;
        }
    }
}
