/*
 * Collects push-service stats and packs them into size-limited upload batches. One instance,
 * created lazily by the holder class, is shared; init must run first because newMessage and
 * buildBatch read config. setUploadInterval opens a reporting window, collect queues messages, and
 * popBatch returns a batch only while the window is open and events are pending.
 */
package com.xiaomi.stats;

import com.xiaomi.channel.commonutils.logger.CommonLogger;
import com.xiaomi.channel.commonutils.network.NetworkUtils;
import com.xiaomi.channel.commonutils.stats.StatsCollector;
import com.xiaomi.channel.commonutils.stats.StatsEvent;
import com.xiaomi.push.service.ServiceHelper;
import com.xiaomi.push.service.TaskScheduler;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.thrift.StatsBatch;
import com.xiaomi.push.thrift.StatsEventType;
import com.xiaomi.push.thrift.StatsMessage;
import com.xiaomi.smack.ConnectionListener;
import com.xiaomi.smack.util.AppContextHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;

public class StatsManager {

    private static class InstanceHolder{
        static final StatsManager INSTANCE = new StatsManager();
    }

    private StatsConfig config;
    private StatsCollector collector = StatsCollector.getInstance();
    private String statsSource;

    private boolean enabled = false;
    private long startTime;
    private int maxIntervalMs;

    private StatsMessage convertEvent(StatsEvent event){
        StatsMessage stats = null;

        // Key 0 must carry a ready StatsMessage as payload, else null is returned; any other key
        // becomes a counter message holding the key and then the count.
        if (event.key == 0){
            if (event.payload instanceof  StatsMessage){
                stats = (StatsMessage) event.payload;
            }
        }else {
            stats = newMessage();
            stats.setType(StatsEventType.CHANNEL_STATS_COUNTER.getValue());
            stats.addValue(event.key);
            stats.addValue(event.count);
        }

        return stats;
    }

    public static StatsManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private StatsBatch buildBatch(int maxSize){
        List<StatsMessage> messages = new ArrayList<>();
        StatsBatch statsBatch  = new StatsBatch(statsSource, messages);

        // The package name is attached only off Wi-Fi.
        if(!NetworkUtils.isWifi(config.context)){
            statsBatch.setPackageName(ServiceHelper.getPackageName(config.context));
        }
        TMemoryBuffer mb = new TMemoryBuffer(maxSize);
        TCompactProtocol.Factory pf = new TCompactProtocol.Factory();
        TProtocol protocol = pf.getProtocol(mb);

        try {
            // The header goes in first with the message list still empty, so the measured length
            // counts it.
            statsBatch.write(protocol);
        }catch (TException e){
        }

        LinkedList<StatsEvent> events = collector.getEvents();

        try {
            // Events are taken from the tail. Each message is serialized before the size check, so
            // the one that pushes the buffer past maxSize stays in the collector for a later
            // batch: with maxSize 375 and 300 bytes written, a 100-byte message stops the loop at
            // 400.
            while (events.size() > 0){
                StatsMessage statsMessage = convertEvent(events.getLast());
                if (statsMessage != null){
                    statsMessage.write(protocol);
                }

                if (mb.length() > maxSize){
                    break;
                }

                if (statsMessage != null){
                    messages.add(statsMessage);
                }
                // Events that convert to null are still removed, so they are dropped.
                events.removeLast();
            }
        }catch (NoSuchElementException e){
        }catch (TException e){
        }

        CommonLogger.log("stat approximate size = " + mb.length());

        return statsBatch;
    }

    static StatsConfig getConfig(){
        return InstanceHolder.INSTANCE.config;
    }

    private void markStart(){
        // An existing start time is kept, so changing the interval does not restart the window.
        if(startTime == 0){
            startTime = System.currentTimeMillis();
        }
    }

    private void expireIfNeeded(){
        // hasPending calls this first, so reporting switches off once the window outlasts
        // maxIntervalMs.
        if(enabled && System.currentTimeMillis() - startTime > maxIntervalMs){
            this.enabled = false;
            this.startTime = 0;
        }
    }

    public void setUploadInterval(int interval){
        // interval is in seconds and values of zero or below are ignored; 3600 becomes 3,600,000
        // ms.
        if(interval > 0){
            enabled = true;

            long intervalMs = interval * 1000L;
            // capped at one week, in milliseconds
            if(intervalMs > 604800000){
                intervalMs = 604800000;
            }
            maxIntervalMs = (int) intervalMs;
            markStart();
        }
    }

    /**
     * Replaces config and schedules the upload task; run before anything that builds messages.
     */
    public synchronized void init(XMPushService service, ConnectionListener listener){
        this.config = new StatsConfig(service);
        statsSource = "";

        if(listener != null){
           listener.setStatsConfig(config);
        }

        TaskScheduler.getInstance().schedule(new StatsUploadTask(this));

    }

    synchronized void collect(StatsMessage message){
        collector.add(message);
    }

    public boolean isEnabled(){
        return enabled;
    }

    boolean hasPending(){
        expireIfNeeded();
        return enabled && (collector.size() > 0);
    }

    synchronized StatsBatch popBatch(){
        StatsBatch statsBatch = null;
        if(hasPending()){
            // Null when disabled, expired or empty; otherwise a batch bounded at 750 bytes on
            // Wi-Fi and 375 otherwise.
            int size = NetworkUtils.isWifi(AppContextHolder.getContext()) ? 750 : 375;
            statsBatch = buildBatch(size);
        }
        return statsBatch;
    }

    StatsMessage newMessage(){
        StatsMessage stats = new StatsMessage();
        stats.setType(NetworkUtils.getNetworkType(config.context));
        stats.sourceType = 0;
        stats.messageType= 1;
        // Whole seconds since the epoch, cast to int.
        stats.setTimestamp((int)(System.currentTimeMillis() / 1000));

        if(config.provider != null){
            stats.setConfigInfo(config.provider.getInfo());
        }

        return stats;
    }
}
