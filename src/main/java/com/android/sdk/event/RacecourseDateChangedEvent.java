/*
 * Immutable event carrying a racecourse name, a date string and a day number; the constructor
 * stores all three as given and the getters only read them.
 */
package com.android.sdk.event;

public class RacecourseDateChangedEvent {

    private final String racecourse;
    private final String date;
    private final int day;

    public RacecourseDateChangedEvent(String racecourse, String date, int day) {

        this.racecourse = racecourse;
        this.day        = day;
        this.date       = date;
    }

    public String getRacecourse() {
        return racecourse;
    }

    public int getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }
}
