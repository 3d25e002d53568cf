/*
 * Records short voice clips to AMR files and plays clips back, as one shared instance used by the
 * record button and the playback listeners. Recording runs showVoiceDialog (sets RECORD_ING and
 * shows the level dialog), then startRecordAudio (starts the MediaRecorder and a timer), and ends
 * with stopRecording, which keeps the file, or cancelRecording, which deletes it. Playback runs
 * startPlaying, which registers the proximity listener and calls playAudio; the prepared and
 * completion listeners drive the play animation and store the views in animViews. Proximity
 * changes reach setOpenSpeaker, which restarts the current clip on the speaker or the earpiece
 * through startPlayingSensor. setmContext must be called before playback, because
 * initAudioServices and the sensor toasts use the stored context.
 */
package com.bravero.lqjs.utility.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.io.File;
import java.util.HashMap;
import android.os.Handler;
import android.os.Message;

public class AudioAction implements SensorEventListener {
    /**
     * Recording length bounds in seconds.
     */
    public static final int MIN_TIME = 1;
    public static final int MAX_TIME = 60;
    /**
     * Values of RECODE_STATE: idle, recording (set by showVoiceDialog), and ended (set by
     * stopRecording and cancelRecording).
     */
    public final static int RECORD_NO = 0;
    public final static int RECORD_ING = 1;
    public final static int RECODE_ED = 2;
    public static final String TAG = AudioAction.class.getSimpleName();
    /**
     * Set to 8000 in the static block and passed to setAudioSamplingRate when a recorder is built.
     */
    private static int sampleRate;
    private static AudioAction instance;
    // 当前状态
    public int RECODE_STATE = RECORD_NO;
    public String outputFile;
    /**
     * Compared by AudioRecordButton with MIN_TIME on release and copied out in finishRecording.
     */
    public float recodeTime = 0.0f;
    /**
     * Level value used by setDialogImage(), which picks an image in bands 1200 wide; stopRecording
     * resets it to 0.
     */
    public double voiceValue = 0.0;
    public AudioAction.IBlankScreen blankScreen;
    PowerManager powerManager;
    SensorManager sensorManager;
    Sensor proximitySensor;
    /**
     * Created once by the first startRecordAudio call and reused by every later recording.
     */
    AudioAction.ShowVolumeHandler volumeHandler;
    private Context context;
    private MediaRecorder recorder;
    private Dialog voiceDialog;
    private AudioManager audioManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Voice-call stream volume captured in initAudioServices; stopPlayingSensor writes it back to
     * the music stream.
     */
    private int savedVolume;
    /**
     * Music stream maximum, used for speaker playback and as the base of the earpiece volume.
     */
    private int maxVolume;
    private boolean playing = false;
    /**
     * playingPath and playingId identify the current clip, so setOpenSpeaker can replay it and
     * startPlaying can tell a second tap on it from a tap on another clip.
     */
    private String playingPath;
    private int playingId;
    /**
     * Holds two entries under fixed keys, filled by PlayPreparedListener and cleared by each
     * playAudio, so it is empty until the current clip has been prepared.
     */
    HashMap<String, WebImageView> animViews = new HashMap<>();
    private MediaPlayer mediaPlayer;
    /**
     * Set by startPlaying so that ProximitySensorListener stores the next reading as
     * initialSensorValue.
     */
    boolean awaitingSensorInit = false;
    /**
     * Reset to 0 by playAudio and updated by ProximitySensorListener on every proximity event.
     */
    long lastSensorTime;
    float initialSensorValue;
    /**
     * EMA state carried between getAmplitudeEMA calls and never reset, so a new recording starts
     * from the last smoothed value.
     */
    private double smoothedAmplitude = 0;
    /**
     * Level image of the recording dialog; showVoiceDialog binds it, and showReleaseDialog clears
     * it when it replaces a showing dialog.
     */
    ImageButton dialogImage;
    AudioAction.DelayCallback delayCallback;

