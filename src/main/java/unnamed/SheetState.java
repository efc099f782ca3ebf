/*
 * Lists three sheet states: hidden, expanded and partially expanded.
 */
package unnamed;

public enum SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
