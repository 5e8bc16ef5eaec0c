/*
 * Keeps the tiles of a rows by cols board in two structures: a list and a grid array indexed
 * [row][col]. addTile and removeTile keep both in step. A board can be built from a
 * comma-separated string of levels in row-major order, with -1 for an empty cell, and serialize
 * writes the same form back. Neighbour queries find orthogonal tiles of equal level for merging.
 * The placement methods move tiles by writing grid cells and the tiles' own row and col.
 */
package app.model;

import CalmeVo.GDX;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Board {
    public int rows;
    public int cols;
    /**
     * Holds tiles in addTile order. forEachTileInList iterates it, and removeTile and containsTile
     * search it by Tile.equals.
     */
    public List<Tile> tiles;
    /**
     * Null marks an empty cell; getTile also returns null for cells outside the board.
     */
    public Tile[][] grid;

    public Board(int rows, int cols) {
        tiles = new ArrayList<>();
        this.rows = rows;
        this.cols = cols;
        grid = new Tile[rows][cols];
    }

    public Board(String map, int rows, int cols) {
        this(rows, cols);

        // An empty string would split into one empty token that Integer.parseInt rejects, so an
        // empty map leaves the board empty.
        if (!map.equals(""))
            load(map);
    }

    public void addTile(Tile tile) {
        // The tile's own row and col choose the cell, so they must lie inside the grid or the
        // array store throws. An occupied cell is overwritten in the grid while its old tile stays
        // in the list.
        tiles.add(tile);
        grid[tile.row][tile.col] = tile;
    }

    public final String cellLabel(int row, int col) {
        Tile tile = getTile(row, col);
        // Empty cells give "-1", the same marker load skips.
        return tile != null ? tile.level + "" : "-1";
    }

    public String serialize() {
        String result = "";
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Only the last cell gets no comma, e.g. a 2x2 board with a level 3 tile at (0,0)
                // serializes to "3,-1,-1,-1".
                String separator = (row == rows - 1 && col == cols - 1) ? "" : ",";
                result += cellLabel(row, col) + separator;
            }
        }
        return result;
    }

    public boolean canMoveDown(Tile tile) {
        int row = tile.row;
        int col = tile.col;

        // findLandingRow scans the tile's row toward higher column indices, so the result equals
        // col only when the next cell is occupied or col is the last column.
        int downRow = findLandingRow(row, col);
        return downRow != col;
    }

    public boolean containsTile(Tile tile) {
        return tiles.contains(tile);
    }

    public final void load(String map) {
        String[] tokens = map.split(",");
        // Token i maps to row i / cols and col i % cols; with cols 4, token 5 lands at row 1, col
        // 1. More tokens than cells make addTile index past the grid and throw.
        for (int i = 0; i < tokens.length; i++) {
            int row = i / cols;
            int col = i % cols;
            String token = tokens[i];
            int level = Integer.parseInt(token);
            if (level != -1)
                addTile(new Tile(level, row, col));
        }
    }

    public void forEachTile(GDX.Runnable<Tile> action) {
        for (int r = 0; r < rows; r++) {
            // Rows run from 0 upward, but within each row columns run from the last to the first.
            for (int c = cols - 1; c >= 0; c--) {
                if (getTile(r, c) != null) {
                    action.run(getTile(r, c));
                }
            }
        }
    }

    public void forEachTileInColumn(int col, GDX.Runnable<Tile> action) {
        for (int r = 0; r < rows; r++) {
            if (getTile(r, col) != null) {
                action.run(getTile(r, col));
            }
        }
    }

    public void forEachTileInList(GDX.Runnable<Tile> action) {
        for (Tile tile : tiles) {
            action.run(tile);
        }
    }

    public final List<Tile> getAdjacentTiles(int row, int col){
        // Neighbours are checked in the order row-1, row+1, col-1, col+1. getTile gives null off
        // the board, so edge cells simply yield fewer neighbours.
        List<Tile> tiles = new ArrayList<>();
        if(getTile(row - 1, col) != null){
            tiles.add(getTile(row - 1, col));
        }
        if(getTile(row + 1, col) != null){
            tiles.add(getTile(row + 1, col));
        }
        if(getTile(row, col - 1) != null){
            tiles.add(getTile(row, col - 1));
        }
        if(getTile(row, col + 1) != null){
            tiles.add(getTile(row, col + 1));
        }
        return tiles;
    }

    public final List<Tile> getAdjacentTilesWithLevel(int level, int row, int col) {
        List<Tile> tiles = new ArrayList<>();
        List<Tile> adj = getAdjacentTiles(row, col);
        for (Tile other : adj) {
            if (other.level == level)
                tiles.add(other);
        }
        return tiles;
    }

    public List<Tile> getMergeCandidates(Tile tile){
        return getAdjacentTilesWithLevel(tile.level, tile.row, tile.col);
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public Tile getTile(int row, int col) {
        if (!isInBounds(row, col))
            return null;
        return grid[row][col];
    }

    public Tile getTileAt(Vector2 position) {
        // Here x is read as the row and y as the column, matching Tile.getPosition.
        return getTile((int) position.x, (int) position.y);
    }

    public int findLandingRow(int row, int col) {
        // r walks the column indices after col in the same row, and the first occupied one gives r
        // - 1. For example, with cols 5, col 1 and a tile at column 3 it returns 2. If the rest of
        // the row is empty it returns cols - 1.
        for (int r = col + 1; r < cols; r++) {
            if (getTile(row, r) != null) {
                return r - 1;
            }
        }
        return cols - 1;
    }

    public boolean isInBounds(int row, int col) {
        return row >= 0 && col >= 0 && row < rows && col < cols;
    }

    public void removeTile(Tile tile) {
        // List.remove drops the first element equal by Tile.equals, which may be a different
        // object at the same cell and level.
        tiles.remove(tile);
        // The cell is cleared using the tile's current row and col, so these must still match
        // where it sits in the grid.
        grid[tile.row][tile.col] = null;
    }

    public void placeTile(Tile tile, int row, int col) {
        // Writes only the target cell and the tile's coordinates. The list and any cell the tile
        // held before are left as they are, and a null tile just empties the cell.
        grid[row][col] = tile;
        if (tile != null) {
            tile.setPosition(row, col);
        }
    }

    public void placeTileAt(Tile tile, Vector2 position) {
        placeTile(tile, (int) position.x, (int) position.y);
    }

    public void swapTiles(Tile tile1, Tile tile2) {
        // tile1's position is copied first, because placeTile overwrites tile1's row and col.
        Vector2 position = tile1.getPosition();
        placeTileAt(tile1, tile2.getPosition());
        placeTileAt(tile2, position);
    }
}
