package app.core;

import CalmeVo.GDX;

import h.a.a.z.a0;

import java.util.HashMap;
import java.util.Map;

public class ObjectCache {

    public static Map<String, a0> entries = new HashMap<>();

    public static boolean contains(String key) {
        return entries.containsKey(key);
    }

    /**
     * set and get need the key registered first by put or getOrCreate.
     */
    public static void set(String key, Object obj) {
        entries.get(key).b(obj);
    }

    public static <T> T get(String key) {
        return (T)entries.get(key).e();
    }

    /**
     * The generator is registered only on the first call for a key; later generators are ignored.
     */
    public static <T> T getOrCreate(String key, GDX.Func<Object> generator) {
        boolean contains = contains(key);
        if(!contains) {
            a0 pool = new a0() {
                @Override
                public Object d() {
                    return generator.call();
                }
            };
            put(key,pool);
        }
        return get(key);
    }

    public static void put(String key, a0 pool) {
        entries.put(key,pool);
    }

}
