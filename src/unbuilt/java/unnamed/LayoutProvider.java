package unnamed;

/**
 * Resolves a layout for a request and options, or supplies a default layout.
 */
public interface LayoutProvider {
   ResolvedLayout resolve(LayoutRequest request, LayoutOptions options);

   ResolvedLayout getDefault();
}