    /**
     * This listener, not AudioAction itself, is registered in initAudioServices and unregistered
     * in stopPlaying.
     */
    SensorEventListener sensorListener = new ProximitySensorListener(this);

    static {
        sampleRate = 8000;
    }

    private AudioAction() {
    }

    /**
     * Builds a recorder only when none exists. stopRecording and cancelRecording null it, so each
     * new recording normally gets a fresh recorder bound to the new outputFile. Failures in
     * prepare or start cancel the recording, so its dialog closes and the recorder is released.
     */
    private void startRecord() {
        // Each call makes a new timestamped path, but the path reaches the recorder only when a
        // new recorder is built below.
        outputFile = AudioUtils.generateAudioFilePath().getAbsolutePath();

        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(sampleRate);// 8000
            recorder.setOutputFile(outputFile);
        }

        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling dismisses the dialog, releases the recorder and deletes the partly
            // written file.
            cancelRecording();
        }
    }

    /**
     * Runs on every startPlaying call. It fetches the power, audio and sensor services, builds a
     * wake lock tagged with the context's class name, saves the volume levels, then registers the
     * proximity listener that stopPlaying later unregisters.
     */
    private void initAudioServices() {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, context.getClass().getCanonicalName());
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Get maximum music volume and current call volume of AudioManager

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        // Register the listener with the sensor manager
        sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Starts asynchronous playback of the file at audioKey; the sound begins only in
     * PlayPreparedListener, once preparation is done. animViews is cleared first, so
     * setOpenSpeaker does nothing until the new clip's views are stored.
     */
    private void playAudio(int id, final WebImageView maskView, final WebImageView animView, String audioKey) {
        animViews.clear();

        playing = true;
        playingId = id;
        playingPath = audioKey;
        // Zero makes the first proximity event after the start pass the one-second check in
        // ProximitySensorListener.
        lastSensorTime = 0;

        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(audioKey);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PlayPreparedListener(this, maskView, animView));
            mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this, animView, maskView));
        } catch (Exception e) {
            // On failure, stopPlaying releases the player and restores the audio mode, and the
            // file at audioKey is deleted.
            e.printStackTrace();
            stopPlaying();
            new File(audioKey).delete();
        }
    }

    /**
     * 取得唯一实例
     */
    public static synchronized AudioAction getInstance() {
        if (instance == null)
            if (instance == null) {

                instance = new AudioAction();

            }
        return instance;
    }

    /**
     * Discards the current recording: closes the dialog, sets RECODE_ED and deletes the partial
     * file. If stop throws, the recorder is still released and cleared and the file deleted.
     */
    public void cancelRecording() {

        if ((voiceDialog != null) && (voiceDialog.isShowing())) {

            voiceDialog.dismiss();
            voiceDialog = null;
        }

        RECODE_STATE = RECODE_ED;

        try {

            if (recorder != null) {

                recorder.stop();
                recorder.release();
                recorder = null;

                File voiceFile = new File(outputFile);
                voiceFile.delete();
            }

        } catch (RuntimeException e) {

            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
                recorder = null;
                new File(outputFile).delete();
            }
        }

    }

    /** 获取对应时间下的振幅的变化 */
    public double getAmplitude() {

        // MediaRecorder reports the peak amplitude sampled since the previous call; with no
        // recorder the result is 0.
        return (recorder != null) ? recorder.getMaxAmplitude() : 0;

    }

    /** 振幅的变化 */
    public double getAmplitudeE() {

        // The peak is scaled down, for example 5400 / 2700.0 = 2.0; with no recorder the result is
        // 0.
        return (recorder != null) ? recorder.getMaxAmplitude() / 2700.0 : 0;

    }

    /** 振幅的变化的算法EMA */
    public double getAmplitudeEMA() {
        double amp = getAmplitudeE();
        // The new sample has weight 0.6 and the previous value 0.4: a previous value of 1.0 and a
        // sample of 2.0 give 0.6*2.0 + 0.4*1.0 = 1.6.
        smoothedAmplitude = 0.6 * amp + 0.4 * smoothedAmplitude;
        return smoothedAmplitude;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Shows a toast for normal mode when the reading equals the sensor's maximum range, and for
     * earpiece mode otherwise; it only fires when this object itself is registered as a listener.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

            if (event.values[0] == proximitySensor.getMaximumRange()) {

                Toast.makeText(context, "正常模式", Toast.LENGTH_LONG).show();

            } else {

                Toast.makeText(context, "听筒模式", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Picks one of six level images from voiceValue in bands 1200 wide: for example 3000 lies
     * between 2400 and 3600 and shows image 3, and anything above 7200 shows image 6. Does nothing
     * while dialogImage is null.
     */
    public void setDialogImage() {

        if (dialogImage != null) {
            if (voiceValue < 1200.0) {

                dialogImage.setImageResource(R.drawable.audio_recording_anim_1);

            } else if (voiceValue > 1200.0 && voiceValue < 2400.0) {

                dialogImage.setImageResource(R.drawable.audio_recording_anim_2);

            } else if (voiceValue > 2400.0 && voiceValue < 3600.0) {
                dialogImage.setImageResource(R.drawable.audio_recording_anim_3);

            } else if (voiceValue > 3600.0 && voiceValue < 4800.0) {
                dialogImage.setImageResource(R.drawable.audio_recording_anim_4);

            } else if (voiceValue > 4800.0 && voiceValue < 6000.0) {

                dialogImage.setImageResource(R.drawable.audio_recording_anim_5);

            } else if (voiceValue > 6000.0 && voiceValue < 7200.0) {

                dialogImage.setImageResource(R.drawable.audio_recording_anim_6);

            } else if (voiceValue > 7200.0) {

                dialogImage.setImageResource(R.drawable.audio_recording_anim_6);
            }
        }

    }

    /**
     * Truncates volume to an int and maps each pair of values to one image, so 2.9 becomes 2 and
     * shows image 2; values of 12 or more and negative values fall to the default, image 6. Unlike
     * the no-argument version it expects dialogImage to be non-null.
     */
    public void setDialogImage(double volume) {

        int value = (int) volume;

        switch (value) {

            case 0:

            case 1:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_1);

                break;

            case 2:

            case 3:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_2);

                break;
            case 4:

            case 5:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_3);

                break;
            case 6:

            case 7:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_4);

                break;
            case 8:

            case 9:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_5);

                break;
            case 10:

            case 11:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_6);

                break;
            default:

                dialogImage.setImageResource(R.drawable.audio_recording_anim_6);
        }

    }

    /**
     * ProximitySensorListener calls this with true for the speaker and false for the earpiece, and
     * blankScreen is told to blank the screen only for the earpiece. The clip is replayed only
     * once animViews holds a prepared clip's views, and it restarts from the stored id and path.
     */
    public void setOpenSpeaker(boolean isOpen) {
        if (blankScreen != null) {
            blankScreen.setBlankScreen(!isOpen);
        }
        if (isOpen) {
            if (animViews.get("old_voice_anim_mask") != null) {
                startPlayingSensor(playingId, animViews.get("old_voice_anim_mask"), animViews.get("old_voice_anim_ing"), playingPath, true);
            }

        } else {
            if (animViews.get("old_voice_anim_mask") != null) {
                startPlayingSensor(playingId, animViews.get("old_voice_anim_mask"), animViews.get("old_voice_anim_ing"), playingPath, false);
            }

        }

    }

    /**
     * Supplies the context used by initAudioServices and the sensor toasts, and the
     * screen-blanking callback used by setOpenSpeaker and stopPlaying.
     */
    public void setmContext(Context mContext, AudioAction.IBlankScreen blankScreen) {
        this.context = mContext;
        this.blankScreen = blankScreen;
    }

    /**
     * Cancels the recording, which deletes its file, and then shows a centered custom toast with
     * an icon and a too-short, recording-failed message.
     */
    public void showCancelToast(Context context) {
        cancelRecording();
        Toast toast = new Toast(context);
        LinearLayout toastLayout = new LinearLayout(context);

        toastLayout.setOrientation(LinearLayout.VERTICAL);

        toastLayout.setPadding(20, 20, 20, 20);

        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.audio_recording_short_tips_icon);

        TextView text = new TextView(context);

        text.setText("时间太短   录音失败");

        text.setTextSize(14);
        text.setTextColor(Color.WHITE);

        toastLayout.addView(image);
        toastLayout.addView(text);
        toastLayout.setGravity(Gravity.CENTER);
        toastLayout.setBackgroundResource(R.drawable.audio_recording_wrl_shape);
        toast.setView(toastLayout);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }

    /**
     * Replaces the recording dialog with the layout shown while a release would cancel.
     * RECODE_STATE is left at RECORD_ING, so the recorder keeps running and the button can still
     * go back to the level dialog.
     */
    public void showReleaseDialog(Context context) {
        if (voiceDialog != null && voiceDialog.isShowing()) {
            voiceDialog.dismiss();
            dialogImage = null;
            voiceDialog = null;
        }

        voiceDialog = new Dialog(context, R.style.dialogStyle);
        voiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        voiceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        voiceDialog.setContentView(R.layout.dialog_audio_release);
        voiceDialog.show();
    }

    /**
     * Text-only toast saying a recording cannot exceed 60 seconds, matching MAX_TIME; unlike the
     * too-short toasts it does not cancel anything.
     */
    public void showTimeLongToast(Context context) {
        Toast toast = new Toast(context);
        LinearLayout toastLayout = new LinearLayout(context);

        toastLayout.setOrientation(LinearLayout.VERTICAL);

        toastLayout.setPadding(20, 20, 20, 20);

        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.audio_recording_short_tips_icon);

        TextView text = new TextView(context);

        text.setText("时间不能超过60秒");

        text.setTextSize(14);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, 10, 0, 0);
        toastLayout.addView(text);
        toastLayout.setGravity(Gravity.CENTER);
        toastLayout.setBackgroundResource(R.drawable.audio_recording_wrl_shape);
        toast.setView(toastLayout);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    /**
     * Marks a recording in progress and shows a fresh level dialog, then binds dialogImage to the
     * new dialog's image so level updates reach it. AudioRecordButton also calls this to bring the
     * dialog back when a cancel drag is withdrawn.
     */
    public void showVoiceDialog(Context context) {
        RECODE_STATE = RECORD_ING;
        if (voiceDialog != null && voiceDialog.isShowing()) {
            voiceDialog.dismiss();
        }

        voiceDialog = new Dialog(context, R.style.dialogStyle);
        voiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        voiceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        voiceDialog.setContentView(R.layout.dialog_audio_start);

        dialogImage = (ImageButton) voiceDialog.findViewById(R.id.dialog_image);

        voiceDialog.show();
    }

    /**
     * Same flow as showCancelToast, but the text gets extra top padding and the toast has no
     * background shape.
     */
    public void showWarnToast(Context context) {
        cancelRecording();
        Toast toast = new Toast(context);
        LinearLayout toastLayout = new LinearLayout(context);

        toastLayout.setOrientation(LinearLayout.VERTICAL);

        toastLayout.setPadding(20, 20, 20, 20);

        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.audio_recording_short_tips_icon);

        TextView text = new TextView(context);

        text.setText("时间太短   录音失败");

        text.setTextSize(14);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, 10, 0, 0);

        toastLayout.addView(image);
        toastLayout.addView(text);
        toastLayout.setGravity(Gravity.CENTER);
        toast.setView(toastLayout);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

    }

    /**
     * Tap handler for a clip. If nothing is playing it starts the clip; otherwise it stops the
     * current one and starts the new clip only when both the path and the id differ, so tapping
     * the playing clip again only stops it.
     */
    public void startPlaying(int id, final WebImageView maskView, final WebImageView animView, String audioKey) {
        awaitingSensorInit = true;
        // The sensor listener is registered on every call, and the stopPlaying below unregisters
        // it again, so a tap that only stops playback leaves no listener behind.
        initAudioServices();
        if (!playing) {
            playAudio(id, maskView, animView, audioKey);
        } else {
            // Only while sound is audible: stops the animation of the views PlayPreparedListener
            // stored and shows their mask again.
            if (mediaPlayer.isPlaying()) {
                WebImageView img = animViews.get("old_voice_anim_ing");
                WebImageView view = animViews.get("old_voice_anim_mask");
                if (img != null) {
                    AnimationDrawable animStop = (AnimationDrawable) img.getBackground();
                    animStop.stop();
                    img.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
            stopPlaying();
            if (!playingPath.equals(audioKey) && playingId != id) {
                playAudio(id, maskView, animView, audioKey);
            }
        }
    }

    /**
     * Restarts the clip on the chosen output. The old player is released without unregistering the
     * sensor or unblanking the screen, speaker or in-call mode and the music volume are set, and
     * then playAudio plays audioKey from the beginning. mediaPlayer must be non-null on entry.
     */
    public void startPlayingSensor(int id, final WebImageView maskView, final WebImageView animView, String audioKey, boolean isOpen) {

        if (mediaPlayer.isPlaying()) {
            stopPlayingSensor();
        }
        if (isOpen) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // Lower the music volume by 5 steps when playing through the earpiece
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume - 5, 0);

        }
        playAudio(id, maskView, animView, audioKey);
    }

    /**
     * Stores the callback that the handler runs on message 16, builds the handler only on the
     * first call, starts the recorder, and then starts a VoiceRecordTimer bound to this instance.
     */
    public void startRecordAudio(AudioAction.DelayCallback callback) {
        delayCallback = callback;

        if (volumeHandler == null) {
            volumeHandler = new AudioAction.ShowVolumeHandler(this);
        }

        startRecord();

        new VoiceRecordTimer(this).start();
    }

    /**
     * Full teardown: releases the player, unregisters the proximity listener, restores normal mode
     * at maximum music volume and unblanks the screen. Nothing happens when no player exists.
     */
    public void stopPlaying() {
        if (mediaPlayer != null) {
            // Stop play music
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playing = false;

            // unregisterListener sensor listener
            sensorManager.unregisterListener(sensorListener);
            // Set default volume level
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

            if (blankScreen != null) {
                blankScreen.setBlankScreen(false);
            }
        }
    }

    /**
     * Lighter teardown used while switching outputs: the proximity listener stays registered and
     * the screen stays as it is, and the music volume is set to savedVolume.
     */
    public void stopPlayingSensor() {
        if (mediaPlayer != null) {
            // Stop play music
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playing = false;
            // Set default volume level
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    /**
     * Ends a recording and leaves its file at outputFile for AudioRecordButton to upload. If stop
     * throws, the recorder is still released, but the file is not deleted, unlike in
     * cancelRecording.
     */
    public void stopRecording() {

        if ((voiceDialog != null) && (voiceDialog.isShowing())) {

            voiceDialog.dismiss();
            voiceDialog = null;
        }
        RECODE_STATE = RECODE_ED;

        try {
            if (recorder != null) {

                recorder.stop();
                recorder.release();
                recorder = null;

                voiceValue = 0;

            }

        } catch (Exception e) {

            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * Runs when the handler receives message 16; AudioRecordButton passes a RecordTooLongCallback.
     */
    public interface DelayCallback {
        void delayCallback();
    }

    /**
     * Receives true to blank the screen for earpiece playback and false to restore it.
     */
    public interface IBlankScreen {
        public void setBlankScreen(boolean isBlank);
    }

    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * first calls startRecordAudio, and the image updates below run on that thread.
     */
    public static class ShowVolumeHandler extends Handler {
        final AudioAction audioAction;

        public ShowVolumeHandler(AudioAction audioAction) {
            this.audioAction = audioAction;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // delay elapsed: notify the callback
                case 16:
                    if (audioAction.delayCallback != null) {
                        audioAction.delayCallback.delayCallback();
                    }

                    break;

                // volume changed: refresh the level image
                case 17:
                    audioAction.setDialogImage();

                    break;

            }
        }
    }
}
