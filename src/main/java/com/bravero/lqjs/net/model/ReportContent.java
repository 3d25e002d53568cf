package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * One reason a product can be reported for.
 */
public class ReportContent extends BaseObject {
    private static final long serialVersionUID = -634972004225848656L;

    public String content;
}
