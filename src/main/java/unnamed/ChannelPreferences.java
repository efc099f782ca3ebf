/*
 * Stores favorite channels, recent channels and watch progress in one preference data store looked
 * up for the application context. Three readers are built, each over its own data() flow of that
 * store. parseChannelList turns stored text into ChannelEntry objects, and writeEntry sends an
 * update through the same store using coroutine suspension conventions.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class ChannelPreferences {
    /**
     * Preference keys, created once when the class loads.
     */
    public static final PreferenceKey favoriteChannelsKey;
    public static final PreferenceKey recentChannelsKey;
    public static final PreferenceKey watchProgressKey;
    public final DataStore dataStore;
    public final PreferenceFlow favoritesStore;
    public final PreferenceFlow recentStore;
    public final WatchProgressStore watchProgressRepo;

    static {
        favoriteChannelsKey = new PreferenceKey("favorite_channels");
        recentChannelsKey = new PreferenceKey("recent_channels");
        watchProgressKey = new PreferenceKey("watch_progress");
    }

    public ChannelPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        // getClass throws NullPointerException here if no application context was returned.
        applicationContext.getClass();
        this.dataStore = DataStoreDelegate.delegate.getValue(applicationContext, DataStoreDelegate.properties[0]);
        FlowSource favoritesData = this.dataStore.data();
        // The second argument, 0 here and 1 for the recent store, is the only difference between
        // the two PreferenceFlow readers.
        this.favoritesStore = new PreferenceFlow(favoritesData, 0);
        FlowSource recentData = this.dataStore.data();
        this.recentStore = new PreferenceFlow(recentData, 1);
        FlowSource progressData = this.dataStore.data();
        // Receives this object as well as its own data flow.
        this.watchProgressRepo = new WatchProgressStore(11, progressData, this);
    }

    public static ArrayList parseChannelList(String channelListStr) {
        Iterable iterable;
        Iterable lines;
        // A null string skips splitting and yields an empty list.
        if (channelListStr != null) {
            lines = StringUtils.split(new String[]{"\n"}, channelListStr);
        } else {
            lines = null;
        }
        if (lines == null) {
            iterable = EmptyLists.EMPTY;
        } else {
            iterable = lines;
        }
        ArrayList channelList = new ArrayList();
        for (String line : (Iterable<String>) iterable) {
            // A line is kept only if it splits into exactly three parts whose second and third
            // parse as longs. "News|100|200" gives a ChannelEntry named News with range 100 to
            // 200, while "News|100" or "News|x|200" adds nothing.
            List parts = StringUtils.split(line, new char[]{'|'}, 6);
            ChannelEntry entry;
            if (parts.size() == 3) {
                Long startOrNull = StringUtils.toLongOrNull((String) parts.get(1));
                if (startOrNull != null) {
                    long start = startOrNull;
                    Long endOrNull = StringUtils.toLongOrNull((String) parts.get(2));
                    if (endOrNull != null) {
                        long end = endOrNull;
                        Object name = parts.get(0);
                        TimeRange range = new TimeRange(start, end, false);
                        entry = new ChannelEntry(name, range);
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }
            } else {
                entry = null;
            }
            if (entry != null) {
                channelList.add(entry);
            }
        }
        return channelList;
    }

    public final Object writeEntry(String progress, BaseContinuation continuation) {
        WriteRequest request = new WriteRequest(1, progress, null);
        UpdateBlock edit = new UpdateBlock(request, null, 2);
        Object result = this.dataStore.updateData(edit, continuation);
        // Passes the suspension marker up so the calling coroutine suspends; Unit means the update
        // finished without suspending.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
