// Stand-in for a Compose task run once per frame.
package unnamed;

public interface FrameTask {
    void onFrame();
}
