/*
 * Reports how a push-service bind attempt ended as a stats message. attach registers on the
 * BindMachine and captures the service's connection; onBindStateChanged records the first
 * transition out of binding and submits a StatsTask on each callback; sendBindStats turns what was
 * recorded into a StatsMessage for StatsManager.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.BindListener;
import com.xiaomi.push.service.BindMachine;
import com.xiaomi.push.service.BindState;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.thrift.StatsEventType;
import com.xiaomi.push.thrift.StatsMessage;

class BindStatsListener implements BindListener {
    private BindMachine bindMachine;
    /**
     * Latched by the first transition from binding; later callbacks leave state and bindReason
     * alone.
     */
    private boolean bindingActive = false;

    private int bindReason;
    private com.xiaomi.smack.Connection connection;
    private XMPushService service;
    private BindState state;

    BindStatsListener(XMPushService pushService, BindMachine bindMachine) {
        this.service = pushService;
        this.state = BindState.binding;
        this.bindMachine = bindMachine;

    }

    private void reportToMachine() {
        bindMachine.reportListener(this);
    }

    final void sendBindStats() {
        StatsMessage build;

        reportToMachine();

        // Nothing is sent until a transition has been recorded, and never for reason 11.
        if (bindingActive && bindReason != 11) {
            build = StatsManager.getInstance().newMessage();
            // A state other than unbind or binded keeps the eventType newMessage gave it and is
            // still collected.
            switch (this.state) {
                case unbind:
                    // Reasons 17 and 21 map to fixed timeout events; any other reason takes type
                    // and data from a payload built from the config source, and a
                    // NullPointerException there drops the message.
                    if (this.bindReason == 17) {
                        build.eventType = StatsEventType.BIND_TCP_READ_TIMEOUT.getValue();
                    } else if (this.bindReason == 21) {
                        build.eventType = StatsEventType.BIND_TIMEOUT.getValue();
                    } else {
                        try {
                            StatsPayload statsPayload = StatsPayloadBuilder.build(StatsManager.getConfig().getSource());
                            build.eventType = statsPayload.eventType.getValue();
                            build.addData(statsPayload.data);
                        } catch (NullPointerException e) {
                            build = null;
                        }
                    }
                    break;
                case binded:
                    build.eventType = StatsEventType.BIND_SUCCESS.getValue();
                    break;
            }
            if (build != null) {
                // connection is set by attach(), which must run before this.
                build.setConnectionId(this.connection.getConnectionId());
                build.setPackageName(this.bindMachine.appId);
                build.messageType = 1;

                try {
                    // The parsed value is narrowed to a byte, so "300" is sent as 44; null or
                    // non-numeric text leaves the reason code unset.
                    build.setReasonCode((byte) Integer.parseInt(this.bindMachine.reasonCode));
                } catch (NumberFormatException e) {
                }

                StatsManager.getInstance().collect(build);
            }
        }
    }

    void attach() {
        this.bindMachine.addListener(this);
        this.connection = this.service.getConnection();
    }

    @Override
    public void onBindStateChanged(BindState oldState, BindState newState, int reason) {
        if (!this.bindingActive && oldState == BindState.binding) {
            this.state = newState;
            this.bindReason = reason;
            this.bindingActive = true;
        }
        this.service.submit(new StatsTask(this, 4));
    }
}
