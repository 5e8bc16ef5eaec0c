/*
 * Keeps the sound and vibration switches in memory and in preferences. Play and vibrate calls
 * check them, and the toggles flip them, store them and tell the listeners. The constructor reads
 * the stored switches, defaulting to on, so GDX must be made first.
 */
package CalmeVo;

import com.badlogic.gdx.audio.Sound;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sounds and vibration, each with a stored on/off setting that they honour; listeners hear
 * the setting at once and on each change.
 */
public class GMusic
{
    /**
     * Replaceable, so vibration can be sent somewhere other than the device.
     */
    public static GDX.Runnable<Integer> doVibrate = GDX::setCode;

    private static boolean sound, vibrate;
    private static final Map<String, GDX.Runnable<Boolean>> soundListeners = new LinkedHashMap<>();
    private static final Map<String, GDX.Runnable<Boolean>> vibrateListeners = new LinkedHashMap<>();

    public GMusic()
    {
        sound = GDX.getBoolean("sound", true);
        vibrate = GDX.getBoolean("vibrate", true);
    }

    public static void playSound(String name)
    {
        Sound s = Assets.get(name);
        // The name must be a loaded wav; a name that isn't loaded is skipped silently.
        if (sound && s != null) s.play();
    }

    public static void playEffect(String name)
    {
        playSound(name);
    }

    public static void playMergeSound()
    {
        playSound("merge");
    }

    public static void toggleSound()
    {
        sound = !sound;
        GDX.setBoolean("sound", sound);
        tell(soundListeners, sound);
    }

    public static void toggleVibrate()
    {
        vibrate = !vibrate;
        GDX.setBoolean("vibrate", vibrate);
        tell(vibrateListeners, vibrate);
    }

    public static void vibrate(int ms)
    {
        if (vibrate) doVibrate.run(ms);
    }

    public static void addSoundListener(String key, GDX.Runnable<Boolean> listener)
    {
        // A key already in use replaces its listener. The new listener hears the current state at
        // once, and all listeners hear changes in the order their keys were first added.
        soundListeners.put(key, listener);
        listener.run(sound);
    }

    public static void addVibrateListener(String key, GDX.Runnable<Boolean> listener)
    {
        vibrateListeners.put(key, listener);
        listener.run(vibrate);
    }

    private static void tell(Map<String, GDX.Runnable<Boolean>> listeners, boolean on)
    {
        for (GDX.Runnable<Boolean> listener : listeners.values()) listener.run(on);
    }
}
