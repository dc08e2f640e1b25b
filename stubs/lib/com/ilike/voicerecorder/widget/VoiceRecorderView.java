// Stand-in for the ilike voice recorder library (no registry serves it): press-to-talk recording to a WAV file (8 kHz, 16-bit mono).
// Device hook: VoiceRecorderView.microphone = the 16-bit samples the microphone hears (looped; null = silence), set by the phone runner.
package com.ilike.voicerecorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ilike.voicerecorder.utils.PathUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceRecorderView extends RelativeLayout {
    public static short[] microphone;

    private static final int RATE = 8000;
    private final TextView hint;
    private String moveUpHint = "", releaseHint = "";
    private long startTime;

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = new TextView(context);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((LayoutParams) hint.getLayoutParams()).addRule(CENTER_IN_PARENT);
        setVisibility(INVISIBLE);
    }

    public void setShowMoveUpToCancelHint(String text) { moveUpHint = text; }

    public void setShowReleaseToCancelHint(String text) { releaseHint = text; }

    /**
     * Records while the button is held: down starts, up above the button cancels, up on it saves
     * the recording and reports its path and whole seconds (at least 1).
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTime = event.getEventTime();
                hint.setText(moveUpHint);
                setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                hint.setText(event.getY() < 0 ? releaseHint : moveUpHint);
                return true;
            case MotionEvent.ACTION_UP:
                setVisibility(INVISIBLE);
                if (event.getY() < 0) return true;
                int seconds = (int) Math.max(1, (event.getEventTime() - startTime) / 1000);
                File file = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".wav");
                try {
                    // Unlike the library, which records from the microphone while the button is
                    // held, this stub writes the whole file only after release, sized from the
                    // held time cut to whole seconds (at least one) times the rate: a 2.7 s hold
                    // gives 2 × 8000 = 16000 samples, 32000 data bytes.
                    writeWav(file, seconds * RATE);
                    callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
                } catch (IOException e) {
                    hint.setText(e.toString());
                }
                return true;
            default:
                setVisibility(INVISIBLE);
                return false;
        }
    }

    private static void writeWav(File file, int samples) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            short[] mic = microphone;
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes(mic == null || mic.length == 0 ? 0 : mic[i % mic.length]));
            }
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
