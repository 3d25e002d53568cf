/*
 * Switches playback between speaker and earpiece from proximity readings while a clip plays. The
 * first event after startPlaying becomes the baseline reading. Each later event that passes the
 * one-second check against the previous event's time calls setOpenSpeaker, with true meaning the
 * speaker.
 */
package com.bravero.lqjs.utility.media;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.bravero.ymsdk.utility.DateTimeUtils;

class ProximitySensorListener implements SensorEventListener {
    final AudioAction audioAction;

    ProximitySensorListener(AudioAction audioAction) {
        this.audioAction = audioAction;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // The flag is cleared at once, so only the first reading after startPlaying becomes
            // the baseline.
            if (audioAction.awaitingSensorInit) {
                audioAction.awaitingSensorInit = false;
                audioAction.initialSensorValue = event.values[0];
            }

            float s = event.values[0];
            long now = System.currentTimeMillis();
            // switch output at most once per second
            if (DateTimeUtils.getSeconds(now, audioAction.lastSensorTime) >= 1) {

                // For example, with a maximum range of 5 and a baseline of 0, a reading of 0 picks
                // the speaker and 5 picks the earpiece; with a baseline of 5, only a reading of 5
                // picks the speaker.
                if (audioAction.initialSensorValue < audioAction.proximitySensor.getMaximumRange()) {
                    // playback started with something near the sensor: compare against that first reading
                    if (s == audioAction.initialSensorValue) {

                        audioAction.setOpenSpeaker(true);

                    } else {
                        audioAction.setOpenSpeaker(false);
                    }
                } else {
                    if (s == audioAction.proximitySensor.getMaximumRange()) {

                        audioAction.setOpenSpeaker(true);

                    } else {
                        audioAction.setOpenSpeaker(false);
                    }
                }
            }
            // Updated on every proximity event, including those the check skipped, so the next
            // check measures from this event.
            audioAction.lastSensorTime = now;
        }
    }
}
