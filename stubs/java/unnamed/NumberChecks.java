// Stand-in name for the Kotlin stdlib's check inside String.toDoubleOrNull (ScreenFloatValueRegEx), handing on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberChecks {
    public static boolean isNumeric(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
