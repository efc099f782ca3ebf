/*
 * Keeps parental-control settings in the private SharedPreferences file "parental": a salted
 * SHA-256 hash of the PIN, one global set of locked channel ids under "locked_channels", and one
 * string set per ChannelType under "locked_<type>". buildState reads all of these into a
 * ParentalState, which is published through the shared StateHolder. Every mutator first writes the
 * preferences with apply() and then publishes either a rebuilt state or a copy of the current one.
 * The unlocked flag exists only in memory: setPin and a matching verifyPin set it, relock and
 * disable clear it, and the other mutators keep its current value. LockRepository is given the
 * same StateHolder instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ParentalControls {

    public final SharedPreferences prefs;
    public final StateHolder state;

    public final LockRepository repository;

    public ParentalControls(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("parental", 0);
        // prefs must be assigned before this line because buildState reads it. The first state
        // published is always locked.
        state = CoroutineUtils.createState(buildState(false));
        repository = new LockRepository(state);
    }

    /**
     * Builds the preference key for one channel type's set. Locale.ROOT keeps the key independent
     * of the device locale, so a constant FOO always maps to "locked_foo".
     */
    public static String channelKey(ChannelType channel) {
        String name = channel.name().toLowerCase(Locale.ROOT);
        name.getClass();
        return "locked_" + name;
    }

    /**
     * Takes a full snapshot of the preferences. hasPin is true when any pin_hash is stored. Each
     * ChannelType maps to its own stored set, or to an empty set when none is stored. The global
     * locked set is read the same way. The unlocked flag is never stored, so the caller supplies
     * it.
     */
    public final ParentalState buildState(boolean unlocked) {
        SharedPreferences prefs = this.prefs;
        boolean hasPin = prefs.getString("pin_hash", null) != null;
        EntryList entries = ChannelType.entries;
        int capacity;
        // The map is sized with mapCapacity of the entry count, using 10 when that count can't be
        // read, and is never below 16. LinkedHashMap keeps ChannelType declaration order.
        Map map = new LinkedHashMap(
                (capacity = MapCapacities.mapCapacity(IterableUtils.sizeOrDefault(entries, 10))) < 16
                        ? 16
                        : capacity);
        EnumEntriesIterator iterator = new EnumEntriesIterator(0, entries);
        Set channels;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // This resets on every pass so that a missing key defaults to the empty set and not to
            // the previous type's set. After the loop it also serves as the default for the global
            // set.
            channels = EmptySets.INSTANCE;
            if (!hasNext) {
                break;
            }
            Object key = iterator.next();
            Set<String> stringSet = prefs.getStringSet(

                    channelKey((ChannelType) key), channels

            );
            if (stringSet != null)
                channels = stringSet;
            map.put(key, CollectionUtils.toSet((Iterable) channels));
        }
        Set<String> stringSet = prefs.getStringSet(
                "locked_channels", channels
        );
        Set lockedChannels = CollectionUtils.toSet((Iterable) (stringSet != null ? stringSet : channels));
        return new ParentalState(hasPin, map, lockedChannels, unlocked);
    }

    /**
     * Only the in-memory flag changes. When the state is already locked, nothing is published, so
     * observers get no redundant update.
     */
    public final void relock() {
        StateHolder state = this.state;
        if (((ParentalState) state.getValue()).unlocked) {
            state.updateState(null, ParentalState.copy(((ParentalState) state.getValue()), false));
        }
    }

    /**
     * Adds one id to, or removes one id from, the global locked set, then rebuilds the state while
     * keeping the current unlocked flag. apply() updates the in-memory preferences at once, so the
     * buildState call that follows already sees the new set.
     */
    public final void setChannelLocked(String channel, boolean locked) {
        SharedPreferences prefs = this.prefs;
        Set channels = EmptySets.INSTANCE;
        Set<String> stringSet = prefs.getStringSet("locked_channels", channels);
        if (stringSet != null)
            channels = stringSet;
        prefs.edit().putStringSet("locked_channels",
                locked ? SetOps.plus(channels, channel) : SetOps.minus(channels, channel)).apply();
        StateHolder state = this.state;
        state.updateState(null, buildState(((ParentalState) state.getValue()).unlocked));
    }

    /**
     * Adds or removes a batch of ids in one channel type's set, then republishes. With add, the
     * result keeps the current order, appends new ids and collapses duplicates. Without add, every
     * current entry found in the batch is dropped. For example, current {a,b,c} with removal of
     * [b,b] gives {a,c}.
     */
    public final void updateLockedSet(ChannelType channel, Collection collection, boolean add) {
        channel.getClass();
        String key = channelKey(channel);
        SharedPreferences prefs = this.prefs;
        Set current = EmptySets.INSTANCE;
        Set<String> stringSet = prefs.getStringSet(key, current);
        if (stringSet != null)
            current = stringSet;
        Set newSet;
        Iterable iterable = (Iterable) collection;
        if (add) {
            int size;
            Number number;
            if (iterable instanceof Collection) {
                number = ((Collection) iterable).size();
            } else {
                number = null;
            }
            if (number != null) {
                int intValue = number.intValue();
                // The set is presized for both sizes together. For example, 3 current ids plus 2
                // incoming gives mapCapacity(5). An iterable without a known size falls back to
                // twice the current size.
                size = current.size() + intValue;
            } else {
                size = current.size() * 2;
            }
            int capacity = MapCapacities.mapCapacity(size);
            LinkedHashSet merged = new LinkedHashSet(capacity);
            newSet = merged;
            merged.addAll((Collection) current);
            MutableCollectionUtils.addAll(iterable, merged);
        } else {
            Iterable values = (Iterable) CollectionUtils.toSet(iterable);
            Collection valueCollection;
            if (values instanceof Collection) {
                valueCollection = (Collection) values;
            } else {
                valueCollection = CollectionUtils.toList(values);
            }
            // An empty removal batch just stores a copy of the current set.
            if (valueCollection.isEmpty()) {
                newSet = CollectionUtils.toSet((Iterable) current);
            } else {
                LinkedHashSet merged;
                // A Set can be probed with contains, so current items are filtered one by one. Any
                // other collection goes through removeAll on a copy.
                if (valueCollection instanceof Set) {
                    Iterable currentItems = (Iterable) current;
                    merged = new LinkedHashSet();
                    for (Object item : currentItems) {
                        if (!((Set) valueCollection).contains(item)) {
                            merged.add(item);
                        }
                    }
                } else {
                    merged = new LinkedHashSet((Collection) current);
                    merged.removeAll(valueCollection);
                }
                newSet = merged;
            }
        }
        prefs.edit().putStringSet(channelKey(channel), newSet).apply();
        StateHolder state = this.state;
        state.updateState(null, buildState(((ParentalState) state.getValue()).unlocked));
    }

    /**
     * Stores a fresh 16-byte random salt and the hash of that salt with the PIN, replacing any
     * earlier pair. It then publishes the state as unlocked, so the user who just set the PIN
     * isn't locked out.
     */
    public final void setPin(String pin) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // Flag 2 is Base64.NO_WRAP, so the stored salt contains no line breaks. The same text is
        // later read back as the hashing salt.
        String saltText = Base64.encodeToString(salt, 2);
        SharedPreferences.Editor editor = prefs.edit().putString("pin_salt", saltText);
        saltText.getClass();
        // Salt and hash go through one editor and one apply(), so they are written together.
        editor.putString("pin_hash", hashPin(saltText, pin)).apply();
        // This runs after apply(), so the rebuilt state already reports hasPin as true.
        ParentalState newState = buildState(true);
        StateHolder state = this.state;
        state.getClass();
        state.updateState(null, newState);
    }

    /**
     * Recomputes the hash with the stored salt and compares it with the stored hash. With no salt
     * stored (no PIN set), the result is false. Only a match changes state, and it flips nothing
     * but the unlocked flag.
     */
    public final boolean verifyPin(String pin) {
        SharedPreferences prefs = this.prefs;
        String salt = prefs.getString("pin_salt", null);
        boolean matches
                = salt == null ? false : hashPin(salt, pin).equals(prefs.getString("pin_hash", null));
        if (matches) {
            StateHolder state = this.state;
            state.updateState(null, ParentalState.copy(((ParentalState) state.getValue()), true));
        }
        return matches;
    }

    /**
     * Turns parental control off: the PIN and every lock are removed, and the state is published without an unlock.
     */
    public final void disable() {
        SharedPreferences.Editor editor = prefs.edit().remove("pin_hash").remove("pin_salt").remove("locked_channels");
        // The keys are built with channelKey, so each per-type set that buildState reads is
        // removed.
        for (Object type : ChannelType.entries) {
            editor.remove(channelKey((ChannelType) type));
        }
        editor.apply();
        // This runs after apply(), so the rebuilt state has no PIN and only empty sets.
        state.updateState(null, buildState(false));
    }

    /**
     * Returns the hex digest of SHA-256 over the UTF-8 bytes of salt, ":" and pin. Any throwable,
     * including the checked NoSuchAlgorithmException, leaves through rethrow without a wrapper.
     */
    public static String hashPin(String salt, String pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = StringConcat.concat(salt, ":", pin).getBytes(CharsetConstants.UTF_8);
            bytes.getClass();
            byte[] hash = digest.digest(bytes);
            hash.getClass();
            return ArrayUtils.joinToString(hash, "", new HexByteTransform(13), 30);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
