/*
 * Sets up the game's assets: loadAssets builds the asset registry from game data, then loads the
 * packs "First", "Default" and "Objects" by the names createGameData registers, and createGameData
 * writes that pack list as JSON to the given path before returning it.
 */
package app.gameservices;

import CalmeVo.AssetLoading.AssetNode;
import CalmeVo.AssetLoading.GameData;
import CalmeVo.Assets;
import CalmeVo.GDX;
import CalmeVo.GDXGame;
import CalmeVo.Json;

import app.game.GameApplication;

public class GameMain extends GDXGame {

	@Override public void loadAssets() {
		new Assets(loadGameData(false, false));
		Assets.loadPacks(GameApplication::new, "First", "Default", "Objects");
	}
	
	@Override
	public GameData createGameData(String path, boolean devMode) {
		GameData g = new GameData(devMode);
		g.addPack("First", "First/");
		g.addPack("Default", "Default/");
		g.addFolderPack("Objects", true, AssetNode.Kind.None, GDX.resolvePath("Objects/"), "");
		GDX.writeFile(path, Json.toJson(g));
			
		return g;
	}
}
