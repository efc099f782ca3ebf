/*
 * A shared singleton of StateHolderBase that adds no members.
 */
package unnamed;

public final class EmptyStateHolder extends StateHolderBase {
    public static final EmptyStateHolder instance = new EmptyStateHolder();
}
