/*
 * Builds a screen from the UI layout stored under a key: a copy of that layout becomes the
 * screen's group, its actor becomes main, and show and hide run the group's "show" and "hide"
 * actions. Lookups by name go to the group, and the click helpers attach actions to the actors
 * they find. Showing a screen also reports its name to the SDK.
 */
package CalmeVo.Screens;

import CalmeVo.GMusic;
import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.IGroup;
import CalmeVo.SDK.SDK;
import CalmeVo.UI;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

@SuppressWarnings("WeakerAccess")
public class Screen extends BaseScreen {
    public IGroup iGroup;
    public String name;

    @Override
    public void show() {
        trackScreenView();
        super.show();
    }

    private Object identity(Object o) {
        // Ignores its argument and always returns this screen, so the group's owner function
        // resolves to this screen.
        return this;
    }

    public Object withSelf(Object depth) {
        return identity(depth);
    }

    public Screen(String key) {
        name = key;
        iGroup = (IGroup) UI.getData(key).copy();
        // The owner is set before refresh(), and main is read only after it. The group's actor
        // must be a Group or the cast fails.
        iGroup.setOwnerFunc(this::withSelf);
        iGroup.refresh();

        main = (Group) iGroup.actor;

        // Closing the group hides this screen.
        iGroup.setOnClose(this::hide);
    }

    @Override
    public void showAction() {
        iGroup.runAction("show");
    }

    @Override
    public void hideAction() {
        iGroup.runAction("hide");
    }

    public void runWithPopSound(String name, Runnable action) {
        // The "pop" sound plays before the action on every click.
        runOnActor(name, () -> {
            GMusic.playSound("pop");
            action.run();
        });
    }

    public void runOnActor(String name, Runnable action) {
        UI.addClickListener(findTypedActor(name), action);
    }

    public Actor findActor(String name) {
        return iGroup.findActor(name);
    }

    public <T extends Actor> T findActorOfType(String name, Class<T> clazz) {
        return iGroup.findActor(name, clazz);
    }

    public IChild findChild(String name) {
        return iGroup.findIChild(name);
    }

    public IGroup findGroup(String name) {
        return findChildAs(name);
    }

    public <T extends Actor> T findTypedActor(String name) {
        return iGroup.findActor(name);
    }

    public void trackScreenView() {
        // A screen keyed "menu" is reported as "menu_screen".
        SDK.instance.trackScreen(name + "_screen");
    }

    public <T extends IChild> T findChildAs(String name) {
        return iGroup.findIChild(name);
    }
}
