/*
 * Renders one row of a lazy list for an item index, in one of three row shapes picked by kind.
 * Each call receives the item scope, index, composer and change flags as boxed arguments and
 * builds a change mask from them. It then either emits the row or skips the whole group when
 * nothing it depends on changed. Click callbacks are kept in the composer's remembered slots and
 * rebuilt only when something they capture changes. The fields source, state, handler and extra
 * hold different types for each kind, so each branch casts them in its own way.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ListItemLambda implements Function4 {
    public final int kind;
    public final List items;
    /**
     * A List for kind 0 and the default kind, a CatalogState for kind 1.
     */
    public final Object source;
    /**
     * An IntState selector for kind 0, a BinaryFunction for kind 1, and a Map of group states
     * otherwise.
     */
    public final Object state;
    /**
     * A MutableStateHolder for kind 0, a DataViewModel for kind 1, and a UnaryCallback otherwise.
     */
    public final Object handler;
    /**
     * PlaybackPreferences for kind 0, a UnaryCallback for kind 1, and ItemActions otherwise.
     */
    public final Object extra;

    // Kinds: 0 = channel rows with a selected index, 1 = channel rows with a membership flag, other = group rows

    public ListItemLambda(List items, CatalogState source, BinaryFunction state, DataViewModel handler, UnaryCallback extra) {
        // This constructor always yields kind 1, so source holds a CatalogState and extra a
        // UnaryCallback.
        this.kind = 1;
        this.items = items;
        this.source = source;
        this.state = state;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Takes the kind explicitly, and source is always a List here, as kind 0 and the default
     * branch expect.
     */
    public ListItemLambda(List items, Object state, Object handler, Object extra, List source, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.handler = handler;
        this.extra = extra;
        this.source = source;
    }

    @Override
    public final Object invoke(Object item, Object index, Object composer, Object changeFlags) {
        Unit unit = Unit.INSTANCE;
        // Compared with rememberedValue below, where a match means no callback is stored in that
        // slot yet, so one is built.
        Object empty = Slots.EMPTY;
        List items = this.items;

        switch (this.kind) {
            case 0: {
                List list = (List) this.source;
                MutableStateHolder actions = (MutableStateHolder) this.handler;
                ItemScope scope = (ItemScope) item;
                int idx = ((Number) index).intValue();
                UiComposer ui = (UiComposer) composer;
                int flags = ((Number) changeFlags).intValue();
                IntState selector = (IntState) this.state;

                int mask;
                // When the caller's flags carry no change bits for the scope (mask 6), bit 4 is
                // added if the composer reports the scope changed and bit 2 if not; for example,
                // flags 0 with a changed scope give mask 4.
                if ((flags & 6) == 0) {
                    mask = flags | (ui.changed(scope) ? 4 : 2);
                } else {
                    mask = flags;
                }
                // The same is done for the index in bits 16 and 32: a changed index adds 32 and an
                // unchanged one adds 16.
                if ((flags & 0x30) == 0) mask |= ui.changedInt(idx) ? 32 : 16;

                // (mask & 0x93) != 146 is false only when bits 0x80, 0x10 and 0x02 are set and
                // 0x01 is clear, meaning scope and index are both marked unchanged; shouldExecute
                // uses that result and bit 0 to choose between emitting the row and
                // skipToGroupEnd.
                if (ui.shouldExecute(mask & 1, (mask & 0x93) != 146)) {
                    ChannelItem channel = (ChannelItem) items.get(idx);
                    // This replace group must be closed by the endGroup calls at the end of the
                    // branch.
                    ui.startReplaceGroup(-1191625812);
                    ModifierRoot base = ModifierRoot.INSTANCE;
                    // The selected background is used only when this index equals the selector's
                    // current value.
                    UiModifier mod = UiExtensions.background(Spacing.fillWidth(base, 1.0F),
                            idx == selector.getIntValue() ? AppColors.selectedBackground : BasicColors.transparent,
                            CommonUi.itemShape);

                    boolean changed = ui.changed(selector) | ui.changed(actions)
                            | ui.changedInstance((PlaybackPreferences) this.extra) | ui.changedInstance(list);
                    // The callback is rebuilt if any captured input changed, or the index is
                    // flagged changed (bits 0x30 equal 32), or, when the mask leaves the index
                    // uncertain, the composer reports it changed.
                    boolean indexChanged = (((mask & 0x70) ^ 0x30) > 32 && ui.changedInt(idx) || (mask & 0x30) == 32) | changed;

                    Object nextRC = ui.rememberedValue();
                    if (indexChanged || nextRC == empty) {
                        // The callback captures idx, actions, selector, the preferences and the
                        // list, so a change in any of them must produce a new instance; otherwise
                        // the stored one is reused.
                        nextRC = new ChannelRowCallback(idx, actions, selector, (PlaybackPreferences) this.extra, list);
                        ui.updateRememberedValue(nextRC);
                    }

                    UiModifier rowModifier = CommonExtensions.padding(Effects.clickable(mod, false, null, (Action) nextRC, 15), 16.0F, 8.0F);

                    VerticalAlign align = LayoutKeys.centerVertically;
                    RowPolicy row = RowPolicies.create(CoroutineScopes.rowStart, align, ui, 48);
                    int keyHash = Long.hashCode(ui.compoundKeyHash);
                    LocalsMap locals = ui.currentLocals();
                    UiModifier rowMod = ModifierHelpers.materialize(ui, rowModifier);
                    ui.startReusableNode();
                    // On first insertion a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (ui.inserting) {
                        ui.createNode(UiLayoutNode.CONSTRUCTOR);
                    } else {
                        ui.useNode();
                    }
                    // Measure policy, locals, key hash and modifier are written onto the current
                    // node, and updateHash runs right after the hash is set.
                    ComposerUpdates.set(LayoutKeys.SET_MEASURE_POLICY, ui, row);
                    ComposerUpdates.set(LayoutKeys.SET_LOCALS, ui, locals);
                    Integer boxedHash = keyHash;
                    ComposerUpdates.set(LayoutKeys.SET_HASH, ui, boxedHash);
                    ComposerUpdates.updateHash(ui);
                    ComposerUpdates.set(LayoutKeys.SET_MODIFIER, ui, rowMod);

                    String logo = channel.logo;
                    String channelName = channel.name;
                    // The logo is drawn at a fixed 56 by 38 size, followed by a 12-wide spacer.
                    CommonUi.channelLogo(logo, channelName, Spacing.sizeOf(base, 56.0F, 38.0F), ui, 384);
                    LayoutUtils.spacer(ui, Spacing.width(base, 12.0F));

                    String name = CoreUtils.displayName(channelName);
                    // The name uses the selected text color under the same index test as the
                    // background.
                    long color = idx == selector.getIntValue() ? AppColors.selectedText : AppColors.primaryText;
                    TextHelpers.text(name, new WeightModifier(1.0F, true), color, 0L, 0L, 0L, 2, false, 1, 0, null, ui, 0, 24960, 241656);

                    TextHelpers.text(String.valueOf(channel.number), null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0,
                            ((AppTypography) ui.consume(ThemeKeys.typography)).caption, ui, 0, 0, 131066);

                    // The two endGroup calls close, in reverse order, the reusable node and the
                    // replace group opened above.
                    ui.endGroup(true);
                    ui.endGroup(false);
                } else {
                    ui.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ItemScope scope = (ItemScope) item;
                int idx = ((Number) index).intValue();
                UiComposer ui = (UiComposer) composer;
                int flags = ((Number) changeFlags).intValue();
                UnaryCallback onError = (UnaryCallback) this.extra;
                DataViewModel dataVm = (DataViewModel) this.handler;
                BinaryFunction screenAction = (BinaryFunction) this.state;
                CatalogState catState = (CatalogState) this.source;

                int mask;
                if ((flags & 6) == 0) {
                    mask = flags | (ui.changed(scope) ? 4 : 2);
                } else {
                    mask = flags;
                }
                if ((flags & 0x30) == 0) mask |= ui.changedInt(idx) ? 32 : 16;

                if (ui.shouldExecute(mask & 1, (mask & 0x93) != 146)) {
                    ChannelItem channel = (ChannelItem) items.get(idx);
                    ui.startReplaceGroup(-1523108692);
                    // Favorite status is a lookup of the channel id in the catalog state's
                    // favorites.
                    boolean inFavorites = catState.favorites.contains(channel.id);

                    boolean onClickChanged = ui.changed(screenAction) | ui.changedInstance(catState) | ui.changedInstance(channel);
                    // The three callbacks each use their own remembered slot and are read in this
                    // fixed order, so reordering them would pair a slot with the wrong callback.
                    Object nextClick = ui.rememberedValue();
                    if (onClickChanged || nextClick == empty) {
                        nextClick = new ClickHandler(screenAction, catState, channel, 1);
                        ui.updateRememberedValue(nextClick);
                    }
                    Action clickCallback = (Action) nextClick;

                    boolean onActionChanged = ui.changedInstance(dataVm) | ui.changedInstance(channel);
                    Object nextAction = ui.rememberedValue();
                    if (onActionChanged || nextAction == empty) {
                        // RowAction kind 2 captures the view model and kind 3 captures the error
                        // callback, each together with the channel.
                        nextAction = new RowAction(2, dataVm, channel);
                        ui.updateRememberedValue(nextAction);
                    }
                    Action actionCallback = (Action) nextAction;

                    boolean onErrorChanged = ui.changed(onError) | ui.changedInstance(channel);
                    Object nextError = ui.rememberedValue();
                    if (onErrorChanged || nextError == empty) {
                        nextError = new RowAction(3, onError, channel);
                        ui.updateRememberedValue(nextError);
                    }

                    ChannelRow.render(channel, inFavorites, clickCallback, actionCallback, (Action) nextError, ui, 0);
                    ui.endGroup(false);
                } else {
                    ui.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List list = (List) this.source;
                ItemActions itemActions = (ItemActions) this.extra;
                ItemScope scope = (ItemScope) item;
                int idx = ((Number) index).intValue();
                UiComposer ui = (UiComposer) composer;
                int flags = ((Number) changeFlags).intValue();
                Map groupStates = (Map) this.state;

                int mask;
                if ((flags & 6) == 0) {
                    mask = flags | (ui.changed(scope) ? 4 : 2);
                } else {
                    mask = flags;
                }
                if ((flags & 0x30) == 0) mask |= ui.changedInt(idx) ? 32 : 16;

                if (ui.shouldExecute(mask & 1, (mask & 0x93) != 146)) {
                    GroupItem group = (GroupItem) items.get(idx);
                    ui.startReplaceGroup(-1970577979);
                    // This is null when the map has no entry for the group id, and it is passed to
                    // GroupRow.render as is.
                    GroupState stateForGroup = (GroupState) groupStates.get(group.id);

                    // Here handler is a UnaryCallback and extra an ItemActions, unlike kind 0.
                    boolean changed = ui.changed((UnaryCallback) this.handler) | ui.changedInstance(itemActions)
                            | ui.changedInstance(list) | ui.changedInstance(group) | ui.changedInstance(groupStates);
                    Object next = ui.rememberedValue();
                    if (changed || next == empty) {
                        next = new GroupRowCallback((UnaryCallback) this.handler, itemActions, list, group, groupStates);
                        ui.updateRememberedValue(next);
                    }

                    GroupRow.render(group, stateForGroup, (Action) next, ui, 0);
                    ui.endGroup(false);
                } else {
                    ui.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
