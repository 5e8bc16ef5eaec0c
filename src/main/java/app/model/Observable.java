/*
 * Wraps one int whose starting value comes from GDX.getInt under the given key; every change is
 * passed to GDX.putInt under that key. Listeners are stored by name, so adding one under an
 * existing name replaces the old one. add and setValue store without notifying; only addAndNotify
 * and notifyListeners call the listeners.
 */
package app.model;

import CalmeVo.GDX;

import java.util.HashMap;
import java.util.Map;

public class Observable {
    public String key;
    public int value;
    public Map<String, GDX.Runnable<Integer>> listeners = new HashMap<>();

    public Observable(String key, int defaultValue) {
        this.key = key;
        value = GDX.getInt(key, defaultValue);
    }

    public void add(int delta) {
        setValue(value + delta);
    }

    public void addListener(String key, GDX.Runnable<Integer> action) {
        // The new listener receives the current value at once, before any change.
        action.run(value);
        listeners.put(key, action);
    }

    public final void notifyListeners() {
        // Iterates in HashMap order, so listeners run in no fixed order.
        for (GDX.Runnable<Integer> listener : listeners.values()) {
            listener.run(value);
        }
    }

    public void addAndNotify(int delta) {
        add(delta);
        notifyListeners();
    }

    public boolean isAtLeast(int value) {
        return this.value >= value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        GDX.putInt(key, value);
    }
}
