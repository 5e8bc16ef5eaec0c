package CalmeVo.Screens;

import CalmeVo.Scene;
import CalmeVo.UI;

import h.a.a.u.b_2;
import h.a.a.w.e_2;
import h.a.a.y.a.a;
import h.a.a.y.a.k.d_2;

public class BasePopup extends BaseScreen {
    public d_2 overlay;

    @Override
    public void init() {
        overlay = UI.newImage(b_2.i, this);
        overlay.w().d = 0.5f;
        main = new h.a.a.y.a.e_2();
        main.q0(Scene.width, Scene.height);
        A0(main);
    }

    @Override
    public void showAction() {
        // Fades in over 0.4 seconds and then runs showDone.
        main.k(fadeSequence(0f, 1f, 0.4f, e_2.s, showDone));
    }

    /**
     * Starts at startAlpha, moves to endAlpha over duration, and runs done only after the fade
     * ends.
     */
    public a fadeSequence(float startAlpha, float endAlpha, float duration, e_2 alphaFn, Runnable done) {
        return h.a.a.y.a.j.a.w(h.a.a.y.a.j.a.r(startAlpha, startAlpha), h.a.a.y.a.j.a.t(endAlpha, endAlpha, duration, alphaFn), h.a.a.y.a.j.a.q(done));
    }

    @Override
    public void hideAction() {
        // Hiding takes half as long as showing.
        main.k(fadeSequence(1f, 0f, 0.2f, e_2.d, hideDone));
    }
}
