/*
 * Loads the packs that a GameData lists and keeps the results in two static maps: nodes holds
 * every file by name, and loaded holds the object made for each file whose type it knows. The
 * constructor must run first, since loadPacks reads data. Loading is synchronous, so done runs
 * once every file of every named pack is in memory. The getters look names up in loaded and cast
 * to the type the caller expects.
 */
package CalmeVo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import CalmeVo.AssetLoading.AssetNode;
import CalmeVo.AssetLoading.GameData;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the packs that GameData lists, by file type: images as regions, particle effects,
 * sounds and fonts; other files (layouts, texts) are only registered by name.
 */
public class Assets
{
    public static GameData data;
    public static Map<String, AssetNode> nodes = new HashMap<>();
    public static Map<String, Object> loaded = new HashMap<>();

    public Assets(GameData data)
    {
        Assets.data = data;
    }

    public static void loadPackage(Runnable done, String... names)
    {
        loadPacks(done, names);
    }

    /**
     * Loads those packs, then runs done.
     */
    public static void loadPacks(Runnable done, String... names)
    {
        // Each name must be a key of data.packs.
        for (String name : names)
            for (AssetNode node : data.packs.get(name).nodes)
                load(node);
        done.run();
    }

    private static void load(AssetNode node)
    {
        // Every node is registered, even one with a kind or an unknown type, so layouts and texts
        // can still be found by getAsset. A later file of the same name replaces an earlier one.
        nodes.put(node.name, node);
        if (node.kind != null) return;
        FileHandle file = Gdx.files.internal(node.url);
        switch (file.extension())
        {
            case "png":
                loaded.put(node.name, new TextureRegion(new Texture(file)));
                break;
            case "wav":
                loaded.put(node.name, Gdx.audio.newSound(file));
                break;
            case "p":
                ParticleEffect effect = new ParticleEffect();
                // The effect's images are looked up in the effect file's own folder.
                effect.load(file, file.parent());
                loaded.put(node.name, new ParticleEffect(effect));
                break;
            case "ttf":
                FreeTypeFontGenerator.FreeTypeFontParameter font = new FreeTypeFontGenerator.FreeTypeFontParameter();
                // Fonts are made at 48 pixels, and incremental makes glyphs as text needs them
                // rather than all up front.
                font.size = 48;
                font.incremental = true;
                loaded.put(node.name, new FreeTypeFontGenerator(file).generateFont(font));
                break;
            default:
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String name)
    {
        // The cast is unchecked, so a name of another type fails with ClassCastException where the
        // result is assigned; a name that was not loaded gives null.
        return (T) loaded.get(name);
    }

    public static AssetNode getAsset(String name)
    {
        return nodes.get(name);
    }

    public static TextureRegion getRegion(String name)
    {
        return get(name);
    }

    public static TextureRegion getTexture(String name)
    {
        return getRegion(name);
    }

    public static TextureRegion texture(String name)
    {
        return getRegion(name);
    }

    public static ParticleEffect getParticleEffect(String name)
    {
        return get(name);
    }

    public static ParticleEffect particleEffect(String name)
    {
        return getParticleEffect(name);
    }
}
