/*
 * Picks which special edition applies, either by today's date against the Christmas and Easter
 * calendar windows or by the edition flags saved in SpecialEditionStorage. Both methods return 0
 * for normal, 1 for Christmas or 2 for Easter, and both check Christmas before Easter.
 */
package com.telvalor.sevenseconds.specialedition;

import com.telvalor.sevenseconds.specialedition.characters.SpecialEditionStorage;
import com.telvalor.sevenseconds.specialedition.characters.easterbunny.EasterCalendar;
import com.telvalor.sevenseconds.specialedition.characters.santaclaus.ChristmasCalendar;

import java.util.Calendar;

public class SpecialEditionValidator {
    private static final int NORMAL = 0;
    public static final int CHRISTMASS = 1;
    public static final int EASTER = 2;


    private static final boolean SPECIAL_EDITION_IS_ON = true;

    public static int getSpecialEditionType() {
        if(!SPECIAL_EDITION_IS_ON) {
            return NORMAL;
        }

        Calendar c = Calendar.getInstance();

        // Christmas is tested first, so if the two windows overlap, the current time gets
        // CHRISTMASS.
        if(checkForChristmass(c)) {
            return SpecialEditionValidator.CHRISTMASS;
        }

        if(checkForEaster(c)) {
            return SpecialEditionValidator.EASTER;
        }

        return SpecialEditionValidator.NORMAL;
    }

    private static boolean checkForChristmass(Calendar c) {
        ChristmasCalendar christmasCalendar = new ChristmasCalendar();
        // before and after are strict, so a time exactly at the window's start or end counts as
        // outside it.
        return christmasCalendar.getStartCalendar().before(c) && christmasCalendar.getEndCalendar().after(c);
    }

    private static boolean checkForEaster(Calendar c) {
        EasterCalendar easterCalendar = new EasterCalendar();
        return easterCalendar.getStartCalendar().before(c) && easterCalendar.getEndCalendar().after(c);
    }


    /**
     * Reads the saved choices rather than the date; when both flags are true Christmas wins, and
     * with neither set the result is 0.
     */
    public static int getSpecialEditionChoosenType(SpecialEditionStorage specialEditionStorage) {
        boolean christmassActive = specialEditionStorage.isChristmassEditionActive();
        boolean easterBunnyActive = specialEditionStorage.isEasterEditionActive();

        if(christmassActive) {
            return SpecialEditionValidator.CHRISTMASS;
        }

        if(easterBunnyActive) {
            return SpecialEditionValidator.EASTER;
        }

        return NORMAL;
    }
}
