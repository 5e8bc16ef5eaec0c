/*
 * Builds the game at startup and handles its life cycle. It creates music, stats, language and the
 * menu, then a GameBoard on the menu's board bounds and a GameController over both. After that it
 * either restores a saved player or starts a new one, and it may show a rating prompt. Progress is
 * a Player JSON string stored under "node_data": saveGame writes it when a level is completed, and
 * loadSaveData turns any read or parse error into null, which starts a fresh game. When the
 * controller reports the end of a game, a lose popup appears and the best score is updated and
 * sent to the SDK.
 */
package app.game;

import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GMusic;
import CalmeVo.Json;
import CalmeVo.Language;
import CalmeVo.SDK.SDK;
import CalmeVo.Screens.Popup;
import CalmeVo.Screens.Screen;
import CalmeVo.UI;

import app.core.LocaleManager;
import app.model.Player;
import app.screens.GameScreen;
import app.screens.LosePopup;
import app.screens.RatePopup;

public class GameApplication {
    public GameScreen menu;
    public GameController controller;
    public GameStats stats;

    public GameApplication() {
        new GMusic();
        // Vibration requests from the music layer are routed to the SDK's setCode.
        GMusic.doVibrate = SDK.instance::setCode;
        stats = new GameStats();

        setupLanguage();

        menu = MenuFactory.createMenu(this::startNewGame);
        menu.show();
        menu.setBest(stats.bestScore);

        GameBoard game = new GameBoard(menu.getBoardBounds(), menu.gameBoard);
        game.onLevelCompleted = this::saveGame;
        game.onFinish = this::showAdBreak;

        controller = new GameController(game, menu);
        // The controller calls onContinue when the player will not or cannot continue, which ends
        // the game here.
        controller.onContinue = this::onGameEnded;

        // Must come after the controller exists, since both branches reach controller.continueGame
        // through resume.
        restoreOrStart();
        promptRate();
    }

    public final void promptRate() {
        // The prompt needs a best score of at least 10 * 1000 = 10000; the flag is only set when
        // the popup runs its callback, so it can appear again until then.
        if (stats.bestScore < 10 * 1000) return;

        var isAsked = GDX.getBoolean("is_rate", false);
        if (isAsked) return;

        var rate = new RatePopup(() -> GDX.setBoolean("is_rate", true));
        rate.show();
    }

    public final void setupLanguage() {
        var language = Language.load(GDX.readText(Assets.getAsset("translate").url));

        // The locale lists and the SDK locale go to LocaleManager; the language code is the part
        // before the underscore, so "pt_BR" gives "pt".
        String[] language3CharMapping = {"en_US", "pt_BR", "vi_VN", "in_ID", "th_TH", "ru_RU"};

        String[] language2CharMapping = {
                "en_GB",
                "pt_PT"
        };

        new LocaleManager(language3CharMapping,
                language2CharMapping, SDK.instance.getLocaleName());
        language.setCurrentCode(LocaleManager.getLocale().split("_")[0]);
        // Each language change resets UI.fontName to the font for the new code.
        Language.addChangeListener("font", this::onLanguageChanged);
    }

    private void onLanguageChanged(Object v) {
        UI.fontName = fontForLanguage();
    }

    /**
     * A code not matched below falls back to "font".
     */
    public final String fontForLanguage() {
        String code = Language.getCurrentCode();
        if (code.equals("ru")) {
            return "font_russian";
        } else if (code.equals("th")) {
            return "font_thai";
        } else if (code.equals("ja")) {
            return "font_japan";
        } else if (code.equals("ko")) {
            return "font_korea";
        } else if (code.equals("zh")) {
            return "font_taiwan";
        } else {
            return "font";
        }
    }

    public final Player loadSaveData() {
        try {
            var json = GDX.getString("node_data", "");
            return Json.fromJson(Player.class, json);
        } catch (Exception e) {
            return null;
        }
    }

    public final void restoreOrStart() {
        var player = loadSaveData();
        if (player != null) {
            resume(player);
            // The tutorial is hidden for a restored game; startNewGame hides it too.
            menu.hideTutorial();
        } else {
            startNewGame();
        }
    }

    public final void resume(Player player) {
        stats.onGameStart();
        controller.continueGame(player);
    }

    private void showAdBreak() {
        // stats.onTouch decides from the SDK flag whether the break runs; the popup stays for 0.6
        // s, then the SDK is paused and the popup hidden.
        stats.onTouch(SDK.instance.isSupported(), () -> {
            Screen adBreak = new Popup("AdBreak");
            adBreak.show();
            adBreak.runDelayed(() -> {
                SDK.instance.onPause();
                adBreak.hide();
            }, 0.6f);
        });
    }

    public final void onGameEnded(Player player) {
        // The popup gets the best score from before stats.onGameEnd updates it.
        var popup = new LosePopup(player.score, stats.bestScore, this::startNewGame);
        popup.show();

        stats.onGameEnd(player.score);
        menu.setBest(stats.bestScore);
        SDK.instance.onTime(stats.bestScore);
    }

    public final void startNewGame() {
        resume(new Player());
        menu.hideTutorial();
    }

    public final void saveGame(Player player) {
        // A null player stores an empty string, so a later load finds no usable save.
        String data = player != null ? Json.toJson(player) : "";
        GDX.setString("node_data", data);
    }
}
