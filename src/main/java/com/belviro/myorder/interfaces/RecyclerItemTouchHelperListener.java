package com.belviro.myorder.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback for a swiped RecyclerView row that receives its holder, the swipe direction and the
 * position.
 */
public interface RecyclerItemTouchHelperListener {

    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

}
