package com.bravero.lqjs.net.model;

import java.util.ArrayList;

/**
 * The logged-in user: the profile of BaseUser plus account balances, withdraw accounts and
 * third-party bindings. LoginUserManager keeps it as JSON between runs.
 */
public class User extends BaseUser {
    private static final long serialVersionUID = 3376919224308496218L;

    public double account; // 账户余额
    public double waitSettle; // 待结算金额
    public WithdrawAccount alipayAccount; // 绑定的支付宝账户, 未绑定为null
    public ArrayList<WithdrawAccount> bankAccount; // 绑定的银行卡
    public int favCount; // 收藏数
    public int refereeNum; // 推荐的人数
    public boolean isBindQq;
    public boolean isBindSina;
    public boolean isBindWeixin;
    public boolean isSyncContacts; // 是否已上传通讯录
    public LoginPlatform loginPlatform; // 登录所用的平台

    public int getFavCount() {
        return favCount;
    }

    public double getWaitSettle() {
        return waitSettle;
    }

    public void setSyncContacts(boolean isSyncContacts) {
        this.isSyncContacts = isSyncContacts;
    }

    /**
     * 登录平台, NONE 为手机号/账号登录
     */
    public static enum LoginPlatform {
        NONE,
        SINA,
        QQ,
        WEIXIN
    }
}
