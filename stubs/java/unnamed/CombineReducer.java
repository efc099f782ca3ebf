// Stand-in for a combine reducing lambda.
package unnamed;

public interface CombineReducer {
}
