/*
 * Holds the raw resource id that SantaClaus passes to its sound provider.
 */
package com.telvalor.sevenseconds.specialedition.characters.santaclaus;

import com.telvalor.sevenseconds.R;

class ChristmasSoundsHolder {

    static final int BELLY = R.raw.christmasbell;
}
