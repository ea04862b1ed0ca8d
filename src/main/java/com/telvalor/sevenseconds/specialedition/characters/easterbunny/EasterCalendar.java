/*
 * Builds a fixed Easter date window in the current year and returns the live Calendar objects, not
 * copies.
 */
package com.telvalor.sevenseconds.specialedition.characters.easterbunny;

import java.util.Calendar;

public class EasterCalendar {


    private Calendar startCalendar;
    private Calendar endCalendar;

    public EasterCalendar() {
        initCalendars();
    }

    private void initCalendars() {
        startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so the window runs from 25 March to 9 April, keeping the
        // current time of day.
        startCalendar.set(Calendar.MONTH, 2);
        startCalendar.set(Calendar.DATE, 25);

        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.MONTH, 3);
        endCalendar.set(Calendar.DATE, 9);
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }
}
