package com.belviro.myorder.interfaces;

import com.belviro.myorder.models.OrderDetailItem;

/**
 * Callback that hands the tapped OrderDetailItem itself to the listener, with no position.
 */
public interface OrderDetailClickHolder {

    void onOrderClick(OrderDetailItem item);

}
