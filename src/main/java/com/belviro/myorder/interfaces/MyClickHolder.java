/*
 * Callback for a click that receives the clicked View and its position.
 */
package com.belviro.myorder.interfaces;

import android.view.View;

public interface MyClickHolder {

    void onClick(View view, int position);

}
