/*
 * Names each libGDX alignment so layouts can store it by name; value holds the Align bit flags
 * passed to setPosition.
 */
package CalmeVo.GUIData.IChild;

import com.badlogic.gdx.utils.Align;

/** An alignment, with its libGDX value. */
public enum IAlign {
    center(Align.center), top(Align.top), bottom(Align.bottom), left(Align.left), right(Align.right),
    topLeft(Align.topLeft), topRight(Align.topRight), bottomLeft(Align.bottomLeft), bottomRight(Align.bottomRight);

    public final int value;

    IAlign(int value) {
        this.value = value;
    }
}
