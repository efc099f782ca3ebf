/*
 * Holds the app's eight text styles. Each one comes from TextStyleSpec's no-argument constructor
 * when an AppTypography is built, so two instances never share style objects.
 */
package unnamed;

/** The app's text styles. */
public final class AppTypography {
    public final TextStyleSpec headline = new TextStyleSpec();
    public final TextStyleSpec title = new TextStyleSpec();
    public final TextStyleSpec body = new TextStyleSpec();
    public final TextStyleSpec caption = new TextStyleSpec();
    public final TextStyleSpec titleMedium = new TextStyleSpec();
    public final TextStyleSpec bodySmall = new TextStyleSpec();
    public final TextStyleSpec labelMedium = new TextStyleSpec();
    public final TextStyleSpec labelSmall = new TextStyleSpec();
}
