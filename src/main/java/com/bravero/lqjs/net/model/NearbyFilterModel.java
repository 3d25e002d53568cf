/*
 * Describes one distance filter for nearby products: the distance and its label, a map zoom level,
 * a product count and the matching NearbyProduct list, all private behind getters and setters.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class NearbyFilterModel extends BaseObject {

    private static final long serialVersionUID = -8098734329010533946L;
    private String distanceDes;
    private float distance;
    // 默认值为14.0(缩放级别为14）。
    private float zoom = 14.0f;
    /**
     * productCount is set independently of products, and nothing here keeps it equal to
     * products.size().
     */
    private int productCount;

    /**
     * products stays null until setProducts is called, and getProducts returns this same list, so
     * changing it from outside changes the model.
     */
    private ArrayList<NearbyProduct> products;

    public float getDistance() {
        return distance;
    }

    public String getDistanceDes() {
        return distanceDes;
    }

    public int getProductCount() {
        return productCount;
    }

    public ArrayList<NearbyProduct> getProducts() {
        return products;
    }

    public float getZoom() {
        return zoom;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistanceDes(String distanceDes) {
        this.distanceDes = distanceDes;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProducts(ArrayList<NearbyProduct> products) {
        this.products = products;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
