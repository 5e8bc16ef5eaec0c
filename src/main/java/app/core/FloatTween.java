/*
 * Scene2D temporal action that turns its progress into a float and hands it to a listener on every
 * update; create and createEased build the instances.
 */
package app.core;

import CalmeVo.GDX;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Each update call reports start + delta * percent: start 10, end 30 and percent 0.5 report 20.
 */
public class FloatTween extends TemporalAction {

    public float start;
    public float delta;
    public GDX.Runnable<Float> listener;

    public static FloatTween create(GDX.Runnable<Float> listener, float start, float end, float time) {
        return createEased(listener,start,end,time,null);
    }

    /**
     * The instance comes from Actions.action, which takes it from the libGDX pool, so every field
     * is set here; delta holds end - start, and a null easing leaves percent linear.
     */
    public static FloatTween createEased(GDX.Runnable<Float> listener, float start, float end, float time, Interpolation easing) {
        FloatTween floatTween = Actions.action(FloatTween.class);
        floatTween.listener = listener;
        floatTween.start = start;
        floatTween.delta = end - start;
        floatTween.setDuration(time);
        floatTween.setInterpolation(easing);
        return floatTween;
    }

    @Override
    public void update(float percent) {
        float value = start + delta * percent;
        listener.run(value);
    }
}
