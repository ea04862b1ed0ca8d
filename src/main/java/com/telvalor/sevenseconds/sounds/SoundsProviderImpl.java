package com.telvalor.sevenseconds.sounds;

import android.content.Context;
import android.media.MediaPlayer;

import com.telvalor.sevenseconds.R;

public class SoundsProviderImpl implements SoundsProvider {
    private MediaPlayer _startRound;
    private MediaPlayer _finishRound;
    private Context _context;

    public SoundsProviderImpl(Context context) {
        _context=context;
        init();
    }

    /**
     * MediaPlayer.create returns null when a resource cannot be prepared, so either field can stay
     * null. Only a null field is created again, so a player that exists is kept.
     */
    private void init() {
        if(_startRound == null) _startRound = MediaPlayer.create(_context, R.raw.gong);
        if(_finishRound == null) _finishRound = MediaPlayer.create(_context, R.raw.tada1);
    }

    @Override
    public void playStartRoundSound() {
        // A null player is re-created rather than played, so this call is silent and a later call
        // can succeed.
        if(_startRound == null) {
            init();
        } else {
            _startRound.start();
        }
    }

    @Override
    public void playFinishRoundSound() {
        if(_finishRound == null) {
            init();
        } else {
            _finishRound.start();
        }
    }

    @Override
    public void onDestroy() {
        if(_startRound!=null)_startRound.release();
        if(_finishRound!=null)_finishRound.release();
    }
}
