// Stand-in for Compose UI's Density (dp to px).
package unnamed;

public interface DensityScale {
    float dpToPx(float dp);
}
