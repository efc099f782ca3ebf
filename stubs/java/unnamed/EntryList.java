// Stand-in name for the Kotlin stdlib's EnumEntries list (an enum's `entries`), handing on to it.
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

public final class EntryList extends AbstractList<Object> {
    private final List<?> entries;

    public EntryList(Enum[] values) {
        entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
