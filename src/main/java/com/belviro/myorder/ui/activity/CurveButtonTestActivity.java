/*
 * Shows a curved bottom navigation bar with three icon items, ids 2, 3 and 4, and attaches no
 * click handling.
 */
package com.belviro.myorder.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.belviro.myorder.R;
import com.belviro.myorder.utils.MyActivity;

public class CurveButtonTestActivity extends MyActivity {

    @BindView(R.id.test_bottom)
    MeowBottomNavigation bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curve_button_test);
        ButterKnife.bind(this);
        // The first Model argument is the item id, the value that HomeActivity passes to show and
        // setCount and reads in click callbacks.
        bottomNavigation.add(new MeowBottomNavigation.Model(2, R.drawable.ic_shopping_bag_gray));
        bottomNavigation.add(new MeowBottomNavigation.Model(3, R.drawable.ic_cart));
        bottomNavigation.add(new MeowBottomNavigation.Model(4, R.drawable.ic_global_gray));
    }
}
