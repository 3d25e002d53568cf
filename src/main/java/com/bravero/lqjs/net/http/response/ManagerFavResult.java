package com.bravero.lqjs.net.http.response;

/**
 * Answer to adding or removing a favourite: the product id (id), whether it is now a favourite and
 * its new favourite count.
 */
public class ManagerFavResult extends BaseResponse {
    private static final long serialVersionUID = -1353087062862179047L;

    public boolean fav;
    public int favNum;

    public boolean isFav() {
        return fav;
    }

    public int getFavNum() {
        return favNum;
    }
}
