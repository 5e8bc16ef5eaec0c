/*
 * Builds the lists of game files that Assets loads. Each pack is made by walking one internal
 * folder and turning each matching file into a node, named by its file name without extension,
 * with its path as url. Packs are kept under their names in the order they were added.
 */
package CalmeVo.AssetLoading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The packs of game files, each with the files of its folder; stored as gameAssets.txt. */
public class GameData {
    public static class Pack {
        public String folder;
        public List<AssetNode> nodes = new ArrayList<>();
    }

    public boolean server;
    /**
     * Insertion order is kept, so packs are listed as added, and adding under an existing name
     * replaces that pack.
     */
    public Map<String, Pack> packs = new LinkedHashMap<>();

    public GameData() {
    }

    public GameData(boolean server) {
        this.server = server;
    }

    public void addPackage(String name, String folder) {
        addPack(name, folder);
    }

    public void addPack(String name, String folder) {
        // An empty ext matches every file, since every name ends with the empty string, and
        // sub-folders are skipped.
        addFolderPack(name, false, null, folder, "");
    }

    /** A pack of the folder's files that end in ext, from its sub-folders too if recursive. */
    public void addFolderPack(String name, boolean recursive, AssetNode.Kind kind, String folder, String ext) {
        Pack pack = new Pack();
        pack.folder = folder;
        addFiles(pack, Gdx.files.internal(folder), recursive, kind, ext);
        packs.put(name, pack);
    }

    private void addFiles(Pack pack, FileHandle folder, boolean recursive, AssetNode.Kind kind, String ext) {
        for (FileHandle file : folder.list()) {
            if (file.isDirectory()) {
                if (recursive) addFiles(pack, file, true, kind, ext);
            } else if (file.name().endsWith(ext)) {
                AssetNode node = new AssetNode();
                node.name = file.nameWithoutExtension();
                node.url = file.path();
                node.kind = kind;
                pack.nodes.add(node);
            }
        }
    }
}
