/*
 * Builds the actors for layouts and screens. Layout data is read once per name from the file
 * Assets registered under it, then cached; loadGroup copies the cached data and makes its actors,
 * so the cache stays untouched. The image helpers size an Image, place it by an alignment point
 * and add it to a parent. The click helpers attach a listener that runs on a tap.
 */
package CalmeVo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.IChild.IJson;
import CalmeVo.GUIData.IGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the layouts' actors, images, groups and click handlers.
 */
public class UI
{
    /**
     * The font that labels draw with.
     */
    public static String fontName = "font";
    public static TextureRegion emptyTexture;
    private static final Map<String, IChild> layouts = new HashMap<>();

    static
    {
        // One white pixel, stretched and tinted by the actor's colour, gives any flat colour.
        Pixmap white = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        white.setColor(Color.WHITE);
        white.fill();
        emptyTexture = new TextureRegion(new Texture(white));
        // Set in the static block, so IJson.getIChild is in place as soon as UI is loaded.
        IJson.getIChild = UI::getData;
    }

    /**
     * The layout of that name, as read; copy it before use.
     */
    public static IChild getData(String name)
    {
        // The name must be registered in Assets by a loaded pack. The parsed layout is cached, so
        // its file is read only once.
        return layouts.computeIfAbsent(name, n -> IJson.parseObject(GDX.readText(Assets.getAsset(n).url)));
    }

    public static IGroup loadGroup(String name)
    {
        // create works on a copy, so the cached layout keeps no actors.
        return (IGroup) getData(name).create();
    }

    public static Group newGroup(float width, float height)
    {
        Group group = new Group();
        group.setSize(width, height);
        return group;
    }

    /**
     * A plain image of that colour over the whole stage.
     */
    public static Image newImage(Color colour, Group parent)
    {
        // Stretched over the whole stage from its bottom left.
        Image image = createActor(emptyTexture, 0, 0, Align.bottomLeft, Scene.width, Scene.height, parent);
        image.setColor(colour);
        return image;
    }

    public static Image newImage(TextureRegion region, float x, float y, int align, Group parent)
    {
        // Sized to the region's own pixels.
        return createActor(region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static Image createActor(TextureRegion region, float x, float y, int align, float width, float height, Group parent)
    {
        Image image = new Image();
        image.setDrawable(toDrawable(region));
        place(image, x, y, align, width, height, parent);
        return image;
    }

    public static void place(Actor actor, float x, float y, int align, float width, float height, Group parent)
    {
        actor.setSize(width, height);
        // x and y are the point that align names. With align center, x 100, y 50 and a size of 40
        // by 20, the actor's bottom left goes to 80, 40.
        actor.setPosition(x, y, align);
        parent.addActor(actor);
    }

    /**
     * A tap on the actor runs r.
     */
    public static void addClick(Actor actor, Runnable r)
    {
        actor.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                r.run();
            }
        });
    }

    public static void addClickListener(Actor actor, Runnable r)
    {
        addClick(actor, r);
    }

    public static void onClick(Actor actor, Runnable r)
    {
        addClick(actor, r);
    }

    /**
     * Puts the actor back in the parent, order and listeners that it has now, unless it was
     * removed in the meantime.
     */
    public static Runnable createRemover(Actor actor)
    {
        // Parent, z-index and listeners are taken now, when the remover is made, not when it runs.
        Group parent = actor.getParent();
        int index = actor.getZIndex();
        // Copied, so listeners added or removed later don't change what is restored.
        Array<EventListener> listeners = new Array<>(actor.getListeners());
        return () ->
        {
            // Does nothing once the actor has no parent; otherwise the actor goes back into the
            // captured parent at the captured index.
            if (!actor.hasParent()) return;
            parent.addActorAt(index, actor);
            // Clearing first drops listeners added since, and none is added twice.
            actor.clearListeners();
            for (EventListener listener : listeners) actor.addListener(listener);
        };
    }

    public static Drawable toDrawable(TextureRegion region)
    {
        // A null region gives a null drawable, so the image draws nothing.
        return region == null ? null : new TextureRegionDrawable(region);
    }

    public static Drawable toRegion(TextureRegion region)
    {
        return toDrawable(region);
    }

    public static Drawable regionDrawable(TextureRegion region)
    {
        return toDrawable(region);
    }

    public static Drawable textureDrawable(TextureRegion region)
    {
        return toDrawable(region);
    }

    public static void setImage(Image image, TextureRegion region)
    {
        image.setDrawable(toDrawable(region));
    }
}
