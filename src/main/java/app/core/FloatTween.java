package app.core;

import CalmeVo.GDX;

import h.a.a.w.e_2;
import h.a.a.y.a.j.p;

/**
 * Each m call reports start + delta * percent: start 10, end 30 and percent 0.5 report 20.
 */
public class FloatTween extends p {

    public float start;
    public float delta;
    public GDX.Runnable<Float> listener;

    public static FloatTween create(GDX.Runnable<Float> listener, float start, float end, float time) {
        return createEased(listener,start,end,time,null);
    }

    public static FloatTween createEased(GDX.Runnable<Float> listener, float start, float end, float time, e_2 easing) {
        FloatTween floatTween = h.a.a.y.a.j.a.a(FloatTween.class);
        floatTween.listener = listener;
        floatTween.start = start;
        // Stores the span, so percent 1 reports end.
        floatTween.delta = end - start;
        floatTween.k(time);
        floatTween.l(easing);
        return floatTween;
    }

    @Override
    public void m(float percent) {
        float value = start + delta * percent;
        listener.run(value);
    }
}
