package com.telvalor.sevenseconds.specialedition.characters.santaclaus;

import java.util.Calendar;

public class ChristmasCalendar {

    private Calendar startCalendar;
    private Calendar endCalendar;

    public ChristmasCalendar() {
        initCalendars();
    }

    /**
     * Calendar months are zero-based. Start is 10 December this year, or last year while it is
     * January. The year is added to the start before the date is set, so the end is the 8 January
     * that follows the start.
     */
    private void initCalendars() {
        startCalendar = Calendar.getInstance();
        if(startCalendar.get(Calendar.MONTH) == 0) startCalendar.add(Calendar.YEAR, -1);
        startCalendar.set(Calendar.MONTH, 11);
        startCalendar.set(Calendar.DATE, 10);

        endCalendar = (Calendar) startCalendar.clone();
        endCalendar.add(Calendar.YEAR, 1);
        endCalendar.set(Calendar.MONTH, 0);
        endCalendar.set(Calendar.DATE, 8);
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }
}
