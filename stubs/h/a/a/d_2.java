// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a;

import com.badlogic.gdx.ApplicationListener;

/** Application adapter: e() create, d(w,h) resize, f() render, a() pause. */
public abstract class d_2 implements ApplicationListener {
    public abstract void e();

    public abstract void d(int width, int height);

    public abstract void f();

    public abstract void a();

    @Override public void create() { e(); }

    @Override public void resize(int width, int height) { d(width, height); }

    @Override public void render() { f(); }

    @Override public void pause() { a(); }

    @Override public void resume() { }

    @Override public void dispose() { }
}
