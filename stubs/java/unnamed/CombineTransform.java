// Stand-in for a combine transform lambda.
package unnamed;

public interface CombineTransform {
}
