package com.bravero.lqjs.net.http.response;

/**
 * Brands matching a search.
 */
public class SearchBrandResult extends BaseResponse {
    private static final long serialVersionUID = -939319959845037065L;
}
