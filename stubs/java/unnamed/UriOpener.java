// Stand-in for Compose UI's UriHandler.
package unnamed;

public interface UriOpener {
    void open(String uri);
}
