// Stand-in for OkHttp's Response as Retrofit's call callback receives it.
package unnamed;

public class RawResponse {
}
