package CalmeVo;

/**
 * Class lookup and deep copies.
 */
public class Reflect
{
    public static Class forName(String name)
    {
        try
        {
            return Class.forName(name);
        } catch (ClassNotFoundException e)
        {
            return null;
        }
    }

    /**
     * The element type of an array class, or null.
     */
    public static Class getElementType(Class type)
    {
        return type.getComponentType();
    }

    /**
     * A deep copy, made by writing the object out and reading it back.
     */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T object)
    {
        return (T) Json.fromJson(object.getClass(), Json.toJson(object));
    }
}
