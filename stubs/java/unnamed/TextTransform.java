// Stand-in for Compose UI's VisualTransformation: how a field shows its value.
package unnamed;

public class TextTransform {
    public String filter(String text) {
        return text;
    }
}
