// Stand-in name for the Kotlin stdlib's isBlank, handing on to StringsKt.
package unnamed;

public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
