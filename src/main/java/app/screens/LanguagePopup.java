/*
 * Shows one flag button per supported language string, tinting the current one white and the rest
 * gray, and reports a new pick through onSelect before hiding. Each language string needs an
 * underscore, because its second underscore-separated part names the flag region, so "en_US" uses
 * "flag_US". A hidden 50 by 50 actor counts taps and runs onDone. Both callbacks are public fields
 * called without null checks, so they must be set before the clicks that use them.
 */
package app.screens;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.ITable;
import CalmeVo.Screens.Popup;
import CalmeVo.UI;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.List;

public class LanguagePopup extends Popup {
    public GDX.Runnable<String> onSelect;
    public Runnable onDone;

    public Actor selectedButton;

    public LanguagePopup(String defaultLang, String[] supportedLanguages) {
        super("Language");
        runOnActor("btClose", this::hide);
        ITable table = findChildAs("table");
        List<IChild> children = table.createChildren(supportedLanguages.length);
        for (int i = 0; i < supportedLanguages.length; i++) {
            addLanguageButton(supportedLanguages[i], (Image) children.get(i).actor);
            // Only an exact string match selects a button; if none matches, no button starts out
            // selected.
            if (defaultLang.equals(supportedLanguages[i]))
                selectButton(children.get(i).actor);
        }

        Actor floatingBt = new Actor();
        // Never positioned, so it stays at main's local origin.
        floatingBt.setSize(50, 50);
        main.addActor(floatingBt);
        // ten taps on the hidden corner button trigger onDone
        final int[] count = {0};
        UI.addClick(floatingBt, () -> {
            ++count[0];
            // The count keeps rising after ten, so this check is met once and later taps do
            // nothing.
            if (count[0] == 10) {
                onDone.run();
            }
        });
    }

    public final void addLanguageButton(String lang, Image flagButton) {
        String code = lang.split("_")[1];
        flagButton.setDrawable(UI.toDrawable(Assets.getRegion("flag_" + code)));
        flagButton.setColor(Color.GRAY);
        UI.addClick(flagButton, () -> onLanguageClicked(flagButton, lang));
    }

    private void onLanguageClicked(Image flagButton, String lang) {
        // Taps on the flag that is already selected are ignored.
        if (selectedButton.equals(flagButton)) return;
        // Touch on the popup is switched off for the 0.6 s before it hides, so a second pick
        // cannot start.
        main.setTouchable(Touchable.disabled);
        selectButton(flagButton);
        onSelect.run(lang);
        runDelayed(this::hide, 0.6f);
    }

    public final void selectButton(Actor flagButton) {
        if (selectedButton != null) {
            selectedButton.setColor(Color.GRAY);
        }
        selectedButton = flagButton;
        flagButton.setColor(Color.WHITE);
    }
}
