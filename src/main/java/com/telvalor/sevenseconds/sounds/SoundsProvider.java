/*
 * Declares round start and finish sound playback plus a teardown call.
 */
package com.telvalor.sevenseconds.sounds;

public interface SoundsProvider {
    void playStartRoundSound();
    void playFinishRoundSound();
    void onDestroy();
}
