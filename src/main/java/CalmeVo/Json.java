/*
 * Wraps a libGDX Json whose object reading picks the class from a class field. That field holds
 * either a short tag registered in the constructor or a full class name. The object is then built,
 * filled and returned through two hooks that subclasses can override. The static helpers make a
 * fresh plain Json on each call, so the hooks only apply when an instance's readValue is used.
 */
package CalmeVo;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import CalmeVo.GUIData.IChild.IChild;
import CalmeVo.GUIData.IChild.IPos;
import CalmeVo.GUIData.IGroup;
import CalmeVo.GUIData.ILabel;
import CalmeVo.GUIData.ITable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes objects as JSON through libGDX's Json. Each object read is first offered to
 * createObject (the object about to be filled) and, once filled, to resolveObject.
 */
public class Json
{
    private final com.badlogic.gdx.utils.Json json = new com.badlogic.gdx.utils.Json()
    {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T readValue(Class<T> type, Class elementType, JsonValue data)
        {
            // Arrays, numbers, strings and null take the library's normal path.
            if (data == null || !data.isObject()) return super.readValue(type, elementType, data);
            String name = data.getString("class", null);
            // With no class field the declared type is used; getClass turns a registered tag into
            // its class.
            Class actual = name == null ? type : getClass(name);
            if (actual == null) actual = Reflect.forName(name);
            // Untyped, map and collection targets are left to the library, which knows how to fill
            // them.
            if (actual == null || actual == Object.class || Map.class.isAssignableFrom(actual)
                    || Iterable.class.isAssignableFrom(actual))
                return super.readValue(type, elementType, data);
            Object current = newInstance(actual);
            // Fields are read into whatever createObject returns, and resolveObject gets both the
            // fresh instance and the filled one. For example, {"class":"Label","text":"Hi"}
            // resolves the tag to ILabel, makes one, fills text and returns it.
            Object object = createObject(current, data);
            readFields(object, data);
            return (T) resolveObject(current, object);
        }

        @Override
        protected Object newInstance(Class type)
        {
            // Interface types can't be instantiated, so Map and List get ordered concrete types.
            if (type == Map.class) return new LinkedHashMap<>();
            if (type == List.class) return new ArrayList<>();
            return super.newInstance(type);
        }
    };

    public Json()
    {
        // Writing uses these tags too, so an object written by toJson and read back by fromJson
        // keeps its classes.
        json.addClassTag("Child", IChild.class);
        json.addClassTag("Group", IGroup.class);
        json.addClassTag("Label", ILabel.class);
        json.addClassTag("Table", ITable.class);
        json.addClassTag("Value", IPos.Value.class);
        json.addClassTag("Ratio", IPos.Ratio.class);
        json.addClassTag("Target", IPos.Target.class);
    }

    public static <T> T fromJson(Class<T> type, String text)
    {
        return new Json().readValue(type, null, parse(text));
    }

    public static String toJson(Object object)
    {
        return new Json().json.toJson(object);
    }

    public static JsonValue parse(String text)
    {
        return new JsonReader().parse(text);
    }

    public <T> T readValue(Class<T> type, Class elementType, JsonValue value)
    {
        return json.readValue(type, elementType, value);
    }

    /**
     * The object that the parsed value fills; by default the new one.
     */
    public Object createObject(Object object, JsonValue jsonValue)
    {
        return object;
    }

    /**
     * The object that reading gives; by default the parsed one.
     */
    public Object resolveObject(Object object, Object jsonObject)
    {
        return jsonObject;
    }
}
