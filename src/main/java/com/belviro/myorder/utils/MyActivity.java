package com.belviro.myorder.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.paperdb.Paper;

/**
 * Base of the app's activities. Every one of them may be the first screen of the process, so each
 * initialises Paper before anything reads the token.
 */
public class MyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, which may already restore fragments that read the token.
        Paper.init(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * True when the device has a connected network. Needs ACCESS_NETWORK_STATE.
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
