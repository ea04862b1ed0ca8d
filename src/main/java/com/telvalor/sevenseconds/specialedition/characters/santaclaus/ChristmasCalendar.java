package com.telvalor.sevenseconds.specialedition.characters.santaclaus;

import java.util.Calendar;

public class ChristmasCalendar {

    private Calendar startCalendar;
    private Calendar endCalendar;

    public ChristmasCalendar() {
        initCalendars();
    }

    /**
     * Calendar months are zero-based. Start is 10 December this year. The year is added before the
     * date is set, so the end is 8 January of next year.
     */
    private void initCalendars() {
        startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.MONTH, 11);
        startCalendar.set(Calendar.DATE, 10);

        endCalendar = Calendar.getInstance();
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
