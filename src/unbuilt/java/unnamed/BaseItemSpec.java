/*
 * An abstract subclass of BaseSpec that adds no members of its own.
 */
package unnamed;

public abstract class BaseItemSpec extends BaseSpec {
}
