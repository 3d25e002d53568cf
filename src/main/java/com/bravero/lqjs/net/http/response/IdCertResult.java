package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.IDCertInfo;

/**
 * The user's ID authentication request and its state.
 */
public class IdCertResult extends BaseResponse {
    private static final long serialVersionUID = 2553517954405068115L;

    public IDCertInfo idCertInfo;

    public IDCertInfo getIdCertInfo() {
        return idCertInfo;
    }
}
