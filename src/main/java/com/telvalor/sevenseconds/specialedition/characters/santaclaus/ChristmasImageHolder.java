/*
 * Package-private class that declares no members.
 */
package com.telvalor.sevenseconds.specialedition.characters.santaclaus;

class ChristmasImageHolder {
}
