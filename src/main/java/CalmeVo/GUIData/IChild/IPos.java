/*
 * Resolves a screen position from separate horizontal and vertical units, each a fixed Value, a
 * Ratio of a reference actor's size, or a Target actor's aligned point. Actors come from the
 * getTarget lookup, which must be set before any Ratio or Target is computed; the empty name gives
 * the reference actor for ratios. The absolute getters add the delX and delY offsets to the
 * computed values.
 */
package CalmeVo.GUIData.IChild;

import CalmeVo.GDX;
import CalmeVo.Scene;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class IPos {
    public Unit x = new Value(), y = new Value();
    public IAlign align = IAlign.bottomLeft;
    public float delX, delY;
    public GDX.Func1<Actor, String> getTarget;

    public float getAbsoluteX() {
        return computeX() + delX;
    }

    public final float computeX() {
        if (x instanceof Value) {
            return ((Value) x).value;
        } else if (x instanceof Ratio) {
            // A reference width of zero or less falls back to the scene width, so ratio 0.5 with
            // width 0 gives Scene.width * 0.5.
            float targetWidth = getTarget.apply("").getWidth();
            float value = targetWidth <= 0 ? Scene.width : targetWidth;
            return value * ((Ratio) x).ratio;
        } else {
            Target xTarget = (Target) x;
            // Reads the named actor's x at the point given by the unit's own alignment, through
            // Actor.getX(int).
            return getTarget.apply(xTarget.name).getX(xTarget.align.value);
        }
    }

    public float getAbsoluteY() {
        return computeY() + delY;
    }

    public final float computeY() {
        if (y instanceof Value) {
            return ((Value) y).value;
        } else if (y instanceof Ratio) {
            float targetHeight = getTarget.apply("").getHeight();
            float value = targetHeight <= 0 ? Scene.height : targetHeight;
            return value * ((Ratio) y).ratio;
        } else {
            Target yTarget = (Target) y;
            return getTarget.apply(yTarget.name).getY(yTarget.align.value);
        }
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IPos)) return false;

        IPos iPos = (IPos) o;

        // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different.
        if (Float.compare(iPos.delX, delX) != 0) return false;
        if (Float.compare(iPos.delY, delY) != 0) return false;
        if (!x.equals(iPos.x)) return false;
        if (!y.equals(iPos.y)) return false;
        // The align field takes part in equality, though neither compute method reads it.
        return align == iPos.align;

    }

    public static class Unit {
        public boolean equals(Object o) {
            // Units match only when their runtime classes match, so a Value never equals a Ratio.
            return getClass().equals(o.getClass());
        }
    }

    public static class Value extends Unit {
        public float value;

        public boolean equals(Object o) {
            if (!(o instanceof Value)) return false;
            if (!super.equals(o)) return false;
            return Float.compare(((Value) o).value, value) == 0;
        }
    }

    public static class Ratio extends Unit {
        public float ratio;

        public boolean equals(Object o) {
            if (!(o instanceof Ratio)) return false;
            if (!super.equals(o)) return false;
            return Float.compare(((Ratio) o).ratio, ratio) == 0;
        }
    }

    public static class Target extends Unit {
        public String name = "";
        public IAlign align = IAlign.bottomLeft;

        public boolean equals(Object o) {
            if (!(o instanceof Target)) return false;
            if (!super.equals(o)) return false;

            Target target = (Target) o;

            if (!name.equals(target.name)) return false;
            return align == target.align;
        }
    }
}
