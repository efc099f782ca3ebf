package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/** Date arithmetic for expiry lines. */
public final class MathUtils {
    /** Kotlin's roundToInt, as the lazy list's scroll step (UnaryLambdas mode 0) calls it here. */
    public static int roundToInt(float value) {
        // Math.round rounds halves up, so 2.5f gives 3 and -2.5f gives -2. NaN gives 0.
        return Math.round(value);
    }

    /**
     * Whole days from now until the date an ISO text starts with (yyyy-MM-dd), in the device's time
     * zone; negative once it has passed, null when there is no readable date.
     */
    public static Integer daysUntil(long nowMillis, String isoDate) {
        // Text shorter than ten characters cannot hold yyyy-MM-dd, so it counts as no date.
        if (isoDate == null || isoDate.length() < 10) {
            return null;
        }
        try {
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate();
            // Only the first ten characters are parsed, so a time after the date is ignored. A
            // date two days ahead gives 2, and yesterday gives -1.
            return (int) ChronoUnit.DAYS.between(today, LocalDate.parse(isoDate.substring(0, 10)));
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
