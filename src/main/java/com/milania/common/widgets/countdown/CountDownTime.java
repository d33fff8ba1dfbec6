/*
 * Holds a remaining duration split into days, hours, minutes, seconds and milliseconds, built from
 * a millisecond count by fromMillisCapped, with options that move whole days into the hour field.
 */
package com.milania.common.widgets.countdown;

public class CountDownTime {
    private int days;
    private int hours;
    private int minutes;
    private int seconds;
    private int millisSeconds;

    /**
     * All fields stay zero; the layout shows this value when a timer finishes.
     */
    public CountDownTime() {

    }

    /**
     * Applies a 72-hour limit for keepHourIn72H.
     */
    public static CountDownTime fromMillis(long millisUntilFinished,boolean keepHourIn72H,boolean showDay){
        return fromMillisCapped(millisUntilFinished,keepHourIn72H,showDay,72);
    }

    public static CountDownTime fromMillisCapped(long millisUntilFinished, boolean keepHourIn72H, boolean showDay, int maxTotalHours) {
        // Successive division and subtraction: 90,061,500 ms gives 1 day and leaves 3,661,500,
        // then 1 hour, 1 minute, 1 second and 500 ms. Because day is long, day * 86,400,000 is
        // computed in long.
        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
        millisUntilFinished = millisUntilFinished - (day * 24 * 60 * 60 * 1000);
        long hour = millisUntilFinished / (60 * 60 * 1000);
        millisUntilFinished = millisUntilFinished - (hour * 60 * 60 * 1000);
        long minute = millisUntilFinished / (60 * 1000);
        millisUntilFinished = millisUntilFinished - (minute * 60 * 1000);
        long second = millisUntilFinished / 1000;
        millisUntilFinished = millisUntilFinished - (second * 1000);
        long millisecond = millisUntilFinished;

        // Example: the 25 total hours above are at most 72, so the result becomes 0 days and 25
        // hours; 4 days (96 hours) stays as 4 days.
        if (keepHourIn72H) {
            long totalHour = day * 24 + hour;
            if (totalHour <= maxTotalHours) {
                hour = totalHour;
                day = 0;
            }
        }
        // Runs after the cap check, so showDay false folds all days into hours whatever the limit.
        if (!showDay) {
            hour += day * 24;
            day = 0;
        }

        // For non-negative input, minutes and seconds fall in 0 to 59 and milliseconds in 0 to
        // 999.
        return new CountDownTime((int) day, (int) hour, (int) minute, (int) second, (int) millisecond);
    }

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public int getMillisSeconds() {
        return millisSeconds;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }


    public void setDays(int days) {
        this.days = days;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMillisSeconds(int millisSeconds) {
        this.millisSeconds = millisSeconds;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public CountDownTime(int days, int hours, int minutes, int seconds, int millisSeconds) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.millisSeconds = millisSeconds;
    }
}
