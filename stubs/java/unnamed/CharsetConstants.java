// Stand-in name for the Kotlin stdlib's Charsets, handing on to it.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConstants {
    public static final Charset UTF_8 = Charsets.UTF_8;
}
