/*
 * Tracks the device's active network on every connectivity broadcast and pushes the result to
 * listeners. onReceive rewrites three static fields that all receiver instances share, then calls
 * each registered listener with the new values. registerListener replays the last known values at
 * once, so a listener added before any broadcast sees Integer.MAX_VALUE with null names.
 */
package com.bravero.lqjs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.ArrayList;

public class ConnectChangeReceiver extends BroadcastReceiver {

    public interface OnConnectChangedListener {
        public void onConnectChange(int networkType, String typeName, String subTypeName);
    }

    private static volatile String typeName = null;

    /**
     * Integer.MAX_VALUE means no broadcast has been handled yet, while -1 means the last broadcast
     * found no usable network.
     */
    private static volatile int netWorkType = Integer.MAX_VALUE;

    private static volatile String subTypeName = null;

    /**
     * A plain ArrayList with no locking of its own, shared by registration, unregistration and
     * dispatch.
     */
    private static ArrayList<OnConnectChangedListener> connectChangedListeners = new ArrayList<>();

    public static void registerListener(OnConnectChangedListener listener) {
        // Duplicate registrations are ignored. The listener is called before it is added, so it
        // gets the current state even if no broadcast ever follows.
        if (listener != null && !connectChangedListeners.contains(listener)) {
            listener.onConnectChange(netWorkType, typeName, subTypeName);
            connectChangedListeners.add(listener);
        }
    }

    public static void unRegisterListener(OnConnectChangedListener listener) {
        if (listener != null)
            connectChangedListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            // 获取手机的连接服务管理器
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前网络的状态的描述信息
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // A network that exists but reports not available is treated the same as no network.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                netWorkType = activeNetworkInfo.getType();
                typeName = activeNetworkInfo.getTypeName();
                subTypeName = activeNetworkInfo.getExtraInfo();
                // When the extra info is empty, or the type is Wi-Fi in any letter case, the
                // subtype name falls back to the type name, so both values are then equal.
                if (TextUtils.isEmpty(subTypeName) || "wifi".equalsIgnoreCase(typeName)) {
                    subTypeName = typeName;
                }
            }
            else {
                netWorkType = -1;
                typeName = null;
                subTypeName = null;
            }
            if (connectChangedListeners.size() > 0) {
                // Listeners are copied into an array first, so a listener that registers or
                // unregisters during its callback does not disturb this loop.
                OnConnectChangedListener[] listeners = new OnConnectChangedListener[connectChangedListeners.size()];
                connectChangedListeners.toArray(listeners);
                for (OnConnectChangedListener listener : listeners) {
                    if (null != listener) {
                        listener.onConnectChange(netWorkType, typeName, subTypeName);
                    }
                }
            }
        }
    }
}
