// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.z;

import com.badlogic.gdx.utils.Pool;

/** Object pool: d() makes a new object, e() obtains, b(obj) frees. */
public abstract class a0 extends Pool<Object> {
    public abstract Object d();

    @Override
    protected Object newObject() {
        return d();
    }

    public Object e() {
        return obtain();
    }

    public void b(Object object) {
        free(object);
    }
}
