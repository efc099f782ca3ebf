package unnamed;

import java.util.Collections;
import java.util.List;

/** The language tags the app ships strings for; Settings › Language offers these beside the system language. */
public final class AppLocales {
    /**
     * An immutable one-element list; offering another language means adding its tag here.
     */
    public static final List all = Collections.singletonList("en");
}
