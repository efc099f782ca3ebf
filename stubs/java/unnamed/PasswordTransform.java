// Stand-in for Compose UI's PasswordVisualTransformation: a dot for each character.
package unnamed;

public final class PasswordTransform extends TextTransform {
    @Override
    public String filter(String text) {
        return "\u2022".repeat(text.length());
    }
}
