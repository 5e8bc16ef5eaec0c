package app.screens;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.ITable;
import CalmeVo.Screens.Popup;
import CalmeVo.UI;

import h.a.a.y.a.b_2;
import h.a.a.y.a.i_2;
import h.a.a.y.a.k.d_2;

import java.util.List;

public class LanguagePopup extends Popup {
    public GDX.Runnable<String> onSelect;
    public Runnable onDone;

    public b_2 selectedButton;

    /**
     * defaultLang must match one entry, because onLanguageClicked calls equals on selectedButton.
     */
    public LanguagePopup(String defaultLang, String[] supportedLanguages) {
        super("Language");
        runOnActor("btClose", this::hide);
        ITable table = findChildAs("table");
        List<IChild> children = table.createChildren(supportedLanguages.length);
        for (int i = 0; i < supportedLanguages.length; i++) {
            addLanguageButton(supportedLanguages[i], (d_2) children.get(i).actor);
            if (defaultLang.equals(supportedLanguages[i]))
                selectButton((b_2) children.get(i).actor);
        }

        b_2 floatingBt = new b_2();
        floatingBt.q0(50, 50);
        main.A0(floatingBt);
        // ten taps on the hidden corner button trigger onDone
        final int[] count = {0};
        UI.addClick(floatingBt, () -> {
            ++count[0];
            if (count[0] == 10) {
                onDone.run();
            }
        });
    }

    /**
     * lang needs a '_' with the flag code after it; for example, "en_US" loads region flag_US.
     * Without one, the index 1 access throws.
     */
    public final void addLanguageButton(String lang, d_2 flagButton) {
        String code = lang.split("_")[1];
        flagButton.C0(UI.toDrawable(Assets.getRegion("flag_" + code)));
        flagButton.g0(h.a.a.u.b_2.g);
        UI.addClick(flagButton, () -> onLanguageClicked(flagButton, lang));
    }

    /**
     * Clicking the already selected flag does nothing. Otherwise input on main is disabled before
     * onSelect runs, and the popup hides 0.6 s later.
     */
    private void onLanguageClicked(d_2 flagButton, String lang) {
        if (selectedButton.equals(flagButton)) return;
        main.s0(i_2.disabled);
        selectButton(flagButton);
        onSelect.run(lang);
        runDelayed(this::hide, 0.6f);
    }

    public final void selectButton(b_2 flagButton) {
        if (selectedButton != null) {
            selectedButton.g0(h.a.a.u.b_2.g);
        }
        selectedButton = flagButton;
        flagButton.g0(h.a.a.u.b_2.e);
    }
}
