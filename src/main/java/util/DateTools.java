package util;

import java.time.Instant;
import java.util.Date;

public final class DateTools {
    /** The date of an ISO-8601 instant such as 2024-05-01T10:00:00.000Z; other text throws. */
    public static Date parse(String text) {
        return Date.from(Instant.parse(text));
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }
}
