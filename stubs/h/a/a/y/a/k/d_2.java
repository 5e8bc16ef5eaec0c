// Stand-in for the libGDX engine under the short names the code calls (see README, stubs/).
package h.a.a.y.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

import h.a.a.y.a.b_2;

/** Image: shows a drawable over its bounds (null shows nothing). */
public class d_2 extends b_2 {
    public Drawable drawable;

    public void C0(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void s(h.a.a.u.s.a batch, float parentAlpha) {
        if (drawable != null) {
            Color c = getColor();
            batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
            if (drawable instanceof TransformDrawable)
                ((TransformDrawable) drawable).draw(batch, getX(), getY(), getOriginX(), getOriginY(),
                        getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
            else
                drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
        }
        super.s(batch, parentAlpha);
    }
}
