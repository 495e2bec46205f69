/*
 * An ItemTouchHelper callback that redirects every default select, draw and clear step to the
 * layForg view of an OrderDetail_Adapter.ViewHolder instead of the whole row. The swipe directions
 * come from the constructor. onSwiped passes the holder, the direction and the adapter position to
 * the listener, which decides what happens to the row. Every holder it receives is cast to
 * OrderDetail_Adapter.ViewHolder, so the callback may only be attached to a RecyclerView that uses
 * that adapter.
 */
package com.belviro.myorder.utils;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.interfaces.RecyclerItemTouchHelperListener;
import com.belviro.myorder.ui.adapters.OrderDetail_Adapter;

/**
 * Swipe support for the order detail rows: only the row's foreground (layForg) slides, uncovering
 * what lies behind it, and a finished swipe is handed to the listener with the row's position.
 * Dragging is not supported.
 */
public class RecyclerItemTouchHeper extends ItemTouchHelper.SimpleCallback {

    /**
     * Set once by the constructor and called for every finished swipe.
     */
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHeper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no move took place, so dragging never
        // reorders rows.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position can be RecyclerView.NO_POSITION (-1) if the item changed since the
        // last layout; the listener receives the value as is.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when a gesture ends and the state returns to idle, so there
        // is nothing to select then.
        if (viewHolder != null)
            getDefaultUIUtil().onSelected(((OrderDetail_Adapter.ViewHolder) viewHolder).layForg);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // dX and dY are applied only to layForg, so the row's other views stay in place and show
        // through as the foreground moves.
        getDefaultUIUtil().onDraw(c, recyclerView, ((OrderDetail_Adapter.ViewHolder) viewHolder).layForg, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, ((OrderDetail_Adapter.ViewHolder) viewHolder).layForg, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Resets layForg's translation after a swipe ends or is cancelled, so a recycled holder
        // starts in place.
        getDefaultUIUtil().clearView(((OrderDetail_Adapter.ViewHolder) viewHolder).layForg);
    }
}
