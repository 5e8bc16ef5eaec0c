/*
 * Fits a grid of cells into a bounds rectangle and converts between cell indices and pixel
 * positions. layout scales the base cell and gap sizes by a single factor so the whole grid fits,
 * never enlarging it, and centres it in the bounds. Every position method reads the fields layout
 * sets, so layout must run first; until then sizes and origin are zero. Vectors here carry the
 * column in x and the row in y.
 */
package app.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GridLayout {
    public int rows;
    public int cols;
    public float scale;
    public float cellWidth;
    public float cellHeight;
    public float gapX;
    public float gapY;
    public float originX;
    public float originY;
    public float contentWidth;
    public float contentHeight;
    public Rectangle bounds;
    public float baseCellWidth;
    public float baseCellHeight;
    public float baseGapX;
    public float baseGapY;

    public GridLayout(Rectangle bounds, float baseCellWidth, float baseCellHeight, float baseGapX, float baseGapY) {
        this.bounds = bounds;
        this.baseCellWidth = baseCellWidth;
        this.baseCellHeight = baseCellHeight;
        this.baseGapX = baseGapX;
        this.baseGapY = baseGapY;
    }

    public Vector2 getCellCenter(int col, int row) {
        // getCellPosition returns a new vector, so shifting it in place touches no shared state.
        Vector2 center = getCellPosition(col, row);
        center.set(
                center.x + cellWidth / 2,
                center.y + cellHeight / 2);
        return center;
    }

    public Vector2 getCellCenterAt(Vector2 position) {
        return getCellCenter((int) position.x, (int) position.y);
    }

    public Vector2 getCellPosition(int col, int row) {
        // Each cell is preceded by one gap. Horizontal spacing uses gapY and vertical spacing uses
        // gapX, the same pairing layout uses for the content size.
        return new Vector2(
                originX + col * (cellWidth + gapY) + gapY,
                originY + row * (cellHeight + gapX) + gapX);
    }

    /** Bottom left of the cell column that position is in, at the bottom of the content. */
    public Vector2 getColumnPosition(Vector2 position) {
        return new Vector2(getCellPosition((int) position.x, 0).x, originY);
    }

    public Vector2 getCellPositionAt(Vector2 position) {
        return getCellPosition((int) position.x, (int) position.y);
    }

    public void layout(int cols, int rows) {
        this.rows = rows;
        this.cols = cols;

        // Content includes a gap before every cell and one after the last. Example: bounds 400x800
        // at the origin, base cells 100x100, gaps 10, 4 cols and 6 rows give 450 by 670.
        contentWidth = cols * (baseCellWidth + baseGapY) + baseGapY;
        contentHeight = rows * (baseCellHeight + baseGapX) + baseGapX;

        // fit into the bounds, never scale up
        scale = Math.min(bounds.width / contentWidth, bounds.height / contentHeight);
        // In the example, min(400/450, 800/670) gives 0.889, so cells become about 88.9 wide and
        // the content about 400 by 595.6.
        if (scale > 1) scale = 1;

        cellWidth = baseCellWidth * scale;
        cellHeight = baseCellHeight * scale;
        gapX = baseGapX * scale;
        gapY = baseGapY * scale;

        contentWidth *= scale;
        contentHeight *= scale;

        // Leftover space is split evenly on both sides. The example gets originX 0 and originY
        // about 102.2, both offset by the bounds corner.
        originX = (bounds.width - contentWidth) / 2 + bounds.x;
        originY = (bounds.height - contentHeight) / 2 + bounds.y;
    }

    public boolean isInside(int col, int row) {
        return col >= 0 && col < cols && row >= 0 && row < rows;
    }

    public boolean isInsideAt(Vector2 position) {
        return isInside((int) position.x, (int) position.y);
    }

    public Vector2 toCell(Vector2 position) {
        float x = position.x - originX;
        float y = position.y - originY;
        // The cast truncates toward zero, so points within one cell stride left of or below the
        // origin map to index 0, not -1. The leading gap is not subtracted, so it counts as part
        // of the cell.
        int col = (int) (x / (cellWidth + gapY));
        int row = (int) (y / (cellHeight + gapX));
        return new Vector2(col, row);
    }

    public void clampToGrid(Vector2 position) {
        // Fractional parts are dropped before clamping, and the vector is changed in place.
        int col = (int) position.x;
        int row = (int) position.y;

        position.x = clampIndex(col, 0, cols - 1);
        position.y = clampIndex(row, 0, rows - 1);
    }

    public float clampIndex(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
