package app.model;

import h.a.a.w.k;
import h.a.a.w.l;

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
    public k bounds;
    public float baseCellWidth;
    public float baseCellHeight;
    public float baseGapX;
    public float baseGapY;

    /**
     * Base sizes are unscaled. layout derives every scaled field from them, so it must run before
     * any cell lookup.
     */
    public GridLayout(k bounds, float baseCellWidth, float baseCellHeight, float baseGapX, float baseGapY) {
        this.bounds = bounds;
        this.baseCellWidth = baseCellWidth;
        this.baseCellHeight = baseCellHeight;
        this.baseGapX = baseGapX;
        this.baseGapY = baseGapY;
    }

    /**
     * Shifts the object that getCellPosition created by half a cell on each axis and returns that
     * same object.
     */
    public l getCellCenter(int col, int row) {
        l center = getCellPosition(col, row);
        center.e(
                center.j + cellWidth / 2,
                center.k + cellHeight / 2);
        return center;
    }

    public l getCellCenterAt(l position) {
        return getCellCenter((int) position.j, (int) position.k);
    }

    public l getCellPosition(int col, int row) {
        return new l(
                originX + col * (cellWidth + gapY) + gapY,
                originY + row * (cellHeight + gapX) + gapX);
    }

    /** Bottom left of the cell column that position is in, at the bottom of the content. */
    public l getColumnPosition(l position) {
        return new l(getCellPosition((int) position.j, 0).j, originY);
    }

    public l getCellPositionAt(l position) {
        return getCellPosition((int) position.j, (int) position.k);
    }

    /**
     * Content is n cells plus n+1 gaps. Example: 4 columns of 100 with gap 10 give 4*110+10 = 450
     * wide. In bounds 300 wide, that scales by 2/3.
     */
    public void layout(int cols, int rows) {
        this.rows = rows;
        this.cols = cols;

        contentWidth = cols * (baseCellWidth + baseGapY) + baseGapY;
        contentHeight = rows * (baseCellHeight + baseGapX) + baseGapX;

        // fit into the bounds, never scale up
        scale = Math.min(bounds.l / contentWidth, bounds.m / contentHeight);
        if (scale > 1) scale = 1;

        cellWidth = baseCellWidth * scale;
        cellHeight = baseCellHeight * scale;
        gapX = baseGapX * scale;
        gapY = baseGapY * scale;

        contentWidth *= scale;
        contentHeight *= scale;

        // Centres the scaled content inside bounds, offset by the bounds origin.
        originX = (bounds.l - contentWidth) / 2 + bounds.j;
        originY = (bounds.m - contentHeight) / 2 + bounds.k;
    }

    public boolean isInside(int col, int row) {
        return col >= 0 && col < cols && row >= 0 && row < rows;
    }

    public boolean isInsideAt(l position) {
        return isInside((int) position.j, (int) position.k);
    }

    /**
     * The int cast truncates toward zero, so offsets just before the origin still give index 0.
     * The gap before the first cell counts as part of the first cell.
     */
    public l toCell(l position) {
        float x = position.j - originX;
        float y = position.k - originY;
        int col = (int) (x / (cellWidth + gapY));
        int row = (int) (y / (cellHeight + gapX));
        return new l(col, row);
    }

    /**
     * Writes the clamped indices back into position in place, dropping any fraction.
     */
    public void clampToGrid(l position) {
        int col = (int) position.j;
        int row = (int) position.k;

        position.j = clampIndex(col, 0, cols - 1);
        position.k = clampIndex(row, 0, rows - 1);
    }

    public float clampIndex(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
