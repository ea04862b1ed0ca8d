/*
 * Maps the round start and round finish sounds to raw resource IDs.
 */
package com.telvalor.sevenseconds.sounds;

import com.telvalor.sevenseconds.R;

class Sounds {
    static final int START_ROUND = R.raw.gong;
    static final int FINISH_ROUND = R.raw.tada1;
}
