/*
 * Checks the model and helper rules on plain objects with no Android host. It covers where tiles
 * land on a Board and which tiles can move, which equal neighbours merge and how ChainSorter
 * orders chains, and the board's comma text form. It also covers the player's level limit, the
 * deck's size and random range, the grid's scale, origin and cell mapping, number shortening, and
 * language switching. Each test builds its own objects, except that Language keeps its current
 * code and listeners behind static calls.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import CalmeVo.Language;
import app.core.NumberFormats;

/** The rules that the board's jobs rest on. */
public class RulesTest {
    @Test
    public void tilesLandBelowTheNearestTileAbove() {
        // Board(5, 7) gives columns 0 to 4 and rows 0 to 6, and an empty column lands a tile at
        // row 6.
        Board board = new Board(5, 7);
        assertEquals(6, board.findLandingRow(0, -1));
        board.addTile(new Tile(3, 0, 6));
        board.addTile(new Tile(2, 0, 3));
        // With tiles at rows 3 and 6, landing from -1 stops just above row 3 (row 2), and landing
        // from row 3 stops just above row 6 (row 5); column 5 is off the board, so getTile returns
        // null there.
        assertEquals(2, board.findLandingRow(0, -1));
        assertEquals(5, board.findLandingRow(0, 3));
        assertTrue(board.canMoveDown(board.getTile(0, 3)));
        assertFalse(board.canMoveDown(board.getTile(0, 6)));
        assertNull(board.getTile(5, 0));
    }

    @Test
    public void mergeCandidatesAreEqualNeighboursAndLongestChainsGoFirst() {
        // The text lists column 0 from row 0 to 6, then column 1, then column 2: 2s at rows 5 and
        // 6 of column 0, a 3 over a 2 in column 1, and a single 2 at row 6 of column 2.
        Board board = new Board("-1,-1,-1,-1,-1,2,2,-1,-1,-1,-1,-1,3,2,-1,-1,-1,-1,-1,-1,2", 3, 7);
        Tile lone = board.getTile(1, 5);
        Tile corner = board.getTile(0, 6);
        // The corner 2 has two equal neighbours, in this order: the one in the next column, then
        // the one in the row before; the 3 touches only 2s and has none.
        assertEquals(Arrays.asList(board.getTile(1, 6), board.getTile(0, 5)), board.getMergeCandidates(corner));
        assertTrue(board.getMergeCandidates(lone).isEmpty());

        List<Tile> tiles = new ArrayList<>(Arrays.asList(lone, board.getTile(2, 6), board.getTile(0, 5)));
        // The sorter works on the list in its constructor; the expected first entry is the 2 at
        // (1, 6), which was not passed in, so entries are replaced and not only reordered, and the
        // lone 3 with no chain ends last.
        new ChainSorter(board, tiles);
        assertSame(board.getTile(1, 6), tiles.get(0));
        assertSame(lone, tiles.get(2));
    }

    @Test
    public void theBoardTextFormRoundTrips() {
        Board board = new Board(1, 3);
        board.addTile(new Tile(2, 0, 1));
        // The text is column-major and -1 marks an empty cell, so a 2 at row 1 of a single 3-row
        // column is the middle entry.
        assertEquals("-1,2,-1", board.serialize());
        Board copy = new Board("3,-1,4,5,-1,-1", 2, 3);
        assertEquals("3,-1,4,5,-1,-1", copy.serialize());
        // Entry 3 of the six is column 1, row 0, which holds the 5.
        assertEquals(5, copy.getTile(1, 0).level);

        Tile a = copy.getTile(0, 0), b = copy.getTile(1, 0);
        // Swapping exchanges the levels 3 and 5 between the two cells; removing a afterwards
        // leaves 2 of the 3 tiles.
        copy.swapTiles(a, b);
        assertEquals("5,-1,4,3,-1,-1", copy.serialize());
        copy.removeTile(a);
        assertEquals(2, copy.getTiles().size());
    }

    @Test
    public void theLevelLimitIsStrict() {
        Player player = new Player();
        // A new player's limit is 8, and only a level above it counts.
        assertFalse(player.exceedsLimit(8));
        assertTrue(player.exceedsLimit(9));
    }

