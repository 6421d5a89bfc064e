package core.common.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * The server's date-time text.
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static boolean isEmpty(String date) {
        return TextUtils.isEmpty(date);
    }

    /**
     * Formats the server's date-time text with pattern; text in another form is returned as is.
     */
    public static String formatDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
