/*
 * Five star images named rate1 to rate5 act as a rating picker: clicking star n redraws all stars
 * empty and then fills the first n. The rate button hides the screen, calls SDK.instance.onStart()
 * and then runs the callback; close only hides.
 */
package app.screens;

import CalmeVo.Assets;
import CalmeVo.GUIData.IGroup;
import CalmeVo.SDK.SDK;
import CalmeVo.Screens.Screen;
import CalmeVo.UI;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class RatePopup extends Screen {
    public Image[] stars;

    public RatePopup(Runnable onRate) {
        super("Rate");

        stars = new Image[5];
        runOnActor("btClose", this::hide);
        runOnActor("btRate", () -> onSubmit(onRate));
        IGroup parent = findGroup("table");
        for (int i = 1; i <= 5; i++) {
            stars[i - 1] = (Image) parent.getChild("rate" + i);
            // A copy of the loop counter, which a lambda cannot capture because it changes.
            int finalI = i;
            UI.addClick(stars[i - 1], () -> onStarClicked(finalI));
        }
    }

    private void onSubmit(Runnable onRate) {
        hide();
        SDK.instance.onStart();
        onRate.run();
    }

    private void onStarClicked(int index) {
        fillStars(index);
    }

    public final void resetStars() {
        for (Image star : stars) {
            star.setDrawable(UI.toDrawable(Assets.getRegion("rate_0")));
        }
    }

    public final void fillStars(int index) {
        // Resetting first lets a lower pick empty stars that an earlier, higher pick filled;
        // picking 3 after 5 leaves stars 4 and 5 empty.
        resetStars();
        for (int i = 0; i < index; i++) {
            stars[i].setDrawable(UI.toDrawable(Assets.getRegion("rate_1")));
        }
    }
}
