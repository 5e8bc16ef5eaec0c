/*
 * Holds translations per key, where each key maps to a Node of language code to text, plus a list
 * of valid codes and a current code. The static instance is replaced by load from JSON. Listeners
 * registered by name are called with the code at registration and whenever setCurrentCode accepts
 * a new one.
 */
package CalmeVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Language
{
    public static class Node
    {
        private Map<String,String> map = new LinkedHashMap<>();

        public String translate(String key)
        {
            // Returns null when this key has no entry for the given code.
            return map.get(key);
        }
    }

    private Map<String,Node> map = new LinkedHashMap<>();

    private List<String> codes = new ArrayList<>();

    private String currentCode;

    public void setCurrentCode(String key)
    {
        // A code not in codes is ignored and no listener is notified.
        if(!codes.contains(key)) return;

        currentCode = key;
        for (GDX.Runnable<String> stringRunnable : cbChange.values())
        {
            stringRunnable.run(currentCode);
        }
    }

    private Map<String,GDX.Runnable<String>> cbChange = new LinkedHashMap<>();

    public static void addChangeListener(String key, GDX.Runnable<String> r)
    {
        // A listener added under an existing key replaces the old one. It is called at once with
        // the current code, which may be null.
        instance.cbChange.put(key,r);
        r.run(getCurrentCode());
    }

    public static  String getCurrentCode()
    {
        return instance.currentCode;
    }

    public static String translate(String key)
    {
        // A key missing from map makes get return null, and the chained call then throws
        // NullPointerException.
        return instance.map.get(key).translate(getCurrentCode());
    }

    public static Language load(String file)
    {
        // Reassigns the shared instance that every static method reads, so load must run before
        // them.
        return instance = Json.fromJson(Language.class,file);
    }

    public static Language instance;
}
