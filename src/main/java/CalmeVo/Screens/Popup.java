package CalmeVo.Screens;

import CalmeVo.UI;

import h.a.a.u.b_2;
import h.a.a.y.a.k.d_2;

public class Popup extends Screen {
    public d_2 overlay;

    public Popup(String key) {
        // The overlay is created only after the screen is built from key.
        super(key);
        overlay = UI.newImage(b_2.i, this);
        overlay.w().d = 0.5f;
        overlay.y0();
    }
}
