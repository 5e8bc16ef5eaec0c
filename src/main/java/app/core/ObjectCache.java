/*
 * Keeps one libGDX Pool per string key in a static map. getOrCreate builds the pool on first use
 * with the given generator, get obtains an object from it, and set frees an object back, which
 * runs the reset below. A generator passed for a key that already exists is ignored. get and set
 * on a key that was never registered throw a NullPointerException.
 */
package app.core;

import CalmeVo.GDX;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

import java.util.HashMap;
import java.util.Map;

public class ObjectCache {

    public static Map<String, Pool> entries = new HashMap<>();

    public static boolean contains(String key) {
        return entries.containsKey(key);
    }

    public static void set(String key, Object obj) {
        entries.get(key).free(obj);
    }

    public static <T> T get(String key) {
        return (T)entries.get(key).obtain();
    }

    public static <T> T getOrCreate(String key, GDX.Func<Object> generator) {
        if(!contains(key)) {
            // newObject runs only when the pool has nothing free, so the generator is called once
            // for each object that is actually created.
            Pool pool = new Pool() {
                @Override
                protected Object newObject() {
                    return generator.call();
                }

                /** An actor taken back comes out again as a fresh one would. */
                @Override
                protected void reset(Object object) {
                    if (!(object instanceof Actor)) return;
                    Actor actor = (Actor) object;
                    actor.clearActions();
                    actor.setColor(Color.WHITE);
                    actor.setScale(1);
                    actor.setRotation(0);
                    actor.setVisible(true);
                }
            };
            put(key,pool);
        }
        return get(key);
    }

    public static void put(String key, Pool pool) {
        entries.put(key,pool);
    }

}
