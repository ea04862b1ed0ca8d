/*
 * Plays one raw sound resource through a single MediaPlayer. The player is built in the
 * constructor, built again by play if that first attempt gave null, and released by onDestroy.
 */
package com.telvalor.sevenseconds.specialedition.characters.sounds;

import android.content.Context;
import android.media.MediaPlayer;

public class SpecialEditionSoundsProviderImpl implements SpecialEditionSoundsProvider{

    private MediaPlayer soundMediaPlayer;

    private int sound;
    private Context context;

    public SpecialEditionSoundsProviderImpl(Context context, int sound) {
        this.context = context;
        this.sound = sound;

        init();
    }

    private void init() {
        // MediaPlayer.create returns null when it cannot prepare the resource, so this field may
        // be null.
        soundMediaPlayer = MediaPlayer.create(context, sound);
    }

    /**
     * Tries once more to create the player if the earlier attempt returned null. If that fails
     * too, nothing plays.
     */
    @Override
    public void play() {
        if(soundMediaPlayer == null){
            init();
        }

        if(soundMediaPlayer != null) {
            soundMediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        if(soundMediaPlayer != null) {
            // A released player cannot be used again, so play must not be called after onDestroy.
            soundMediaPlayer.release();
        }
    }
}
