/*
 * Stand-in for the Xiaomi push SDK's XMPushService: the push service. It holds its connection (no
 * push server is reachable here, so nothing arrives over it) and runs submitted jobs in order on
 * its own thread. Binding returns no interface.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.xiaomi.smack.Connection;
import com.xiaomi.smack.util.AppContextHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XMPushService extends Service {

    private final Connection connection = new Connection(Integer.toHexString(System.identityHashCode(this)));
    private final ExecutorService jobs = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        jobs.shutdown();
        super.onDestroy();
    }

    public Connection getConnection() {
        return connection;
    }

    public void submit(Runnable job) {
        jobs.execute(job);
    }
}
