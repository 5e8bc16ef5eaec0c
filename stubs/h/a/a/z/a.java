// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.z;

import com.badlogic.gdx.utils.Array;

/** Growable list. */
public class a<T> extends Array<T> {
    public void a(T item) {
        add(item);
    }
}
