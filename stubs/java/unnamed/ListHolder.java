// Stand-in for Media3's Player as far as subtitles go: listeners told the current cues.
package unnamed;

public interface ListHolder {
    void addCueListener(UnaryCallback listener);

    void removeCueListener(UnaryCallback listener);
}
