// Stand-in for Coil's Uri: the model a network fetcher loads.
package unnamed;

public final class FetchModel {
    public final String url;

    public FetchModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
