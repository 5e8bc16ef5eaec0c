/*
 * Builds a popup with a half-transparent black overlay and a main group the size of the scene, and
 * animates main by scaling it up on show and down on hide.
 */
package CalmeVo.Screens;

import CalmeVo.Scene;
import CalmeVo.UI;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BasePopup extends BaseScreen {
    public Image overlay;

    @Override
    public void init() {
        overlay = UI.newImage(Color.BLACK, this);
        overlay.getColor().a = 0.5f;
        main = new Group();
        main.setSize(Scene.width, Scene.height);
        addActor(main);
    }

    @Override
    public void showAction() {
        main.addAction(fadeSequence(0f, 1f, 0.4f, Interpolation.fade, showDone));
    }

    /**
     * The alpha parameters set scale, not transparency: main jumps to the startAlpha scale, eases
     * to endAlpha over duration, then runs done.
     */
    public Action fadeSequence(float startAlpha, float endAlpha, float duration, Interpolation alphaFn, Runnable done) {
        return Actions.sequence(Actions.scaleTo(startAlpha, startAlpha), Actions.scaleTo(endAlpha, endAlpha, duration, alphaFn), Actions.run(done));
    }

    @Override
    public void hideAction() {
        // Hiding takes half the show time, 0.2 seconds against 0.4.
        main.addAction(fadeSequence(1f, 0f, 0.2f, Interpolation.pow2Out, hideDone));
    }
}
