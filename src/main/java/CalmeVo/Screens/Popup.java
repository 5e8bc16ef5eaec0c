/*
 * Adds a half-transparent black overlay to a keyed screen and moves it to the back of its parent's
 * children.
 */
package CalmeVo.Screens;

import CalmeVo.UI;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Popup extends Screen {
    public Image overlay;

    public Popup(String key) {
        super(key);
        overlay = UI.newImage(Color.BLACK, this);
        overlay.getColor().a = 0.5f;
        overlay.toBack();
    }
}
