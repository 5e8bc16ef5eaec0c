package app.screens;

import CalmeVo.Scene;
import CalmeVo.Screens.Popup;

import h.a.a.w.l;
import h.a.a.y.a.b_2;

public class RemoveBlockPopup extends Popup {
    public RemoveBlockPopup(b_2 block1, b_2 block2) {
        super("RemoveBlock");
        removeBlockAnimated(block1, "block1");
        removeBlockAnimated(block2, "block2");
        runOnActor("btOK", this::hide);
    }

    /**
     * target is moved onto the sample actor's position, using alignment 1, and then attached to
     * main.
     */
    public final void removeBlockAnimated(b_2 target, String sample) {
        b_2 bg = findActor(sample);
        bg.b0();

        l position = Scene.getPosition(bg, 1);
        target.m0(position.j, position.k, 1);
        main.A0(target);
    }
}
