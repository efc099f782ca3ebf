// Stand-in for Kotlin's Regex: the compiled java.util.regex pattern it holds.
package unnamed;

import java.util.regex.Pattern;

public final class CompiledRegex {
    public final Pattern regex;

    public CompiledRegex(Pattern regex) {
        this.regex = regex;
    }
}
