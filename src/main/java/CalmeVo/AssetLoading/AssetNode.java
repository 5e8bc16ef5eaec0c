package CalmeVo.AssetLoading;

/** A game file: its name, its url and, where it is not loaded by its file type, its kind. */
public class AssetNode {
    public enum Kind {
        /** Registered by name only, not loaded. */
        None
    }

    public String name;
    public String url;
    public Kind kind;
}
