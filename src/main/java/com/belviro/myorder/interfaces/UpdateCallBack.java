package com.belviro.myorder.interfaces;

public interface UpdateCallBack {

    /**
     * Receives the upload progress as a percent from 0 to 100.
     */
    void onUpdate(int progress);

}
