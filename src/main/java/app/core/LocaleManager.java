/*
 * Chooses the active locale from a fixed list. The constructor first puts the default locale in
 * place of the entry with the same language, but only when that locale is supported. It then takes
 * GDX.getString for the "locale" key, with findLocale's pick as the second argument. The static
 * accessors go through the last constructed instance, so one must exist before they are used.
 */
package app.core;

import CalmeVo.GDX;

import java.util.Arrays;

public class LocaleManager {

    public static LocaleManager instance ;

    public String[] locales;
    public String[] supportedLocales;
    public String locale;

    public LocaleManager(String[] locales, String[] supportedLocales, String defLocale) {
        this.instance = this;
        this.locales = locales;
        this.supportedLocales = supportedLocales;
        this.adjustLocale(defLocale);
        this.locale = GDX.getString("locale",findLocale(defLocale));
    }

    public static String getLocale() {
        return instance.locale;
    }

    public static String[] getLocales(){
        return instance.locales;
    }

    public static void setLocale(String loc) {
        instance.locale = loc;
        GDX.putString("locale",loc);
    }

    /**
     * Tries an exact match first, then the first entry with the same language, else locales[0];
     * for example "pt_BR" against {"en","pt"} gives "pt". An empty array throws here.
     */
    public final String findLocale(String loc) {
        for (String l: locales) {
            if(l.equals(loc)) return l;
        }
        for (String l: locales) {
            if(sameLanguage(l,loc)) return l;
        }
        return locales[0]; //default
    }

    public final void adjustLocale(String loc) {
        boolean supported = Arrays.asList(supportedLocales).contains(loc);
        if(!supported)
            return;

        for (int i = 0; i < locales.length; i++) {
            String l = locales[i];
            if(sameLanguage(loc,l)){
                locales[i] = loc;
                break;
            }
        }
    }

    public final boolean sameLanguage(String loc1, String loc2) {
        String[] tokens1 = loc1.split("_");
        String[] tokens2 = loc2.split("_");
        return tokens1[0].equals(tokens2[0]);
    }
}
