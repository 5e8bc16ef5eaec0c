/*
 * Connects the libGDX lifecycle to the static Scene. create builds the GDX helper and a 720 by
 * 1280 scene showing BaseScreen, then loads assets. pause, resize and render pass straight through
 * to Scene. Asset loading first gets GameData by writing gameAssets.txt on desktop or reading it
 * elsewhere, and falls back to an empty GameData on failure.
 */
package CalmeVo;

import CalmeVo.AssetLoading.GameData;
import CalmeVo.Screens.BaseScreen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class GDXGame extends ApplicationAdapter
{
    public Scene createScene()
    {
        return new Scene(720, 1280);
    }

    public void loadAssets()
    {
        // isDesktop is passed as literal true, so this path regenerates gameAssets.txt instead of
        // reading it.
        new Assets(loadGameData(true, false));
        // "First" is the package name registered in createGameData. The completion callback here
        // does nothing.
        Assets.loadPackage(() ->
        {

        }, "First");
    }

    public GameData loadGameData(boolean isDesktop, boolean isServer)
    {
        try
        {
            GameData gameData;
            if (isDesktop)
            {
                gameData = createGameData("gameAssets.txt", isServer);
            } else
                gameData = Json.fromJson(GameData.class, GDX.readFile("gameAssets.txt"));
            // A null parse result falls through to the empty GameData below, and so does any
            // caught exception.
            if (gameData != null)
                return gameData;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return new GameData();
    }

    public GameData createGameData(String dataFile, boolean isServer)
    {
        GameData dt = new GameData(isServer);
        dt.addPackage("First", "First/");
        // With the name passed from loadGameData, this writes the same file that the non-desktop
        // branch reads.
        GDX.writeFile(dataFile, Json.toJson(dt));
        return dt;
    }

    @Override
    public void pause()
    {
        Scene.pause();
    }

    @Override
    public void resize(int width, int height)
    {
        Scene.resize(width, height);
    }

    @Override
    public void create()
    {
        new GDX();
        createScene().init(BaseScreen::create);
        loadAssets();
    }

    @Override
    public void render()
    {
        Scene.update();
        // The clear runs after Scene.update and before Scene.render, so each frame is drawn onto
        // an empty color buffer.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Scene.render();
    }
}
