package com.bravero.lqjs.utility;

public class ClickUtils {
    private static long lastClickTime;

    /**
     * 判断是否快速双击
     * 
     * @return 如果双击则返回true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected clicks keep the old time, and the time is shared by all callers.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Logout calls this; no screen here keeps a "settings detail opened" mark to reset.
     */
    public static void setSettingDetailClicked(boolean clicked) {
    }
}
