package com.belviro.myorder.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belviro.myorder.R;

/**
 * Fifth tab (frgMenu): one entry for each page kept under the menu item.
 */
public class FrgMenu extends Fragment {

    @OnClick(R.id.frgMenu_btnProfile)
    void profileButton() {
        navigate(R.id.frgProfile);
    }

    @OnClick(R.id.frgMenu_btnAddress)
    void addressButton() {
        navigate(R.id.frgAddressManger);
    }

    @OnClick(R.id.frgMenu_btnAboutUs)
    void aboutUsButton() {
        navigate(R.id.frgAboutUs);
    }

    @OnClick(R.id.frgMenu_btnContactUs)
    void contactUsButton() {
        navigate(R.id.frgContactUs);
    }

    @OnClick(R.id.frgMenu_btnBrandRequest)
    void brandRequestButton() {
        navigate(R.id.frgBrandRequest);
    }

    public static FrgMenu newInstance() {
        Bundle args = new Bundle();
        FrgMenu fragment = new FrgMenu();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.frg_menu, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    private void navigate(int destination) {
        Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(destination);
    }
}
