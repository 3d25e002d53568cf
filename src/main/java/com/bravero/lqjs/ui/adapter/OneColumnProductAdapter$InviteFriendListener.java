package com.bravero.lqjs.ui.adapter;

/**
 * 设置获取状态回调接口
 */
public interface OneColumnProductAdapter$InviteFriendListener {
    /**
     * 平台类型
     *    新浪平台
     */
    public static final int PLATFORM_SINA = 0;
    /**
     * 手机通讯录平台
     */
    public static final int PLATFORM_CONTACTS = 1;

    /**
     * 绑定账号, platformType有两个平台
     *    OneColumnProductAdapter$InviteFriendListener.PLATFORM_SINA(新浪新台)
     *    OneColumnProductAdapter$InviteFriendListener.PLATFORM_CONTACTS（手机通讯录平台)
     */
    public void bindAccount(int platformType);
}
