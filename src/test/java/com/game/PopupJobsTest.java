/*
 * Plays the popups under Robolectric through GameDriver. It covers losing with its leaderboard and
 * analytics reports, watching a video to go on, the offers when coins run short or a new highest
 * tile appears, and the level 14 removal. It also covers settings, language flags, rating, sign-in
 * and the ad break. Tests put a VideoService into the static SDK.instance, mostly after start, and
 * set GoogleSignIn and FirebaseRemoteConfig state directly; stored values and boards are written
 * before start.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import CalmeVo.Assets;
import CalmeVo.SDK.SDK;
import CalmeVo.UI;
import app.gameservices.PlatformSdk;
import app.model.Tile;

/** The popups' jobs, played from the launcher by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameDriver.ShadowAndroidGraphics.class)
public class PopupJobsTest {
    /** A video and ad service: every video is watched; it keeps what it is told. */
    static class VideoService extends SDK {
        /**
         * Screen names from trackScreen, and pause from onPause, in the order they arrive.
         */
        final List<String> told = new ArrayList<>();

        /**
         * With support reported, the video offers appear, while the tests without a service see
         * them hidden or not ready.
         */
        @Override public boolean isSupported() { return true; }

        @Override public void trackScreen(String name) { told.add(name); }

        @Override public void onPause() { told.add("pause"); }
    }

    /** A full board with no equal neighbours and an empty entry cell in column 0; 1 is shot next. */
    static void saveNearlyFullBoard(long score, int next) {
        // Each cell gets 7 + (x + 2 * y) % 5, a level from 7 to 11, e.g. (2, 3) is 7 + 8 % 5 = 10.
        // Side neighbours differ by 1 and vertical ones by 2, mod 5, so none are equal. Column 0
        // stops at row 1, and the current tile is 1.
        String[] columns = new String[5];
        for (int x = 0; x < 5; x++) {
            StringBuilder column = new StringBuilder();
            for (int y = 6; y >= (x == 0 ? 1 : 0); y--) column.append(y < 6 ? " " : "").append(7 + (x + 2 * y) % 5);
            columns[x] = column.toString();
        }
        GameDriver.save(score, 20, 1, next, columns);
    }

    /**
     * Finds the screen actor by name, then the label inside it, checking its own children first.
     */
    static String label(GameDriver game, String screen, String name) {
        return ((Label) GameDriver.find((Group) game.find(screen), name)).getText().toString();
    }

    @Test
    public void gameOverShowsLoseAndPlayStartsANewGame() {
        // The 1 fills column 0's entry cell with no merge; the entry cells of columns 1 to 4 hold
        // 8 to 11, so the next 2 fits nowhere and the game is lost.
        saveNearlyFullBoard(500, 2);
        GameDriver.prefs().edit().putLong("best", 300).commit();
        GameDriver game = new GameDriver().start();
        // The account is set after start, yet 500 still reaches the leaderboard; Lose shows the
        // old best of 300 while the stored best becomes 500.
        GoogleSignIn.account = new GoogleSignInAccount();
        game.tap(360, 640).shoot(0).run(1);
        assertEquals("500", label(game, "Lose", "lbScore"));
        assertEquals("300", label(game, "Lose", "lbBest"));
        assertEquals(500, GameDriver.prefs().getLong("best", 0));
        assertTrue(LeaderboardsClient.submitted.contains(500L));
        assertTrue(FirebaseAnalytics.instance.events.contains("Lose_screen"));
        assertTrue(FirebaseAnalytics.instance.events.stream().anyMatch(e -> e.startsWith("duration_game_")));

        game.tap("btPlay").run(1);
        assertNull(game.find("Lose"));
        assertArrayEquals(new String[]{"", "", "", "", ""}, game.columns());
        assertEquals("0", game.text("lbScore"));

        // With next 8, column 1's entry cell 7 + (1 + 0) % 5 = 8 can take it, so there is no Lose.
        saveNearlyFullBoard(0, 8);
        game = new GameDriver().start().tap(360, 640).shoot(0).run(1);
        assertNull(game.find("Lose"));
        assertTrue(game.board().input.isTouchable());
    }

    @Test
    public void withAVideoServiceWatchClearsTheEntryRowsAndCloseEnds() {
        saveNearlyFullBoard(0, 2);
        GameDriver game = new GameDriver().start();
        SDK.instance = new VideoService();
        game.tap(360, 640).shoot(0).run(1);
        // With a video service the lost game offers Watch, and after the video every column keeps
        // 4 of its 7 tiles and play goes on; Close instead leads to Lose.
        assertEquals("Watch", label(game, "btOK", "lb"));
        game.tap("btOK").run(2);
        String[] columns = game.columns();
        for (String column : columns) assertEquals(4, column.split(" ").length);
        assertTrue(game.board().input.isTouchable());

        saveNearlyFullBoard(0, 2);
        game = new GameDriver().start();
        SDK.instance = new VideoService();
        game.tap(360, 640).shoot(0).run(1).tap("btClose").run(1);
        assertNotNull(game.find("Lose"));
    }

    @Test
    public void notEnoughCoinsOffersAVideo() {
        // 60 coins fall short of destroy's 70. Without a video service the video is not ready and
        // the coins stay 60; with one, a video adds 100.
        GameDriver.prefs().edit().putInt("coin", 60).commit();
        GameDriver game = new GameDriver().start().tap("btDestroy").run(1);
        assertEquals("Not enough coins", label(game, "Dialog", "lbTitle"));
        game.tap("btOK").run(1);
        assertEquals("The video is not ready", label(game, "Dialog", "lb"));
        assertEquals(60, GameDriver.prefs().getInt("coin", 0));

        game.tap("btOK").run(1);
        SDK.instance = new VideoService();
        game.tap("btVideo").run(1);
        assertEquals("Congratulations!", label(game, "Dialog", "lbTitle"));
        assertEquals(160, GameDriver.prefs().getInt("coin", 0));
        game.tap("btOK").run(3);
        assertTrue(game.screen().contains("coins 160"));
    }

    @Test
    public void newHighestTileOffersCoins() {
        // The shot 8 merges into a 9, above the limit of 8, and a +50 reward shows. Without a
        // video service only OK is offered, giving 150; with one, the video pays 150, three times
        // as much.
        GameDriver.save(0, 8, 8, 1, "", "", "8", "", "");
        GameDriver game = new GameDriver().start().tap(360, 640).shoot(2).run(1);
        assertEquals("+50", label(game, "reward", "lb"));
        assertFalse(game.find("btVideo").isVisible());
        game.tap("btOK").run(3);
        assertEquals(150, GameDriver.prefs().getInt("coin", 0));
        assertTrue(game.screen().contains("coins 150"));

        GameDriver.save(0, 8, 8, 1, "", "", "8", "", "");
        game = new GameDriver().start();
        SDK.instance = new VideoService();
        game.tap(360, 640).shoot(2).run(1);
        assertTrue(game.find("btVideo").isVisible());
        game.tap("btVideo").run(3);
        assertEquals(150 + 150, GameDriver.prefs().getInt("coin", 0));
    }

    @Test
    public void limit14TakesTheSmallestLevelOut() {
        // Reaching 14 over a limit of 13 brings the RemoveBlock screen after the reward: the 1 in
        // column 4 leaves, the deck's minimum rises to 2, and the current tile becomes 2.
        GameDriver.save(0, 13, 13, 1, "", "", "13", "", "1");
        GameDriver game = new GameDriver().start().tap(360, 640).shoot(2).run(1).tap("btOK").run(3);
        assertNotNull(game.find("RemoveBlock"));
        assertArrayEquals(new String[]{"", "", "14", "", ""}, game.columns());
        assertEquals(2, game.board().swapper.deck.getMinLevel());
        assertEquals(2, game.board().swapper.getSelected().level);

        // Level 1 leaves under the swap dialog: its view stays off the board and the 8 below it
        // moves up with its view.
        GameDriver.save(0, 13, 13, 5, "13", "", "1 3", "", "");
        game = new GameDriver().start().tap(360, 640).shoot(0).tap("btOK").run(0.1f).tap("btSwap").run(2).tap("btOK").run(0.5f).tap("btClose").run(1);
        Tile moved = game.board().board.getTile(2, 6);
        assertEquals(game.board().grid.getCellPosition(moved.row, moved.col).y, game.board().getView(moved).getY(), 0);
        assertEquals(2 + 2, game.board().topLayer.getChildren().size);
    }

    @Test
    public void settingsToggleSoundAndVibrationAndReset() {
        GameDriver.save(0, 8, 1, 2, "3", "", "", "", "");
        GameDriver game = new GameDriver().start().tap("btSetting").run(1);
        Image soundIcon = GameDriver.find((Group) game.find("btSound"), "icon");
        assertEquals(Assets.getRegion("sound_on"), ((TextureRegionDrawable) soundIcon.getDrawable()).getRegion());
        List<String> played = new ArrayList<>();
        // Sound pop records each called method's name. Turning sound off stores false and plays
        // nothing; turning it on plays pop once.
        Assets.loaded.put("pop", java.lang.reflect.Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[]{Sound.class},
                (p, m, args) -> played.add(m.getName()) ? 1L : 0L));
        game.tap("btSound");
        assertEquals(Assets.getRegion("sound_off"), ((TextureRegionDrawable) soundIcon.getDrawable()).getRegion());
        assertFalse(GameDriver.prefs().getBoolean("sound", true));
        assertTrue(played.isEmpty());
        game.tap("btSound");
        assertEquals(Collections.singletonList("play"), played);
        game.tap("btSound");

        // Turning vibration off stores false without vibrating; turning it on gives a 100 ms
        // vibration.
        Vibrator vibrator = game.activity.getSystemService(Vibrator.class);
        game.tap("btVibrate");
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(GameDriver.prefs().getBoolean("vibrate", true));
        game.tap("btVibrate");
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        game.tap("btContinue").run(1);
        assertNull(game.find("Setting"));
        game.tap("btSetting").run(1).tap("btClose").run(1);
        assertNull(game.find("Setting"));
        // Reset sets the combo state back (busy false, count 1), closes settings and empties the
        // board.
        game.board().comboActor.busy = true;
        game.board().comboActor.comboCount = 5;
        game.tap("btSetting").run(1).tap("btReset").run(1);
        assertFalse(game.board().comboActor.busy);
        assertEquals(1, game.board().comboActor.comboCount);
        assertNull(game.find("Setting"));
        assertArrayEquals(new String[]{"", "", "", "", ""}, game.columns());
    }

    @Test
    public void languageFlagsChangeTheTextsAndFont() {
        GameDriver game = new GameDriver().start().tap("btLang").run(1);
        Group table = game.find("table");
        // There are 6 flags, the first at full colour and the sixth dimmed to 0.5; choosing the
        // sixth stores ru_RU, switches font and texts, and the popup closes within a second.
        assertEquals(6, table.getChildren().size);
        assertEquals(1, ((Image) table.getChildren().get(0)).getColor().r, 0);
        assertEquals(0.5f, ((Image) table.getChildren().get(5)).getColor().r, 0.01);

        game.tap(table.getChildren().get(5));
        assertEquals("ru_RU", GameDriver.prefs().getString("locale", ""));
        assertEquals("font_russian", UI.fontName);
        assertEquals("Язык", label(game, "Language", "lb"));
        assertNull(game.run(1).find("Language"));
    }

    @Test
    public void rateOpensTheStoreAndAsksOnceAfter10000() {
        // With a low best the rate button opens the store page at once, with no Rate popup. With a
        // best of 10000 the popup shows at start, the third star lights stars 1 to 3, and rating
        // stores is_rate so later starts skip it.
        GameDriver game = new GameDriver().start().tap("btRate");
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.fire.shootnumber", store.getDataString());
        assertNull(game.find("Rate"));

        GameDriver.prefs().edit().putLong("best", 10000).commit();
        game = new GameDriver().start().run(1).tap("rate3");
        for (int i = 1; i <= 5; i++) {
            Image star = game.find("rate" + i);
            assertEquals(Assets.getRegion(i <= 3 ? "rate_1" : "rate_0"), ((TextureRegionDrawable) star.getDrawable()).getRegion());
        }
        game.tap("btRate").run(1);
        assertTrue(GameDriver.prefs().getBoolean("is_rate", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(game.activity).getNextStartedActivity().getAction());
        assertNull(new GameDriver().start().run(1).find("Rate"));
    }

    @Test
    public void leaderboardAsksForSignInThenShowsTheBoard() {
        // Without an account the sign-in activity starts with request code 9001, and cancelling it
        // shows an alert. Once signed in, the tap starts the leaderboard with request code 9004.
        GameDriver game = new GameDriver().start().tap("btLead");
        assertEquals(9001, shadowOf(game.activity).getNextStartedActivityForResult().requestCode);
        game.activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals("4: SIGN_IN_REQUIRED", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        GoogleSignIn.account = new GoogleSignInAccount();
        game.tap("btLead");
        assertEquals(9004, shadowOf(game.activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void analyticsGetScreensAndGamesAndConfigFallsBack() {
        // Config values count only as integers: 1.5 falls back to the default 30, while 45 is
        // used.
        new GameDriver().start();
        assertTrue(FirebaseAnalytics.instance.events.contains("Game_screen"));
        assertTrue(FirebaseAnalytics.instance.events.contains("count_game_1"));
        assertEquals(30, SDK.instance.getIntValue("max_touch", 30));
        FirebaseRemoteConfig.instance.values.put("max_touch", "1.5");
        assertEquals(30, ((PlatformSdk) SDK.instance).analytics.getIntConfig("max_touch", 30));
        FirebaseRemoteConfig.instance.values.put("max_touch", "45");
        assertEquals(45, SDK.instance.getIntValue("max_touch", 30));
        FirebaseRemoteConfig.instance.values.clear();
    }

    @Test
    public void adBreakShowsAfterEnoughTouchesAndTime() {
        // The config is taken at start, so it is cleared right after. With at most 2 touches and
        // no wait, the third shot brings the ad break, which tracks AdBreak_screen and pauses the
        // service, and it is gone by the end of that shot's play.
        FirebaseRemoteConfig.instance.values.put("max_touch", "2");
        FirebaseRemoteConfig.instance.values.put("touch_fullscreen_time", "0");
        GameDriver game = new GameDriver().start();
        FirebaseRemoteConfig.instance.values.clear();
        VideoService service = new VideoService();
        SDK.instance = service;
        game.tap(360, 640).shoot(2).shoot(2);
        assertFalse(service.told.contains("AdBreak_screen"));
        game.shoot(2);
        assertTrue(service.told.contains("AdBreak_screen"));
        assertTrue(service.told.contains("pause"));
        assertNull(game.find("AdBreak"));
    }
}
