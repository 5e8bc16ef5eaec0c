package CalmeVo;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.IChild.IJson;
import CalmeVo.GUIData.IGroup;
import h.a.a.u.s.m;
import h.a.a.y.a.b_2;
import h.a.a.y.a.e_2;
import h.a.a.y.a.k.d_2;
import h.a.a.y.a.k.g_2;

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
    public static m emptyTexture;
    private static final Map<String, IChild> layouts = new HashMap<>();

    static
    {
        Pixmap white = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        white.setColor(1, 1, 1, 1);
        white.fill();
        emptyTexture = new m(new Texture(white));
        g_2.font = () -> Assets.get(fontName);
        IJson.getIChild = UI::getData;
    }

    /**
     * The layout of that name, as read; copy it before use.
     */
    public static IChild getData(String name)
    {
        return layouts.computeIfAbsent(name, n -> IJson.parseObject(GDX.readText(Assets.getAsset(n).url)));
    }

    public static IGroup loadGroup(String name)
    {
        return (IGroup) getData(name).create();
    }

    public static e_2 newGroup(float width, float height)
    {
        e_2 group = new e_2();
        group.q0(width, height);
        return group;
    }

    /**
     * A plain image of that colour over the whole stage.
     */
    public static d_2 newImage(h.a.a.u.b_2 colour, e_2 parent)
    {
        d_2 image = createActor(emptyTexture, 0, 0, 12, Scene.width, Scene.height, parent);
        image.g0(colour);
        return image;
    }

    public static d_2 newImage(m region, float x, float y, int align, e_2 parent)
    {
        return createActor(region, x, y, align, region.c(), region.b(), parent);
    }

    public static d_2 createActor(m region, float x, float y, int align, float width, float height, e_2 parent)
    {
        d_2 image = new d_2();
        image.C0(toDrawable(region));
        place(image, x, y, align, width, height, parent);
        return image;
    }

    public static void place(b_2 actor, float x, float y, int align, float width, float height, e_2 parent)
    {
        actor.q0(width, height);
        actor.m0(x, y, align);
        parent.A0(actor);
    }

    /**
     * A tap on the actor runs r.
     */
    public static void addClick(b_2 actor, Runnable r)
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

    public static void addClickListener(b_2 actor, Runnable r)
    {
        addClick(actor, r);
    }

    public static void onClick(b_2 actor, Runnable r)
    {
        addClick(actor, r);
    }

    /**
     * Puts the actor back in the parent, order and listeners that it has now, unless it was
     * removed in the meantime.
     */
    public static Runnable createRemover(b_2 actor)
    {
        e_2 parent = actor.D();
        int index = actor.getZIndex();
        Array<EventListener> listeners = new Array<>(actor.getListeners());
        return () ->
        {
            if (!actor.P()) return;
            parent.addActorAt(index, actor);
            actor.p();
            for (EventListener listener : listeners) actor.addListener(listener);
        };
    }

    public static Drawable toDrawable(m region)
    {
        return region == null ? null : new TextureRegionDrawable(region);
    }

    public static Drawable toRegion(m region)
    {
        return toDrawable(region);
    }

    public static Drawable regionDrawable(m region)
    {
        return toDrawable(region);
    }

    public static Drawable textureDrawable(m region)
    {
        return toDrawable(region);
    }

    public static void setImage(d_2 image, m region)
    {
        image.C0(toDrawable(region));
    }
}
