package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Evaluate;

/**
 * A rating after a reply was added.
 */
public class EvaluateResult extends BaseResponse {
    private static final long serialVersionUID = 4300840870810599108L;

    public Evaluate evaluate;

    public Evaluate getEvaluate() {
        return evaluate;
    }
}
