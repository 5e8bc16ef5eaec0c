/*
 * Declares an empty interface with no members, implemented by SDK.
 */
package CalmeVo.SDK;

public interface IZen {
}
