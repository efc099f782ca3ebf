/*
 * Groups unrelated static helpers (text key folding, codec-specific data, clamped subtraction,
 * float packing, triangle area, bit extraction) with two composable functions for parental locks.
 * ParentalLockScreen collects the controller's state and keeps four remembered holders: PIN dialog
 * stage, open lock editor, PIN error text and disable confirmation. It picks one of three layouts
 * from whether locking is enabled and unlocked, and the same holders then decide whether the error
 * caption, PIN dialog, lock list sheet and disable dialog are drawn. ChannelLockList draws the
 * sheet opened through the editor holder. The class is abstract only through copyWith and resolve.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import app.briteto.player.R;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public abstract class CommonUtils {

    /**
     * Builds a comparison key in one pass. Characters that are neither letters nor digits are
     * dropped, three listed code points fold to one shared code point, and two more map to fixed
     * replacements. Every other kept character is lower-cased, so "A-b 1" becomes "ab1".
     */
    public static final String normalizeArabic(String text) {
        // A null text fails here with NullPointerException before any work is done.
        text.getClass();
        StringBuilder key = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                char folded;
                switch (c) {
                    case '\u0622':
                    case '\u0623':
                    case '\u0625':
                        folded = '\u0627';
                        break;
                    default:
                        folded = c == '\u0629' ? '\u0647' : c == '\u0649' ? '\u064a' : Character.toLowerCase(c);
                        break;
                }
                key.append(folded);
            }
        }
        return key.toString();
    }
    /**
     * Stores each byte array from data under "csd-0", "csd-1" and so on, in list order, so an
     * entry's index decides which key it fills. Every element must be a byte[] or the cast throws
     * ClassCastException. ByteBuffer.wrap shares the array instead of copying it, so later writes
     * to the array show through the format.
     */
    public static void setCodecSpecificData(MediaFormat format, List data) {

        for (int i = 0; i < data.size(); ++i) {

            String key = "csd-" + i;
            byte[] csd = (byte[]) data.get(i);
            ByteBuffer buffer = ByteBuffer.wrap(csd);
            format.setByteBuffer(key, buffer);

        }

    }
    /**
     * Returns value minus amount, floored at zero: (5, 8) gives 0 and (9, 4) gives 5.
     * Integer.MAX_VALUE is returned untouched, so it keeps acting as an unbounded value.
     */
    public static final int subtractClamped(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int difference = value - amount;
        return difference < 0 ? 0 : difference;
    }

    public static final void ChannelLockList(List list, Set set, UnaryCallback callback, Action trigger, UiComposer composer, int value) {
        composer.startRestartGroup(-1222066626);
        // Each tracked parameter adds two bits merged with the caller's value. The higher bit
        // means the composer saw a changed instance and the lower bit means it did not: 4 or 2 for
        // list, 0x20 or 0x10 for set, 0x100 or 0x80 for callback.
        int observedFlags = value | (composer.changedInstance(list) ? 4 : 2) | (composer.changedInstance(set) ? 0x20 : 0x10) | (composer.changedInstance(callback) ? 0x100 : 0x80);
        // The second argument is false only when (flags & 0x493) equals 0x492, that is bit 0 is
        // clear and every "unchanged" bit in the mask is set. Any change makes the body run;
        // otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(observedFlags & 1, (observedFlags & 0x493) != 1170)) {
            long color = AppColors.surfaceDark;
            BottomSheets.sheet(trigger, null, null, 0.0F, false, null, color, 0L, 0L, null, null, null,
                    ComposableLambdas.composableLambda(1855712416, new LockListContent(list, callback, set, 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a block holding this call's own arguments, so the same call can be
        // repeated later.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LockListRestart(list, set, callback, trigger, value, 4);
        }
    }

    /**
     * mapper turns a ChannelType into its ChannelEntry list. nameMapper turns a channel id into a
     * HostTypeOption, or null when the id cannot be resolved.
     */
    public static final void ParentalLockScreen(ParentalControls controller, UnaryCallback mapper, UnaryCallback nameMapper, UiComposer composer, int value) {
        // Null arguments fail here with NullPointerException before the composer group is opened.
        controller.getClass();
        mapper.getClass();
        nameMapper.getClass();
        composer.startRestartGroup(-1972389024);
        int lockedToggle = value | (composer.changedInstance(controller) ? 4 : 2) | (composer.changedInstance(mapper) ? 0x20 : 0x10) | (composer.changedInstance(nameMapper) ? 0x100 : 0x80);
        // Same skip rule as ChannelLockList, narrowed to three parameters: the body is skipped
        // only when (flags & 0x93) equals 0x92.
        if (composer.shouldExecute(lockedToggle & 1, (lockedToggle & 0x93) != 146)) {
            MutableStateHolder parentalState = ComposeFlows.collectAsState(controller.state, composer);
            // The rememberedValue reads are served in order from the composer, so their sequence
            // must not change between passes or holders would be swapped. Slots.EMPTY marks a slot
            // never written, and only then is a fresh holder created and stored.
            Object obj = composer.rememberedValue();
            SlotMarker emptyKey = Slots.EMPTY;
            if (obj == emptyKey) {
                obj = StateHolders.mutableStateOf(null);
                composer.updateRememberedValue(obj);
            }
            MutableStateHolder pinDialogState = (MutableStateHolder) obj;
            obj = composer.rememberedValue();
            if (obj == emptyKey) {
                obj = StateHolders.mutableStateOf(null);
                composer.updateRememberedValue(obj);
            }
            MutableStateHolder selectedCategoryState = (MutableStateHolder) obj;
            obj = composer.rememberedValue();
            if (obj == emptyKey) {
                obj = StateHolders.mutableStateOf(null);
                composer.updateRememberedValue(obj);
            }
            MutableStateHolder pinErrorState = (MutableStateHolder) obj;
            obj = composer.rememberedValue();
            if (obj == emptyKey) {
                obj = StateHolders.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(obj);
            }
            MutableStateHolder confirmDisableState = (MutableStateHolder) obj;
            String pinMismatchError = StringRes.string(R.string.pin_mismatch, composer);
            String lockedCodeError = StringRes.string(R.string.adult_auto_locked, composer);
            boolean enabledState = ((ParentalState) parentalState.getValue()).enabled;
            EmptySets noIds = EmptySets.INSTANCE;
            // Three layouts. Disabled shows the set-PIN row, enabled but locked shows only the
            // unlock row, and unlocked shows the full editor. Each branch opens a replace group
            // under its own key so the composer can tell the branches apart.
            if (!enabledState) {
                composer.startReplaceGroup(6791863);
                String desc1 = StringRes.string(R.string.parental_off_hint, composer);
                SettingsRows.hintText(desc1, composer, 0);
                String title = StringRes.string(R.string.set_pin, composer);
                String desc = StringRes.string(R.string.parental_lock_desc, composer);
                long color = AppColors.primary;
                // Callbacks that capture only holders are built once, on the first pass, and
                // reused from the composer afterwards.
                Object onSetPin = composer.rememberedValue();
                if (onSetPin == emptyKey) {
                    onSetPin = new StateSetter(pinDialogState, 29);
                    composer.updateRememberedValue(onSetPin);
                }
                Action onClick = (Action) onSetPin;
                SettingsRows.actionRow(title, desc, R.drawable.ic_lock, color, onClick, composer, 0x6000, 0);
                composer.endGroup(false);
            } else if (!((ParentalState) parentalState.getValue()).unlocked) {
                composer.startReplaceGroup(-1385245930);
                String title2 = StringRes.string(R.string.parental_unlock_to_edit, composer);
                Object onUnlock = composer.rememberedValue();
                if (onUnlock == emptyKey) {
                    onUnlock = new StateSetter(pinDialogState, 24);
                    composer.updateRememberedValue(onUnlock);
                }
                SettingsRows.actionRow(title2, null, R.drawable.ic_lock, 0L, (Action) onUnlock, composer, 0x6000, 0xA);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(7220593);
                String title3 = StringRes.string(R.string.locked_categories_label, composer);
                SettingsRows.sectionTitle(title3, composer, 0);
                composer.startReplaceGroup(-1385237825);
                EntryList categories = ChannelType.entries;
                // Walks every ChannelType entry. Types whose mapper list is empty get no row.
                EnumEntriesIterator categoryIterator = new EnumEntriesIterator(0, categories);
                while (categoryIterator.hasNext()) {
                    ChannelType type = (ChannelType) categoryIterator.next();
                    List items = (List) mapper.invoke(type);
                    if (!items.isEmpty()) {
                        final int ordinal = type.ordinal();
                        int labelRes;
                        // Ordinals 0 to 2 map to the three category labels. Any new
                        // ChannelType entry lands in the no-match branch.
                        if (ordinal == 0) {
                            labelRes = R.string.live_tv;
                        } else if (ordinal == 1) {
                            labelRes = R.string.movies;
                        } else if (ordinal == 2) {
                            labelRes = R.string.series;
                        } else {
                            ExhaustiveHelpers.throwUnreachable();
                            return;
                        }
                        String title4 = StringRes.string(labelRes, composer);
                        Set<String> lockedTypes = (Set<String>) ((ParentalState) parentalState.getValue()).lockedCategories.get(type);
                        // A type with no entry in lockedCategories counts as having no locked ids.
                        if (lockedTypes == null) lockedTypes = (Set<String>) noIds;
                        Iterable lockedItems = lockedTypes;
                        int lockedCount = 0;
                        // Counts locked ids that match at least one item id. The break stops at
                        // the first match, so each locked id counts once: locked {"a", "x"} with
                        // item ids a and b gives 1. A count that turns negative after increment
                        // means int overflow and throws.
                        if (!(lockedItems instanceof Collection) || !((Collection) lockedItems).isEmpty()) {
                            for (String selectedType : (Set<String>) lockedItems) {
                                if (!items.isEmpty()) {
                                    Iterator iterator = items.iterator();
                                    while (iterator.hasNext()) {
                                        if (!Strings.objectsEqual(((ChannelEntry) iterator.next()).id, selectedType)) continue;
                                        if (++lockedCount < 0)
                                            throw new ArithmeticException("Count overflow has happened.");
                                        break;
                                    }
                                }
                            }
                        }
                        String desc = StringRes.stringWithArgs(R.string.locked_count_label, new Object[]{String.valueOf(lockedCount)}, composer);
                        // The picker captures type, so it is rebuilt whenever the ordinal stored
                        // in this slot differs from the current one.
                        boolean shouldUpdate = composer.changedInt(type.ordinal());
                        Object onClick2 = composer.rememberedValue();

                        if (shouldUpdate || onClick2 == emptyKey) {
                            onClick2 = new CategoryPicker(2, type, selectedCategoryState);
                            composer.updateRememberedValue(onClick2);
                        }
                        Action tempFn = (Action) onClick2;
                        SettingsRows.actionRow(title4, desc, null, 0L, tempFn, composer, 0, 12);
                    }
                }
                composer.endGroup(false);
                String title5 = StringRes.string(R.string.locked_channels_label, composer);
                String desc;
                // With no locked channels the row shows the empty text; otherwise it shows the
                // set's size in the count label.
                if (((ParentalState) parentalState.getValue()).lockedChannels.isEmpty()) {
                    composer.startReplaceGroup(-1385220434);
                    desc = StringRes.string(R.string.locked_channels_empty, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1385218223);
                    desc = StringRes.stringWithArgs(R.string.locked_count_label, new Object[]{String.valueOf(((ParentalState) parentalState.getValue()).lockedChannels.size())}, composer);
                    composer.endGroup(false);
                }
                // The channel picker captures the state holder and is rebuilt when the composer
                // reports that holder changed.
                boolean shouldUpdate = composer.changed(parentalState);
                Object onClick2 = composer.rememberedValue();
                if (shouldUpdate || onClick2 == emptyKey) {
                    onClick2 = new CategoryPicker(3, parentalState, selectedCategoryState);
                    composer.updateRememberedValue(onClick2);
                }
                SettingsRows.actionRow(title5, desc, null, 0L, (Action) onClick2, composer, 0, 12);
                Strings.HorizontalLine(null, 0.0f, AppColors.surfaceDark, composer, 0, 3);
                String title6 = StringRes.string(R.string.lock_now, composer);
                String desc2 = StringRes.string(R.string.lock_now_hint, composer);
                // The lock-now callback captures controller, so a new controller instance replaces
                // it.
                boolean shouldUpdate2 = composer.changedInstance(controller);
                Object onLockNow = composer.rememberedValue();
                if (shouldUpdate2 || onLockNow == emptyKey) {
                    onLockNow = new DispatchCallable(9, controller);
                    composer.updateRememberedValue(onLockNow);
                }
                SettingsRows.actionRow(title6, desc2, null, 0L, (Action) onLockNow, composer, 0, 12);
                {
                    String title7 = StringRes.string(R.string.change_pin, composer);
                    Object onChangePin = composer.rememberedValue();
                    if (onChangePin == emptyKey) {
                        onChangePin = new StateSetter(pinDialogState, 25);
                        composer.updateRememberedValue(onChangePin);
                    }
                    SettingsRows.actionRow(title7, null, null, 0L, (Action) onChangePin, composer, 0x6000, 0xE);
                    String title8 = StringRes.string(R.string.disable_parental, composer);
                    String desc5 = StringRes.string(R.string.disable_parental_hint, composer);
                    long color2 = AppColors.error;
                    Object onDisable = composer.rememberedValue();
                    if (onDisable == emptyKey) {
                        onDisable = new StateSetter(confirmDisableState, 26);
                        composer.updateRememberedValue(onDisable);
                    }
                    SettingsRows.actionRow(title8, desc5, null, color2, (Action) onDisable, composer, 0x6000, 4);
                    // Closes the replace group opened for the unlocked branch. The braces around
                    // this block only scope local names.
                    composer.endGroup(false);
                }
            }
            // The caption appears only while pinErrorState holds text. The two keys keep the
            // present and absent cases in separate groups.
            String pinErrorMessage = (String) pinErrorState.getValue();
            if (pinErrorMessage == null) {
                composer.startReplaceGroup(8521600);
            } else {
                composer.startReplaceGroup(8521601);
                long color3 = AppColors.primary;
                TextStyleSpec style = ((AppTypography) composer.consume(ThemeKeys.typography)).caption;
                TextHelpers.text(pinErrorMessage, ButtonHelpers.padding(ModifierRoot.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), color3, 0L, 0L, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            }
            composer.endGroup(false);
            // The PIN dialog shows while pinDialogState holds a stage. The prompt follows the
            // stage: verify asks for the current PIN, create for a new one, confirm for its
            // repeat. Any other stage reaches throwUnreachable.
            PinDialogStage pinStep = (PinDialogStage) pinDialogState.getValue();
            if (pinStep == null) {
                composer.startReplaceGroup(8720062);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(8720063);
                String prompt;
                if (pinStep.equals(PinVerifyStage.INSTANCE)) {
                    prompt = StringRes.string(R.string.enter_current_pin, composer);
                } else if (pinStep.equals(PinCreateStage.INSTANCE)) {
                    prompt = StringRes.string(R.string.enter_new_pin, composer);
                } else if (!(pinStep instanceof PinConfirmStage)) {
                    ExhaustiveHelpers.throwUnreachable();
                    return;
                } else {
                    prompt = StringRes.string(R.string.confirm_new_pin, composer);
                }
                String wrongPin = StringRes.string(R.string.wrong_pin, composer);

                // The handler captures stage, controller, both error strings, the state holder and
                // mapper, so a change to any of them rebuilds it. (lockedToggle & 0x70) == 32
                // tests the mapper-changed bit set earlier.
                boolean shouldUpdate3 = composer.changedInstance(pinStep) | composer.changedInstance(controller) | composer.changed(pinMismatchError) | composer.changed(parentalState) | (lockedToggle & 0x70) == 32 | composer.changed(lockedCodeError);
                Object onValueChanged = composer.rememberedValue();
                if (shouldUpdate3 || onValueChanged == emptyKey) {
                    onValueChanged = new ActionHandler(pinStep, controller, pinMismatchError, lockedCodeError, pinDialogState, pinErrorState, parentalState, mapper);
                    composer.updateRememberedValue(onValueChanged);
                }
                UnaryCallback onValueChanged2 = (UnaryCallback) onValueChanged;
                Object clickHandler = composer.rememberedValue();
                if (clickHandler == emptyKey) {
                    clickHandler = new StateSetter(pinDialogState, 27);
                    composer.updateRememberedValue(clickHandler);
                }
                PinDialogs.pinDialog(prompt, null, wrongPin, onValueChanged2, (Action) clickHandler, composer, 24624);
                composer.endGroup(false);
            }
            // The lock list sheet shows while an editor is selected. A CategoryEditor lists its
            // category's entries against that category's locked ids, ChannelEditor lists locked
            // channels, and any other editor reaches throwUnreachable.
            LockEditor editor = (LockEditor) selectedCategoryState.getValue();
            if (editor == null) {
                composer.startReplaceGroup(10612023);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(10612024);
                if (editor instanceof CategoryEditor) {
                    composer.startReplaceGroup(-1030735901);
                    final ChannelType type2 = ((CategoryEditor) editor).category;
                    Iterable categoryItems = (Iterable) mapper.invoke(type2);
                    // Pre-sizes from the iterable's size when it is known, otherwise 10, then
                    // turns each entry into an (id, name) option.
                    ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(categoryItems, 10));
                    for (ChannelEntry item2 : (Iterable<ChannelEntry>) categoryItems) {
                        HostTypeOption pair = new HostTypeOption(item2.id, item2.name);
                        arrayList.add(pair);
                    }
                    ArrayList arrayList2 = arrayList;
                    Set<String> lockedItems = (Set<String>) ((ParentalState) parentalState.getValue()).lockedCategories.get(type2);
                    if (lockedItems == null) lockedItems = (Set<String>) noIds;
                    boolean shouldUpdate4 = composer.changedInstance(controller) | composer.changedInstance(editor) | composer.changed(parentalState);
                    Object onToggle = composer.rememberedValue();
                    if (shouldUpdate4 || onToggle == emptyKey) {
                        onToggle = new CategoryToggle(controller, editor, parentalState, 17);
                        composer.updateRememberedValue(onToggle);
                    }
                    UnaryCallback onItemSelected = (UnaryCallback) onToggle;
                    Object onClose = composer.rememberedValue();
                    if (onClose == emptyKey) {
                        onClose = new StateResetter(selectedCategoryState, 0);
                        composer.updateRememberedValue(onClose);
                    }
                    ChannelLockList(arrayList2, lockedItems, onItemSelected, (Action) onClose, composer, 0xC00);
                    composer.endGroup(false);
                } else if (editor.equals(ChannelEditor.instance)) {
                    composer.startReplaceGroup(-1887671934);
                    // Channel rows are computed only while the slot is still empty and then reused
                    // from the composer on later passes. Ids that nameMapper returns null for are
                    // left out. For id "c1" with pair (5, "News") the option is ("c1", "5  News").
                    Object lockedRows = composer.rememberedValue();
                    if (lockedRows == emptyKey) {
                        Iterable channelIds = ((ParentalState) parentalState.getValue()).lockedChannels;
                        ArrayList destination = new ArrayList();
                        for (String id : (Iterable<String>) channelIds) {
                            HostTypeOption pair2 = (HostTypeOption) nameMapper.invoke(id);
                            HostTypeOption name = pair2 != null ? new HostTypeOption(id, ((Number) pair2.first).intValue() + "  " + (String) pair2.second) : null;
                            if (name != null) destination.add(name);
                        }
                        composer.updateRememberedValue(destination);
                        lockedRows = destination;
                    }
                    List channelItems = (List) lockedRows;
                    Set<String> lockedItems = ((ParentalState) parentalState.getValue()).lockedChannels;
                    boolean controllerChanged = composer.changedInstance(controller);
                    boolean stateChanged = composer.changed(parentalState);
                    boolean shouldUpdate5 = controllerChanged | stateChanged;
                    Object onToggle = composer.rememberedValue();
                    if (shouldUpdate5 || onToggle == emptyKey) {
                        onToggle = new ChannelToggle(0, controller, parentalState);
                        composer.updateRememberedValue(onToggle);
                    }
                    UnaryCallback onItemSelected = (UnaryCallback) onToggle;
                    Object onClose = composer.rememberedValue();
                    if (onClose == emptyKey) {
                        onClose = new StateResetter(selectedCategoryState, 1);
                        composer.updateRememberedValue(onClose);
                    }
                    ChannelLockList(channelItems, lockedItems, onItemSelected, (Action) onClose, composer, 0xC00);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1030736730);
                    composer.endGroup(false);
                    ExhaustiveHelpers.throwUnreachable();
                    return;
                }
                composer.endGroup(false);
            }
            // While confirmDisableState is true, an alert dialog is drawn whose button and text
            // lambdas receive controller and the holders. The dismiss callback is built once.
            if ((Boolean) confirmDisableState.getValue()) {
                composer.startReplaceGroup(11594941);
                long dialogColor = AppColors.surfaceDark;
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == emptyKey) {
                    onDismiss = new StateResetter(confirmDisableState, 2);
                    composer.updateRememberedValue(onDismiss);
                }
                CoroutineScopes.alertDialog((Action) onDismiss,
                        ComposableLambdas.composableLambda(194220211, new ParentalLambdas(controller, confirmDisableState, pinErrorState, 10), composer),
                        null,
                        ComposableLambdas.composableLambda(604830577, new DisableDialogText(confirmDisableState, 3), composer),
                        DialogSlots.icon, DialogSlots.title, null, dialogColor, 0L, 0L, 0L, null, composer, 1772598);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(12220738);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures controller, both mappers and the caller's value.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ParentalLambdas(controller, mapper, nameMapper, value, 11);
        }
    }

    /**
     * a's raw bits fill the high 32 bits and b's the low 32, so the pair travels as one primitive.
     * transformPointerEvent reads such an offset back with offset >> 32 and offset & 0xFFFFFFFF.
     * Raw bits keep NaN payloads as they are. Example: 1.0f (0x3F800000) and 2.0f (0x40000000)
     * pack to 0x3F80000040000000.
     */
    public static final long packFloats(float a, float b) {
        long aBits = Float.floatToRawIntBits(a);
        long bBits = Float.floatToRawIntBits(b);
        return (aBits << 32) | (bBits & 0xffffffffL); // b's sign bit is smeared in the higher bits; need to mask them out
    }

    // Area of the triangle given by the first three (x, y) points.
    public static float polygonArea(float[] coordinates) {
        final int length = coordinates.length;
        // Fewer than six coordinates cannot hold three points, so the area is 0. Entries past the
        // sixth are ignored.
        if (length < 6) return 0.0F;
        float x0 = coordinates[0];
        float y0 = coordinates[1];
        float x1 = coordinates[2];
        float y1 = coordinates[3];
        float x2 = coordinates[4];
        float y2 = coordinates[5];
        // Shoelace sum for three points, halved. Its sign depends on winding order, hence the
        // absolute value below. For (0,0), (2,0), (0,2) only x1*y2 = 4 is non-zero, giving 2.
        float area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5F;
        if (area < 0.0F) {
            return -area;
        } else {
            return area;
        }
    }
    public static void setIntIfPresent(MediaFormat format, String key, int value) {
        // -1 means "not set", so the key is left out of the format. Every other value, 0 included,
        // is written.
        if (value != -1) format.setInteger(key, value);
    }
    public abstract CommonUtils copyWith(KClassRef key, Object value);

    public abstract Object resolve(KClassRef key);

    /**
     * Shifts right by u with sign extension, then keeps the low five bits, so the result is always
     * 0..31. Example: value 352 with u = 5 gives 352 >> 5 = 11, and 11 & 31 = 11.
     */
    public static final int extractBits(int value, int u) {
        return value >> u & 0x1f;
    }
}
