package com.belviro.myorder.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts Gregorian dates to the Solar Hijri (Jalali) calendar with the 33-year arithmetic
 * leap cycle.
 */
public class PersianCalendar {

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private PersianCalendar() {
    }

    /**
     * The date in the device time zone as "yyyy/MM/dd" in the Solar Hijri calendar, with Latin
     * digits: 21 March 2023 gives "1402/01/01".
     */
    public static String getPersianDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int[] jalali = gregorianToJalali(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        return String.format(Locale.US, "%04d/%02d/%02d", jalali[0], jalali[1], jalali[2]);
    }

    /**
     * month is 1 to 12. Returns {year, month, day}.
     */
    private static int[] gregorianToJalali(int year, int month, int day) {
        int year2 = month > 2 ? year + 1 : year;
        // Days since the Jalali epoch, shifted so the 33-year cycles below start at a cycle edge.
        int days = 355666 + 365 * year + (year2 + 3) / 4 - (year2 + 99) / 100 + (year2 + 399) / 400
                + day + DAYS_BEFORE_MONTH[month - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }
        return new int[]{jy, jm, jd};
    }
}
