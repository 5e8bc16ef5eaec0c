/*
 * Wraps libGDX services behind static calls: a preferences store named game, internal and local
 * files, and vibration. It also holds small functional interfaces that work where Consumer or
 * Function is expected. The preference calls read a field that only the constructor sets, so a GDX
 * must be made once the app is running and before any of them is called.
 */
package CalmeVo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Binds to the running libGDX app: stored values in its preferences, game files, vibration.
 */
public class GDX
{
    public interface Runnable<T> extends Consumer<T>
    {
        void run(T t);

        /**
         * Lets a Runnable be passed wherever a Consumer is taken.
         */
        default void accept(T t)
        {
            run(t);
        }
    }

    public interface Runnable2<A, B>
    {
        void run(A a, B b);
    }

    public interface Func<R>
    {
        R call();
    }

    public interface Func1<R, T> extends Function<T, R>
    {
        R call(T t);

        /**
         * Lets a Func1 be passed wherever a Function is taken.
         */
        default R apply(T t)
        {
            return call(t);
        }
    }

    private static Preferences prefs;

    public GDX()
    {
        prefs = Gdx.app.getPreferences("game");
    }

    public static int getInt(String key, int defaultValue)
    {
        return prefs.getInteger(key, defaultValue);
    }

    public static void putInt(String key, int value)
    {
        // Each write is flushed at once, so the value survives the app closing right after.
        prefs.putInteger(key, value).flush();
    }

    public static long getLong(String key, long defaultValue)
    {
        return prefs.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value)
    {
        prefs.putLong(key, value).flush();
    }

    public static String getString(String key, String defaultValue)
    {
        return prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value)
    {
        prefs.putString(key, value).flush();
    }

    public static void setString(String key, String value)
    {
        putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value)
    {
        prefs.putBoolean(key, value).flush();
    }

    /**
     * Reads a file that ships with the game.
     */
    public static String readText(String url)
    {
        return Gdx.files.internal(url).readString("UTF-8");
    }

    public static String readFile(String name)
    {
        return readText(name);
    }

    /**
     * Writes a file to the game's own storage.
     */
    public static void writeFile(String name, String text)
    {
        // Overwrites any earlier file of that name rather than appending to it.
        Gdx.files.local(name).writeString(text, false, "UTF-8");
    }

    public static String resolvePath(String folder)
    {
        return Gdx.files.internal(folder).path();
    }

    /**
     * Vibrates for ms milliseconds.
     */
    public static void setCode(int ms)
    {
        Gdx.input.vibrate(ms);
    }
}
