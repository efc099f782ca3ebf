// Stand-in name for the Kotlin compiler's exhaustive `when` failure, handing on to the stdlib's exception.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ExhaustiveHelpers {
    public static void throwUnreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
