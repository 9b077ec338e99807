/*
 * Holds one shared date formatter for year-month-day text using US locale conventions.
 */
package com.vk.superapp.api.contract.mappers;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateMappers {

    /**
     * The pattern yields text such as 2024-03-07, with zero-padded month and day, and the US
     * locale keeps digits and symbols fixed whatever the device locale is.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
