/*
 * Response that adds a single AdPosition to the status fields of BaseResponse; the field is
 * private, so only the accessors reach it, and it stays null until set.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.AdPosition;

public class AdPositionResult extends BaseResponse {
    private static final long serialVersionUID = 2031098783899172839L;

    private AdPosition adPosition;

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(AdPosition adPosition) {
        this.adPosition = adPosition;
    }
}
