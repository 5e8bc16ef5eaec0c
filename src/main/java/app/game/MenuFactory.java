/*
 * Builds the main GameScreen and wires its header buttons to popups or SDK calls. A coin-balance
 * listener named "game" keeps the menu's coin count current. The language popup stores the chosen
 * locale and sets the language code from the part before the underscore.
 */
package app.game;

import CalmeVo.Language;
import CalmeVo.SDK.SDK;

import app.core.LocaleManager;
import app.screens.GameScreen;
import app.screens.LanguagePopup;
import app.screens.SettingPopup;

public class MenuFactory {

    public static GameScreen createMenu(Runnable restart) {
        final GameScreen menu = new GameScreen();


        menu.runOnActor("btSetting", () -> new SettingPopup(restart).show());
        menu.runOnActor("btRate", () -> SDK.instance.onStart());
        menu.runOnActor("btLang", () -> MenuFactory.createLanguagePopup().show());
        menu.runOnActor("btLead", () -> SDK.instance.onResume());
        GameStats.coinReward.addListener("game", menu::setCoinCount);
        return menu;
    }

    public static LanguagePopup createLanguagePopup() {
        LanguagePopup popup = new LanguagePopup(LocaleManager.getLocale(), LocaleManager.getLocales());
        popup.onSelect = (code) -> {
            LocaleManager.setLocale(code);
            Language.instance.setCurrentCode(code.split("_")[0]);
        };
        // Each popup this creates adds a "language" listener that refreshes its "lb" child.
        Language.addChangeListener("language", l -> {
            popup.findChild("lb").refresh();
        });
        popup.onDone = () -> {
        };
        return popup;
    }
}
