package com.belviro.myorder.utils;

import java.util.GregorianCalendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PersianCalendarTest {

    private static String persian(int year, int month, int day) {
        return PersianCalendar.getPersianDate(new GregorianCalendar(year, month - 1, day, 12, 0).getTime());
    }

    @Test
    public void knownDates() {
        assertEquals("1357/11/22", persian(1979, 2, 11));
        assertEquals("1378/10/11", persian(2000, 1, 1));
        assertEquals("1402/07/08", persian(2023, 9, 30));
    }

    @Test
    public void solarHijriYearBoundaries() {
        assertEquals("1401/12/29", persian(2023, 3, 20));
        assertEquals("1402/01/01", persian(2023, 3, 21));
        assertEquals("1402/12/29", persian(2024, 3, 19));
        assertEquals("1403/01/01", persian(2024, 3, 20));
        // 1403 is a leap year: its last month has a 30th day.
        assertEquals("1403/12/30", persian(2025, 3, 20));
        assertEquals("1404/01/01", persian(2025, 3, 21));
    }
}