    @Test
    public void theDeckHoldsTwoTilesInItsRange() {
        Deck deck = new Deck();
        // After one raiseMinLevel, all 50 draws fall in 2 to 7; fill followed by addTile(1) still
        // leaves exactly two tiles.
        deck.raiseMinLevel();
        deck.fill();
        deck.addTile(1);
        assertEquals(2, deck.getTiles().size());
        for (int i = 0; i < 50; i++) {
            int level = deck.randomLevel();
            assertTrue(level >= 2 && level <= 7);
        }
        Tile next = deck.get(1);
        deck.removeFirst();
        assertSame(next, deck.peek());
        deck.addFirst(new Tile(9));
        assertEquals(9, deck.peek().level);
    }

    @Test
    public void gridCellsAndClamping() {
        // A cell step is 124 wide and 122 high, so the grid needs 5 * 124 + 4 = 624 by 7 * 122 + 2
        // = 856; in a 640 by 880 area the scale stays 1 and the grid is centred: 40 + (640 - 624)
        // / 2 = 48 and 248 + (880 - 856) / 2 = 260.
        GridLayout grid = new GridLayout(new Rectangle(40, 248, 640, 880), 120, 120, 2, 4);
        grid.layout(5, 7);
        assertEquals(1, grid.scale, 0);
        assertEquals(48, grid.originX, 0);
        // A point 10 inside a step maps back to cell (2, 3); that cell's position is its step
        // origin plus 4 in x and 2 in y.
        Vector2 cell = grid.toCell(new Vector2(48 + 124 * 2 + 10, 260 + 122 * 3 + 10));
        assertEquals(2, cell.x, 0);
        assertEquals(3, cell.y, 0);
        assertEquals(48 + 124 * 2 + 4, grid.getCellPosition(2, 3).x, 0);
        assertEquals(260 + 122 * 3 + 2, grid.getCellPosition(2, 3).y, 0);
        assertEquals(grid.originY, grid.getColumnPosition(cell).y, 0);

        Vector2 outside = new Vector2(-3, 9);
        assertFalse(grid.isInsideAt(outside));
        // Clamping pulls x -3 to column 0 and y 9 to row 6.
        grid.clampToGrid(outside);
        assertEquals(0, outside.x, 0);
        assertEquals(6, outside.y, 0);

        // At 312 wide the scale is 312 / 624 = 0.5, which halves the 120 cell width to 60.
        GridLayout small = new GridLayout(new Rectangle(0, 0, 312, 2000), 120, 120, 2, 4);
        small.layout(5, 7);
        assertEquals(0.5f, small.scale, 0);
        assertEquals(60, small.cellWidth, 0);
    }

    @Test
    public void numberFormats() {
        // The short form uses K and M with a comma before up to two decimals and drops a zero
        // fraction (1M); formatShort with 0 decimals cuts 12345 to 12K.
        assertEquals("1,234,567", NumberFormats.formatGrouped(1234567, ","));
        assertEquals("999", NumberFormats.formatGrouped(999, ","));
        assertEquals("0", NumberFormats.formatGrouped(0, ","));
        assertEquals("1,23M", NumberFormats.format(1234567));
        assertEquals("1M", NumberFormats.format(1000000));
        assertEquals("123K", NumberFormats.format(123456));
        assertEquals("12K", NumberFormats.formatShort(12345, 0));
        assertEquals("512", NumberFormats.format(512));
    }

    @Test
    public void languageSwitchesOnlyToItsCodes() {
        // Only listed codes are taken: xx is ignored, fires no event and leaves pt. The listener
        // is added after en is set, yet en is heard first, so adding a listener reports the
        // current code at once.
        Language language = Language.load("{codes:[en,pt],map:{hi:{map:{en:Hi,pt:Oi}}}}");
        List<String> heard = new ArrayList<>();
        language.setCurrentCode("en");
        Language.addChangeListener("test", heard::add);
        language.setCurrentCode("pt");
        assertEquals("Oi", Language.translate("hi"));
        language.setCurrentCode("xx");
        assertEquals("pt", Language.getCurrentCode());
        assertEquals(Arrays.asList("en", "pt"), heard);
    }
}
