/*
 * Plays the game through GameDriver under Robolectric with the shadowed GL ES 2 check and tests
 * the board's jobs. These are locale choice, shooting, landing and merging, resuming a save, the
 * tutorial hand, and the destroy, swap and undo items with their coin prices. Each test writes its
 * stored values first (best, coins, locale or a board through GameDriver.save) and only then
 * starts, because start reads them. Tapping the stage's middle first dismisses the tutorial hand
 * before any shot.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import CalmeVo.Language;
import CalmeVo.Particle;
import app.core.LocaleManager;

/** The board's jobs, played from the launcher by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameDriver.ShadowAndroidGraphics.class)
public class GameJobsTest {
    @Test
    public void startShowsANewGame() {
        // A stored best of 1234 shows on the cup in short form as 1,23K; with no stored coins the
        // coin label shows 100.
        GameDriver.prefs().edit().putLong("best", 1234).commit();
        GameDriver game = new GameDriver().start();
        assertEquals("0", game.text("lbScore"));
        assertEquals("1,23K", ((Label) ((com.badlogic.gdx.scenes.scene2d.Group) game.find("cup")).findActor("lb")).getText().toString());
        assertTrue(game.screen().contains("coins 100"));
        assertNotNull(game.board().swapper.getSelected());
        assertTrue(game.board().input.isTouchable());
        // The current tile's view is 120 wide, one full cell of the grid.
        assertEquals(120, game.board().getView(game.board().swapper.getSelected()).getWidth(), 0);
        assertTrue(Float.isFinite(game.board().getView(game.board().swapper.deck.get(1)).getScaleX()));
    }

    @Test
    public void theLocaleFollowsTheDeviceThenTheStoredChoice() {
        Locale device = Locale.getDefault();
        try {
            // A supported device locale is used as it is; German is not offered, so en_US is used;
            // a stored locale wins over the device's.
            Locale.setDefault(new Locale("pt", "PT"));
            new GameDriver().start();
            assertEquals("pt_PT", LocaleManager.getLocale());
            assertEquals("pt", Language.getCurrentCode());
            Locale.setDefault(Locale.GERMANY);
            new GameDriver().start();
            assertEquals("en_US", LocaleManager.getLocale());
            GameDriver.prefs().edit().putString("locale", "vi_VN").commit();
            new GameDriver().start();
            assertEquals("vi", Language.getCurrentCode());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void shootLandsMergesAndChains() {
        // In save's columns the first level sits at row 6 and later ones go toward row 0, the
        // entry cell: column 0 holds a 4 and column 2 a 3, with current 3, next 5 and limit 20.
        GameDriver.save(0, 20, 3, 5, "4", "", "3", "", "");
        GameDriver game = new GameDriver().start().tap(360, 640);
        // The 3 lands at row 6 of empty column 4 with no equal neighbour; the new board is stored
        // at once, and the next 5 becomes current.
        game.shoot(4);
        assertArrayEquals(new String[]{"4", "", "3", "", "3"}, game.columns());
        assertTrue(GameDriver.prefs().getString("node_data", "").contains("\"-1,-1,-1,-1,-1,-1,4,"));
        assertEquals(5, game.board().swapper.getSelected().level);

        GameDriver.save(0, 20, 3, 5, "4", "", "3", "", "");
        // A 3 in column 1 lands between the 4 and the 3. It merges with the 3 into a 4, which
        // merges with the 4 into a 5, so only that 5 is left; the two merges give 48.
        game = new GameDriver().start().tap(360, 640).shoot(1).run(1);
        assertArrayEquals(new String[]{"", "5", "", "", ""}, game.columns());
        assertEquals("48", game.text("lbScore"));
    }

    @Test
    public void shootMergesWithTheEntryCell() {
        // Column 0 is full with a 2 in its entry cell, so the shot 2 merges into that cell and
        // makes a 3; one merge up to level 3 scores 8.
        GameDriver.save(0, 20, 2, 5, "1 3 1 3 1 4 2", "", "", "", "");
        GameDriver game = new GameDriver().start().tap(360, 640).shoot(0).run(1);
        assertEquals("1 3 1 3 1 4 3", game.columns()[0]);
        assertEquals("8", game.text("lbScore"));
    }

    @Test
    public void resumeBringsTheSavedBoardBack() {
        // No tap is needed: the saved score, columns and current tile are back right after start.
        GameDriver.save(300, 8, 2, 6, "1 2", "", "", "", "5");
        GameDriver game = new GameDriver().start();
        assertArrayEquals(new String[]{"1 2", "", "", "", "5"}, game.columns());
        assertEquals("300", game.text("lbScore"));
        assertEquals(2, game.board().swapper.getSelected().level);
    }

    @Test
    public void tutorialHandShowsUntilATap() {
        GameDriver game = new GameDriver().start();
        assertTrue(game.find("tut").hasParent());
        game.tap(360, 640);
        assertNull(game.find("tut"));
    }

    @Test
    public void destroyRemovesThePickedTileFor70Coins() {
        // Column 0 holds a 4 at row 6 and a 5 at row 5, and 70 coins is exactly the price, so the
        // coins fall to 0.
        GameDriver.save(0, 20, 1, 1, "4 5", "", "", "", "");
        GameDriver.prefs().edit().putInt("coin", 70).commit();
        GameDriver game = new GameDriver().start().tap(360, 640).tap("btDestroy").run(1);
        // Tapping cell (0, 5) picks the 5; its break effect has 9 emitters, the last still active
        // at 1.8 s, and it is off the layer by 3 s.
        game.tapCell(0, 5).run(1.8f);
        Particle pieces = null;
        for (Actor actor : game.board().topLayer.getChildren()) if (actor instanceof Particle) pieces = (Particle) actor;
        assertEquals(9, pieces.pe.getEmitters().size);
        assertEquals(1, pieces.getEmitter(8).getActiveCount());
        game.run(1.2f);
        assertFalse(pieces.hasParent());
        assertEquals("4", game.columns()[0]);
        assertEquals(0, GameDriver.prefs().getInt("coin", -1));
        assertTrue(game.screen().contains("coins 0"));

        // Once the item is used, taps on cells remove nothing and cost nothing more.
        game.tapCell(4, 0).tapCell(0, 6).run(3);
        assertEquals("4", game.columns()[0]);
        assertEquals(0, GameDriver.prefs().getInt("coin", -1));

        // Items wait for the move: no dialog while the shot is still merging.
        GameDriver.save(0, 20, 2, 5, "3 2", "", "", "", "");
        GameDriver.prefs().edit().putInt("coin", 70).commit();
        game = new GameDriver().start().tap(360, 640).shoot(0, 0.05f).tap("btDestroy").run(1);
        assertNull(game.find("grBoard"));
    }

    @Test
    public void swapExchangesTwoTilesFor100Coins() {
        // The starting 100 coins pay for swapping the 3 and the 5 in row 6.
        GameDriver.save(0, 20, 1, 1, "3", "5", "", "", "");
        GameDriver game = new GameDriver().start().tap(360, 640).tap("btSwap").run(1);
        game.tapCell(0, 6).tapCell(1, 6).run(2);
        assertArrayEquals(new String[]{"5", "3", "", "", ""}, game.columns());
        assertEquals(0, GameDriver.prefs().getInt("coin", -1));
    }

    @Test
    public void undoTakesTheDroppedTileBackFor10Coins() {
        GameDriver.save(0, 20, 3, 5, "", "", "", "", "");
        // Undo after one shot empties the board, brings back current 3 and next 5, and takes 10 of
        // the 100 coins.
        GameDriver game = new GameDriver().start().tap(360, 640).shoot(2);
        game.tap("btUndo").run(1);
        assertArrayEquals(new String[]{"", "", "", "", ""}, game.columns());
        assertEquals(3, game.board().swapper.getSelected().level);
        assertEquals(5, game.board().swapper.deck.get(1).level);
        assertEquals(90, GameDriver.prefs().getInt("coin", 0));

        // After two more shots a single undo costs 10 again (90 to 80) and leaves the block actor
        // hidden.
        game.shoot(2).shoot(2).tap("btUndo").run(1);
        assertEquals(90 - 10, GameDriver.prefs().getInt("coin", 0));
        assertFalse(game.find("block").isVisible());
    }
}
