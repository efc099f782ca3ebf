// Stand-in for Retrofit's OkHttpCall: it parses the raw response.
package unnamed;

public interface CommandDispatcher {
    Object parse(RawResponse response) throws Exception;
}
