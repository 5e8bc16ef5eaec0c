/*
 * Lays out count copies of item on a grid, left to right and then downward from the top edge.
 */
package CalmeVo.GUIData;

import CalmeVo.GUIData.IChild.IChild;

import java.util.ArrayList;
import java.util.List;

/** A group that makes its children from one item, in rows of columns from its top left. */
public class ITable extends IGroup {
    public IChild item = new IChild();
    public int columns = 1;
    public float space;

    public List<IChild> createChildren(int count) {
        List<IChild> made = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            IChild child = item.create();
            // For example, with 3 columns, a 100 by 50 item, space 10 and table height 400, child
            // 4 sits in column 1 of row 1, so x is 110 and y is 400 - 2*60 = 280.
            child.pos.x = value((i % columns) * (child.iSize.x + space));
            child.pos.y = value(iSize.y - (i / columns + 1) * (child.iSize.y + space));
            children.add(child);
            made.add(child);
        }
        // Re-adds and places every child, old and new, with the new coordinates.
        layout();
        return made;
    }

    private static CalmeVo.GUIData.IChild.IPos.Value value(float v) {
        CalmeVo.GUIData.IChild.IPos.Value value = new CalmeVo.GUIData.IChild.IPos.Value();
        value.value = v;
        return value;
    }
}
