/*
 * Static helpers for a vector difference, digit grouping with a given separator, and a short
 * number form with a K to Q suffix.
 */
package app.core;

import com.badlogic.gdx.math.Vector2;

public class NumberFormats {

    public static Vector2 copyWith(Vector2 src, Vector2 style) {
        Vector2 format = new Vector2(style);
        format.sub(src);
        return format;
    }

    /**
     * Groups three digits from the right; 1234567 with "," builds ",567", then ",234,567", then
     * adds the leading "1".
     */
    public static String formatGrouped(long number, String Symbol ) {
        if(number == 0) return "0";

        String r = String.valueOf(number);

        int i = r.length() - 3;

        String num = "";
        while (i > 0) {
            num = Symbol + r.substring(i, i + 3) + num;
            i -= 3;
        }
        num = r.substring(0,i + 3) + num;
        return num;
    }

    public  static String format(long number) {
        return formatShort(number,3);
    }

    public static String formatShort(long number, int decimals) {

        String r = number+"";

        if(r.length()<=3) return r;

        int c = (r.length() % 3);
        c = c == 0 ? 3 : c;
        String hun = r.substring(0, c);
        String dec = decimals > 0 ?  r.substring(c, decimals) : "";

        if (dec.equals("0") ||
                dec.equals("00")
            )
            dec = "";

        if (!dec.equals(""))
            dec = "," + dec;

        // The suffix index is the digit-group count minus one: 7 digits give 2 ("M") and 6 digits
        // give 1 ("K"); any index above 5 stays at "Q".
        String[] s = {"", "K", "M", "B", "T", "Q"};
        int t = (r.length() / 3);
        if (r.length() % 3 == 0)
            t--;
        if (t > 5)
            t = 5;

        return hun + dec + s[t];
    }

}
