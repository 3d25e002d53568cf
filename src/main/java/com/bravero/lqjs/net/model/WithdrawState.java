package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * One step of a withdrawal (typeState 1 to 4) with its title and when it happened.
 */
public class WithdrawState extends BaseObject {
    private static final long serialVersionUID = -2838337867321306347L;

    public int typeState;
    public String state; // 状态说明
    public String StateActionDate;
    public String StateActionTime;
}
