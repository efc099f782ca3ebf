// Stand-in name for Okio's InputStream.source(), handing on to it.
package unnamed;

public final class IoStreams {
    public static okio.Source source(java.io.InputStream stream) {
        return okio.Okio.source(stream);
    }
}
