/*
 * A chat input bar that switches between typing and voice recording. Inflating its layout into
 * itself finds the voice switch, text box, picture button, record button and send button. The
 * switch click goes to a toggle listener and text edits go to a text watcher, and both are given
 * this widget. Screens reach the inner views through the getters to attach their own handlers, and
 * hideKeyboard closes the soft keyboard for a given window token.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.lqjs.utility.media.AudioRecordButton;

/**
 * 带有语音、文本输入切换的 对话输入框
 *
 */
public class TalkingInput extends FrameLayout {

    ImageView voiceSwitch;
    EditText talkingTxt;
    ImageView talkingPic;
    AudioRecordButton audioRecordButton;

    TextView sendButton;

    public TalkingInput(Context context) {
        super(context);
    }

    public TalkingInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation and listener wiring run from this constructor, which is the one Android calls
        // when the widget is declared in XML.
        initViews();
    }

    public TalkingInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initViews() {
        Context context = this.getContext();
        View item = View.inflate(context, R.layout.widget_talking_input, this);
        this.voiceSwitch = (ImageView)ViewHolderUtils.get(item, R.id.talking_input_voice_switch_bt);
        this.audioRecordButton = (AudioRecordButton)ViewHolderUtils.get(item, R.id.talking_input_voice_audio_record_bt);
        this.talkingTxt = (EditText)ViewHolderUtils.get(item, R.id.talking_input_txt_et);
        this.talkingPic = (ImageView)ViewHolderUtils.get(item, R.id.talking_input_pic_iv);
        this.sendButton = (TextView)ViewHolderUtils.get(item, R.id.talking_input_send_bt);
        // The input manager is set here, before any click can happen, so hideKeyboard has it to
        // use.
        imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        initListeners(context);
    }

    private void initListeners(Context context) {
        // The switch icon follows the starting mode in the layout: while the record button shows,
        // it offers the keyboard; otherwise it offers voice.
        if (audioRecordButton.getVisibility() == View.VISIBLE) {
            voiceSwitch.setBackgroundResource(R.drawable.im_talking_keyboard_bg);
        } else {
            voiceSwitch.setBackgroundResource(R.drawable.im_talking_voice_bg);
        }
        voiceSwitch.setOnClickListener(new TalkingInputToggleListener(this, context));
        talkingTxt.addTextChangedListener(new TalkingInputTextWatcher(this));

    }

    public AudioRecordButton getmAudioRecordButton() {
        return audioRecordButton;
    }

    public TextView getmSendButton() {
        return sendButton;
    }

    public ImageView getmTalkingPic() {
        return talkingPic;
    }

    public EditText getmTalkingTxt() {
        return talkingTxt;
    }

    public ImageView getmVoiceSwitchTxt() {
        return voiceSwitch;
    }

    protected InputMethodManager imm;

    /**
     * Hides the soft keyboard for the window that owns the given token, with no extra flags.
     */
    protected void hideKeyboard(IBinder token) {
        imm.hideSoftInputFromWindow(token, 0);
    }

}
