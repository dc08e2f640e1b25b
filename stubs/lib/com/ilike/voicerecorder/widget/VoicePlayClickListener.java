// Stand-in for the ilike voice recorder library (no registry serves it): plays a recording from a URL; the image is activated while it plays.
package com.ilike.voicerecorder.widget;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Plays a URL on its own MediaPlayer: once prepared asynchronously it activates the image and
 * plays; completion or error deactivates the image and releases the player.
 */
public class VoicePlayClickListener {
    private final ImageView image;
    private final Activity activity;

    public VoicePlayClickListener(ImageView image, Activity activity) {
        this.image = image;
        this.activity = activity;
    }

    public void playUrlVoice(String url) {
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            player.release();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                image.setActivated(true);
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                image.setActivated(false);
                mp.release();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                image.setActivated(false);
                mp.release();
                return true;
            }
        });
        player.prepareAsync();
    }
}
