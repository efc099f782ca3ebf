package unnamed;

/** The lock list of one content type's items. */
public final class CategoryEditor implements LockEditor {
    /**
     * The content type whose items this list locks; CategoryToggle reads it.
     */
    public final ChannelType category;

    public CategoryEditor(ChannelType category) {
        this.category = category;
    }
}
