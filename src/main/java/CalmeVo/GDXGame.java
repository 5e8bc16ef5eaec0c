package CalmeVo;

import CalmeVo.AssetLoading.GameData;
import CalmeVo.Screens.BaseScreen;

import h.a.a.d_2;
import h.a.a.i_2;

public class GDXGame extends d_2
{
    public Scene createScene()
    {
        return new Scene(720, 1280);
    }

    public void loadAssets()
    {
        // This always takes the desktop path, so gameAssets.txt is regenerated and overwritten on
        // every start.
        new Assets(loadGameData(true, false));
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
            if (gameData != null)
                return gameData;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Any exception or null result yields an empty GameData, so callers never get null.
        return new GameData();
    }

    public GameData createGameData(String dataFile, boolean isServer)
    {
        GameData dt = new GameData(isServer);
        dt.addPackage("First", "First/");
        GDX.writeFile(dataFile, Json.toJson(dt));
        return dt;
    }

    @Override
    public void a()
    {
        Scene.pause();
    }

    @Override
    public void d(int width, int height)
    {
        Scene.resize(width, height);
    }

    @Override
    public void e()
    {
        new GDX();
        createScene().init(BaseScreen::create);
        loadAssets();
    }

    @Override
    public void f()
    {
        // Update runs before the clear and render in each frame.
        Scene.update();
        // GL_COLOR_BUFFER_BIT
        i_2.f.j0(16384);
        Scene.render();
    }
}
