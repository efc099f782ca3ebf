package unnamed;

import java.util.regex.Pattern;

/** Channel names that setting the first PIN locks at once: adult channels. */
public final class ChannelPatterns {
    /**
     * Matching ignores case, and the escaped plus makes "18+" literal, so "ADULT", "xXx" and "18+"
     * all match.
     */
    public static final CompiledRegex pattern = new CompiledRegex(Pattern.compile("adult|xxx|18\\+", Pattern.CASE_INSENSITIVE));
}
