/*
 * Reads JSON into objects whose concrete class is named by a "class" field, and lets entries that
 * name a "prefab" begin as a copy of that prefab. The static getIChild lookup must be assigned
 * before any prefab entry is parsed, because both overrides call it.
 */
package CalmeVo.GUIData.IChild;

import CalmeVo.GDX;
import CalmeVo.Json;
import CalmeVo.Reflect;

import com.badlogic.gdx.utils.JsonValue;

public class IJson extends Json{
    public static GDX.Func1<IChild, String> getIChild;

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String str) {
        IJson json = new IJson();
        JsonValue jsonValue = parse(str);
        // The key is read without a default, so a root object without "class" fails here.
        Class t = Reflect.forName(jsonValue.getString("class"));
        return (T) json.readValue(t, Reflect.getElementType(t), jsonValue);
    }

    @Override
    public Object createObject(Object object, JsonValue jsonValue) {
        String prefab = jsonValue.getString("prefab", "");
        if (!prefab.equals("")) {// start from a copy of the referenced prefab
            return Reflect.copy(getIChild.apply(prefab));
        }
        return object;
    }

    @Override
    public Object resolveObject(Object object, Object jsonObject) {
        try {
            String prefab = ((IChild) object).prefab;
            // When the prefabs match, the parsed object is kept; any exception, such as an
            // argument that is not an IChild, also keeps it.
            if (prefab.equals(((IChild) jsonObject).prefab))
                return jsonObject;
            return Reflect.copy(getIChild.apply(prefab));
        } catch (Exception e) {
            return jsonObject;
        }
    }
}
