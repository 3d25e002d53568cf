package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.net.model.NearbyProduct;

/**
 * One row of NearbyFilterAdapter, either a section header or a pair of products.
 */
public class NearbyFilterAdapter$FilterItem {
    //this is item type
    public static final int ITEM=0;
    //this is section type
    public static final int SECTION=1;
    /**
     * Final because the row's view type must stay fixed once it has been added.
     */
    public final int type;
    public float distance;
    public float zoom;
    public int productCount;
    public String distanceDes;
    public NearbyProduct leftProduct;
    public NearbyProduct rightProduct;

    public NearbyFilterAdapter$FilterItem(int type) {
        this.type=type;
    }

    public NearbyFilterAdapter$FilterItem(int type, float distance, String distanceDes, int productCount, NearbyProduct leftProduct, NearbyProduct rightProduct, float zoom) {
        this.type=type;
        this.distance=distance;
        this.distanceDes=distanceDes;
        this.productCount=productCount;
        this.leftProduct=leftProduct;
        this.rightProduct=rightProduct;
        this.zoom=zoom;
    }
    /**
     * Returns 2 when both sides are set, 0 when neither is, and 1 otherwise. The productCount
     * field is not consulted.
     */
    public int getProductCount(){
        return leftProduct!=null&&rightProduct!=null?2:leftProduct==null&&rightProduct==null?0:1;
    }
    public void setLeftProduct(NearbyProduct product){
        leftProduct = product;
    }
    public void setRightProduct(NearbyProduct product){
        rightProduct = product;
    }
}
