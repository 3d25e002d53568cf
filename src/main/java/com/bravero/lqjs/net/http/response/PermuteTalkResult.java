package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Permute;
import com.bravero.lqjs.net.model.PermuteTalk;

import java.util.ArrayList;

/**
 * A page of a swap's talk, with the swap itself.
 */
public class PermuteTalkResult extends BaseResponse {
    private static final long serialVersionUID = -3235868455062603561L;

    public Permute permuteProduct;
    public ArrayList<PermuteTalk> permuteTalks;
}
