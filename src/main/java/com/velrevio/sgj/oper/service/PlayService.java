/*
 * Keeps at most one MediaPlayer for a bound client. The caller binds, gets the service through
 * PlayBinder, may hand over an ImageView, and then calls play. The view is marked selected while
 * audio plays and unselected whenever the player is released: when playback finishes, on an error,
 * when a new play starts, or when the service is destroyed.
 */
package com.velrevio.sgj.oper.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageView;

import com.velrevio.sgj.oper.utils.Utils;

import java.io.IOException;

/**
 * Bound service that plays a recorded voice note; while it plays, the given image view is shown
 * pressed (the voice animation).
 */
public class PlayService extends Service {

    private final IBinder binder = new PlayBinder();
    private MediaPlayer player;
    /**
     * Set by the client and held until replaced; only its selected state is changed here.
     */
    private ImageView imageView;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void stopPlayVoiceAnimation() {
        if (imageView != null) {
            imageView.setSelected(false);
        }
    }

    /**
     * Plays the file or URL at path, stopping whatever plays now.
     */
    public void play(String path) {
        // Releasing the previous player first means only one voice plays at a time.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepare() is synchronous, so a remote URL blocks the calling thread until enough is
            // buffered.
            player.prepare();
            player.start();
            if (imageView != null) {
                imageView.setSelected(true);
            }
        } catch (IOException | RuntimeException e) {
            Utils.print("play failed: " + e);
            stop();
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        stopPlayVoiceAnimation();
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
