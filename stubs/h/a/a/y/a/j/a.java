// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.j;

import h.a.a.w.e_2;

/** Action factory: each call returns a new action. */
public class a {
    public static <T extends h.a.a.y.a.a> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Alpha to a value over time. */
    public static p c(float alpha, float duration) {
        p fade = new p() {
            float start;

            @Override
            protected void begin() {
                start = target().w().d;
            }

            @Override
            public void m(float percent) {
                target().w().d = start + (alpha - start) * percent;
            }
        };
        fade.k(duration);
        return fade;
    }

    /** Delay. */
    public static p f(float duration) {
        p delay = new p() {
            @Override
            public void m(float percent) { }
        };
        delay.k(duration);
        return delay;
    }

    /** Repeats forever. */
    public static h.a.a.y.a.a g(h.a.a.y.a.a action) {
        return new h.a.a.y.a.a() {
            @Override
            public boolean b(float delta) {
                if (action.b(delta)) action.restart();
                return false;
            }

            @Override
            public void setActor(h.a.a.y.a.b_2 actor) {
                super.setActor(actor);
                action.setActor(actor);
            }
        };
    }

    public static g_2 i(float x, float y, int align, float duration) {
        return j(x, y, align, duration, null);
    }

    public static g_2 j(float x, float y, int align, float duration, e_2 easing) {
        g_2 move = new g_2();
        move.endX = x;
        move.endY = y;
        move.align = align;
        move.k(duration);
        move.l(easing);
        return move;
    }

    public static h_2 l(h.a.a.y.a.a first, h.a.a.y.a.a second) {
        return new h_2(false, first, second);
    }

    /** Removes the actor, through its b0(). */
    public static h.a.a.y.a.a m() {
        return q(null);
    }

    public static p o(float degrees, float duration) {
        return p(degrees, duration, null);
    }

    public static p p(float degrees, float duration, e_2 easing) {
        p rotate = new p() {
            float start;

            @Override
            protected void begin() {
                start = target().getRotation();
            }

            @Override
            public void m(float percent) {
                target().setRotation(start + (degrees - start) * percent);
            }
        };
        rotate.k(duration);
        rotate.l(easing);
        return rotate;
    }

    /** Runs the runnable once; without one, removes the actor. */
    public static h.a.a.y.a.a q(Runnable runnable) {
        return new h.a.a.y.a.a() {
            @Override
            public boolean b(float delta) {
                if (runnable != null) runnable.run();
                else getActor().b0();
                return true;
            }
        };
    }

    public static n r(float x, float y) {
        return t(x, y, 0, null);
    }

    public static n s(float x, float y, float duration) {
        return t(x, y, duration, null);
    }

    public static n t(float x, float y, float duration, e_2 easing) {
        n scale = new n();
        scale.endX = x;
        scale.endY = y;
        scale.k(duration);
        scale.l(easing);
        return scale;
    }

    public static h_2 v(h.a.a.y.a.a a1, h.a.a.y.a.a a2) {
        return new h_2(true, a1, a2);
    }

    public static h_2 w(h.a.a.y.a.a a1, h.a.a.y.a.a a2, h.a.a.y.a.a a3) {
        return new h_2(true, a1, a2, a3);
    }

    public static h_2 x(h.a.a.y.a.a a1, h.a.a.y.a.a a2, h.a.a.y.a.a a3, h.a.a.y.a.a a4) {
        return new h_2(true, a1, a2, a3, a4);
    }

    public static h_2 y(h.a.a.y.a.a a1, h.a.a.y.a.a a2, h.a.a.y.a.a a3, h.a.a.y.a.a a4, h.a.a.y.a.a a5) {
        return new h_2(true, a1, a2, a3, a4, a5);
    }
}
