/*
 * Represents one chat message, filled by Gson from the JSON keys named in @SerializedName or built
 * locally through the nine-argument constructor. It is read through getters or directly through
 * its public fields. Gson builds it with the public no-argument constructor, so field initializers
 * run and isSent starts true unless it is set later.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
جهت ایجاد آبجکت از فرمت پیام های کاربر
 */
public class UserMessage {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("created")
    @Expose
    public long created;
    public boolean isSent=true;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("senderUserIdFk")
    @Expose
    public String senderUserIdFk;
    /**
     * Boxed Boolean, so it is null when the key is absent; callers that unbox it must allow for
     * that.
     */
    @SerializedName("isReciverSeen")
    @Expose
    public Boolean isReciverSeen;
    @SerializedName("isApplicationUser")
    @Expose
    public Boolean isApplicationUser;
    @SerializedName("userFullName")
    @Expose
    public String userFullName;

    @SerializedName("fileUrl")
    @Expose
    public String fileUrl;

    @SerializedName("type")
    @Expose
    public String type;

    public UserMessage() {

    }

    /**
     * Sets every field except id, which stays null until setId is called; isSent is passed
     * explicitly instead of taking the default true.
     */
    public UserMessage(boolean isSent, String message, long created, String senderUserIdFk, Boolean isReciverSeen, Boolean isApplicationUser, String userFullName,String fileUrl,String type) {
        this.message = message;
        this.created = created;
        this.senderUserIdFk = senderUserIdFk;
        this.isReciverSeen = isReciverSeen;
        this.isApplicationUser = isApplicationUser;
        this.userFullName=userFullName;
        this.isSent=isSent;
        this.fileUrl=fileUrl;
        this.type=type;
    }

    public boolean isSent() {
        return isSent;
    }

    public void setSent(boolean sent) {
        isSent = sent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getSenderUserIdFk() {
        return senderUserIdFk;
    }

    public void setSenderUserIdFk(String senderUserIdFk) {
        this.senderUserIdFk = senderUserIdFk;
    }

    public Boolean getReciverSeen() {
        return isReciverSeen;
    }

    public void setReciverSeen(Boolean reciverSeen) {
        isReciverSeen = reciverSeen;
    }

    public Boolean getApplicationUser() {
        return isApplicationUser;
    }

    public void setApplicationUser(Boolean applicationUser) {
        isApplicationUser = applicationUser;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
