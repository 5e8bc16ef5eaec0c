/*
 * Provides do-nothing platform hooks through a reassignable static instance whose defaults report
 * available but unsupported, confirm with true at once, and return the given default for integer
 * lookups.
 */
package CalmeVo.SDK;

import CalmeVo.GDX;

import java.util.Locale;

public abstract class SDK implements IZen{
    public static SDK instance = new SDK() { };

    public void onStart() {
    }

    public void onPause() {
    }

    public void onTime(long t) {
    }

    public void onResume() {
    }

    public void trackScreen(String name) {
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isSupported() {
        return false;
    }

    public String getLocaleName() {
        // Joins language and country with an underscore, for example "en_US".
        return Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
    }

    public void confirm(GDX.Runnable<Boolean> yesNo) {
        yesNo.run(true);
    }

    public void setCode(int code) {
        GDX.setCode(code);
    }

    public int getIntValue(String key, int defaultValue) {
        return defaultValue;
    }
}
