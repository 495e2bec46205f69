/*
 * Maps a JSON object whose count key fills inboxCount; a missing key leaves the primitive field at
 * 0.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxCount {

    @SerializedName("count")
    @Expose
    public int inboxCount;

    public int getInboxCount() {
        return inboxCount;
    }

    public void setInboxCount(int inboxCount) {
        this.inboxCount = inboxCount;
    }
}
