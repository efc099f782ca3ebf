// Stand-in for a combine mapping lambda.
package unnamed;

public interface CombineMapper {
}
