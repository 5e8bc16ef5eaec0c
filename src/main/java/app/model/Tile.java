/*
 * A tile with a level and a board cell; its value is 2 raised to the level, and equality compares
 * cell and level.
 */
package app.model;

import com.badlogic.gdx.math.Vector2;

public class Tile {
    public int row;
    public int col;
    public int level;

    public Tile() {
    }

    public Tile(int level) {
        this.level = level;
    }

    public Tile(int level, int row, int col) {
        this.row = row;
        this.col = col;
        this.level = level;
    }

    public long getValue() {
        // Level 3 gives 8. The double result is cast, so a negative level gives 0.
        return (long) Math.pow(2, level);
    }

    public Vector2 getPosition() {
        // x holds the row and y the column, the order that Board.getTileAt and placeTileAt read
        // back.
        return new Vector2(row, col);
    }

    public void setPosition(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public void setPositionFrom(Vector2 position) {
        setPosition((int) position.x, (int) position.y);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tile)) return false;
        Tile other = (Tile) o;
        // Identity is not compared, so two tiles sharing a cell and level are equal; Board's list
        // remove and contains match on this.
        return row == other.row && col == other.col && level == other.level;
    }
}
