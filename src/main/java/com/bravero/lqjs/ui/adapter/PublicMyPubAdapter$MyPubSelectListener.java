package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.net.model.BaseProduct;

/**
 * Supplied in the PublicMyPubAdapter constructor and given a BaseProduct.
 */
public interface PublicMyPubAdapter$MyPubSelectListener{
    public void select(BaseProduct product);
}
