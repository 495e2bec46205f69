package com.belviro.myorder.models;

/**
 * Request body holding a target id and whether it is approved.
 */
public class ChangeStatusRequest {

    int id;
    boolean isApproved;

    public ChangeStatusRequest(int id, boolean isApproved) {
        this.id = id;
        this.isApproved = isApproved;
    }


}
