package CalmeVo.GUIData;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import CalmeVo.GDX;
import CalmeVo.GUIData.IChild.IChild;

import java.util.ArrayList;
import java.util.List;

/** A layout element with children, placed by their IPos when laid out. */
public class IGroup extends IChild {
    public List<IChild> children = new ArrayList<>();

    public transient GDX.Func1<Object, Object> ownerFunc;
    public transient Runnable onClose;

    @Override
    protected Actor newActor() {
        return new Group();
    }

    /**
     * Makes and applies the actors of the group and its children, then lays them out. A group
     * that is not touchable still lets its children take touches.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (!touchable) actor.setTouchable(Touchable.childrenOnly);
        for (IChild child : children) {
            child.setParent(this);
            child.refresh();
        }
        if (ownerFunc != null) ((Group) ownerFunc.call(this)).addActor(actor);
        layout();
    }

    /**
     * Sizes the group's actor, adds the children's actors to it and places them; child groups
     * lay out their own in refresh.
     */
    public void layout() {
        Group group = (Group) actor;
        group.setSize(iSize.x, iSize.y);
        for (IChild child : children) {
            group.addActor(child.actor);
            child.actor.setSize(child.iSize.x, child.iSize.y);
            child.pos.getTarget = name -> name.isEmpty() ? group : findActor(name);
            child.actor.setPosition(child.pos.getAbsoluteX(), child.pos.getAbsoluteY(), child.pos.align.value);
        }
    }

    public void setOwnerFunc(GDX.Func1<Object, Object> ownerFunc) {
        this.ownerFunc = ownerFunc;
    }

    public void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

    /** Runs the close hook of the whole layout. */
    public void close() {
        if (parent != null) parent.close();
        else if (onClose != null) onClose.run();
    }

    /** The descendant of that name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends IChild> T findIChild(String name) {
        for (IChild child : children) {
            if (child.name.equals(name)) return (T) child;
            if (child instanceof IGroup) {
                IChild found = ((IGroup) child).findIChild(name);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    public <T extends IChild> T findChildData(String name, Class<T> type) {
        return type.cast(findIChild(name));
    }

    @SuppressWarnings("unchecked")
    public <T extends Actor> T findActor(String name) {
        IChild child = findIChild(name);
        return child == null ? null : (T) child.actor;
    }

    public <T extends Actor> T findActor(String name, Class<T> type) {
        return type.cast(findActor(name));
    }

    /** The direct child of that name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends IChild> T getChildOfType(String name, Class<T> type) {
        for (IChild child : children)
            if (child.name.equals(name)) return type.cast(child);
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Actor> T getChild(String name) {
        return (T) getChildOfType(name, IChild.class).actor;
    }

    public IGroup getGroup(String name) {
        return getChildOfType(name, IGroup.class);
    }
}
