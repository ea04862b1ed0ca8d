/*
 * Holds the raw resource id that EasterBunny passes to its sound provider.
 */
package com.telvalor.sevenseconds.specialedition.characters.easterbunny;

import com.telvalor.sevenseconds.R;

class EasterSoundsHolder {

    static final int BELLY = R.raw.babychick;
}
