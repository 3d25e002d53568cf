package com.bravero.lqjs.ui.adapter;

public interface OrderListAdapter$RequestListener {
    /**
     * No-argument callback, registered through OrderListAdapter.setRequestListener.
     */
    void setRequest();
}
