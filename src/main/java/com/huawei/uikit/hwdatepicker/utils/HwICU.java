package com.huawei.uikit.hwdatepicker.utils;

/**
 * HwICU is a set utility functions for ICU
 */
public class HwICU {
    /**
     * This value is returned to indicate that no match were found during a search
     * for a substring in the methods of this class.
     */
    public static final int NOT_FOUND = -1;

    /**
     * Size of the order array returned by getDateFormatOrder().
     */
    public static final int DATE_ORDER_LENGTH = 3;

    /**
     * Name of ICU
     */
    public static final String ICU_NAME = "ICU";

    /**
     * Used to return all information on a date field by classifyDateChar() call.
     */
    public static class DateCharInfo {
        /**
         * The character is part of an date field ('d', 'L', 'M', or 'y').
         */
        public boolean isDateField;

        /**
         * The character is part a month field ('M' or 'L').
         */
        public boolean isMonthField;

        /**
         * The character is an ASCII letter [a-zA-Z], which is reserved for pattern characters.
         */
        public boolean isLetter;
    }

    /**
     * Calculates information on given date field.
     *
     * @param dateChar a char contains date format information.
     * @return DateCharInfo
     */
    public static DateCharInfo classifyDateChar(char dateChar) {
        boolean isDateField = ((dateChar == 'd') || (dateChar == 'L')
                || (dateChar == 'M') || (dateChar == 'y'));
        boolean isMonthField = ((dateChar == 'L') || (dateChar == 'M'));
        boolean isLetter = (((dateChar >= 'a') && (dateChar <= 'z'))
                || ((dateChar >= 'A') && (dateChar <= 'Z')));
        DateCharInfo result = new DateCharInfo();
        result.isDateField = isDateField;
        result.isMonthField = isMonthField;
        result.isLetter = isLetter;
        return result;
    }

    /**
     * Extracts the date field order information in short date format.
     *
     * @param datePattern date pattern string
     * @return return array consists of 'd', 'M', 'y'.
     */
    public static char[] getDateFormatOrder(String datePattern) {
        // Unfilled slots stay as char zero, so a null pattern or one with fewer than three fields
        // gives a partly or fully zero array.
        char[] result = new char[DATE_ORDER_LENGTH];
        if (datePattern == null) {
            return result;
        }
        int rIx = 0;
        int dRemain = 1;
        int mRemain = 1;
        int yRemain = 1;
        int patternLength = datePattern.length();
        for (int pIx = 0; pIx < patternLength; pIx++) {
            char currentPatternChar = datePattern.charAt(pIx);
            DateCharInfo currentPatternInfo = classifyDateChar(currentPatternChar);
            if (currentPatternInfo.isDateField) {
                // Once three fields are recorded, further date letters are ignored.
                if ((rIx >= DATE_ORDER_LENGTH) || (rIx < 0)) {
                    continue;
                }
                // Each field is recorded once, at its first letter, so "dd/MM/yyyy" gives d, M, y.
                if ((currentPatternChar == 'd') && (dRemain == 1)) {
                    result[rIx++] = 'd';
                    dRemain = 0;
                } else if (currentPatternInfo.isMonthField && (mRemain == 1)) {
                    result[rIx++] = 'M';
                    mRemain = 0;
                } else if ((currentPatternChar == 'y') && (yRemain == 1)) {
                    result[rIx++] = 'y';
                    yRemain = 0;
                }
            } else if (currentPatternChar == 'G') {
                // 'G' is an era field and is skipped so that it does not stop the scan.
                continue;
            } else if (currentPatternInfo.isLetter) {
                // Any other unquoted letter is a non-date field, which ends the scan, so fields
                // after a time field are never read.
                break;
            } else if (currentPatternChar == '\'') {
                // Two quotes in a row stand for one literal quote character, so only the second
                // quote is skipped.
                if ((pIx < (datePattern.length() - 1))
                        && (datePattern.charAt(pIx + 1) == '\'')) {
                    pIx++;
                } else {
                    // An opening quote starts literal text, so its contents are jumped over
                    // without being classified; an unclosed quote ends the scan.
                    pIx = datePattern.indexOf('\'', pIx + 1);
                    if (pIx == NOT_FOUND) {
                        break;
                    }
                }
            }
        }
        return result;
    }
}
