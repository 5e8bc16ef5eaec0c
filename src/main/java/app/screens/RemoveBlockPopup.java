/*
 * Places two given actors over the layout's block1 and block2 placeholders, centred where each
 * placeholder sat, and removes the placeholders; OK hides the popup.
 */
package app.screens;

import CalmeVo.Scene;
import CalmeVo.Screens.Popup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class RemoveBlockPopup extends Popup {
    public RemoveBlockPopup(Actor block1, Actor block2) {
        super("RemoveBlock");
        removeBlockAnimated(block1, "block1");
        removeBlockAnimated(block2, "block2");
        runOnActor("btOK", this::hide);
    }

    public final void removeBlockAnimated(Actor target, String sample) {
        Actor bg = findActor(sample);
        bg.remove();

        Vector2 position = Scene.getPosition(bg, Align.center);
        // Centre alignment puts the target's middle on the placeholder's centre, whatever the
        // target's size.
        target.setPosition(position.x, position.y, Align.center);
        main.addActor(target);
    }
}
