package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Stand-in for MPAndroidChart's DefaultValueFormatter: the value with a fixed number of decimals. */
public class DefaultValueFormatter extends ValueFormatter {
    private final int mDigits;

    public DefaultValueFormatter(int digits) {
        mDigits = digits;
    }

    @Override
    public String getFormattedValue(float value) {
        // Has no grouping separators, so 1234.5 with one digit gives "1234.5"; the library's
        // DecimalFormat pattern gives "1,234.5".
        return String.format(Locale.US, "%." + mDigits + "f", value);
    }
}
