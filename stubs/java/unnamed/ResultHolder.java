// Stand-in for the Kotlin stdlib's MatchResult over a java.util.regex match.
package unnamed;

import java.util.regex.MatchResult;

public final class ResultHolder {
    private final MatchResult match;

    ResultHolder(MatchResult match) {
        this.match = match;
    }

    public GroupList groupValues() {
        return new GroupList(match);
    }
}
