package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Renders one lazy-list row; kind picks the row type, and the Object fields are cast to different
 * types in each branch.
 */
public final class ListItemLambda implements Callback4 {
    public final int kind;
    public final List items;
    public final Object source;
    public final Object state;
    public final Object handler;
    public final Object extra;

    // Kinds: 0 = channel rows with a selected index, 1 = channel rows with a membership flag, other = group rows

    public ListItemLambda(List items, CatalogState source, Callback2 state, DataViewModel handler, FrameCallback extra) {
        // This constructor always yields kind 1, so source holds a CatalogState and extra a
        // FrameCallback.
        this.kind = 1;
        this.items = items;
        this.source = source;
        this.state = state;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * Kind is taken as given; here source is always a List, and any kind other than 0 or 1 renders
     * group rows.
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
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerMarkers.EMPTY;
        List items = this.items;

        switch (this.kind) {
            case 0: {
                List list = (List) this.source;
                ChannelActions actions = (ChannelActions) this.handler;
                ItemScope scope = (ItemScope) item;
                int idx = ((Number) index).intValue();
                UiComposer ui = (UiComposer) composer;
                int flags = ((Number) changeFlags).intValue();
                Selector selector = (Selector) this.state;

                int mask;
                // The caller's change bits for the scope are used when either 2 or 4 is set;
                // otherwise 4 is set if the scope changed and 2 if not. Bits 16 and 32 do the same
                // for the index.
                if ((flags & 6) == 0) {
                    mask = flags | (ui.changed(scope) ? 4 : 2);
                } else {
                    mask = flags;
                }
                if ((flags & 0x30) == 0) mask |= ui.changedInt(idx) ? 32 : 16;

                // The second argument is false only when mask has 0x80, 0x10 and 0x2 set and 0x1
                // clear; for example, 0x92 gives false.
                if (ui.shouldExecute(mask & 1, (mask & 0x93) != 146)) {
                    // idx must be a valid position in items.
                    ChannelItem channel = (ChannelItem) items.get(idx);
                    // This opens a replace group and then a reusable node; both are closed at the
                    // end of the branch, innermost first.
                    ui.startReplaceGroup(-1191625812);
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    UiModifier mod = UiExtensions.background(SizeModifiers.fillMaxWidth(base, 1.0F),
                            idx == selector.selectedIndex() ? AppColors.selectedBackground : BasicColors.transparent,
                            CommonUi.itemShape);

                    // Bitwise | makes every check run even after an earlier one reports a change.
                    boolean changed = ui.changed(selector) | ui.changed(actions)
                            | ui.changedInstance((PlaybackPreferences) this.extra) | ui.changedInstance(list);
                    // The index counts as changed when the caller set 0x20 alone. When 0x40 is
                    // set, or neither 0x10 nor 0x20 is, changedInt(idx) is asked instead.
                    boolean indexChanged = (((mask & 0x70) ^ 0x30) > 32 && ui.changedInt(idx) || (mask & 0x30) == 32) | changed;

                    Object nextRC = ui.rememberedValue();
                    // The click callback is rebuilt only when an input changed or nothing is
                    // stored yet; otherwise the stored instance is reused.
                    if (indexChanged || nextRC == empty) {
                        nextRC = new ChannelRowCallback(idx, actions, selector, (PlaybackPreferences) this.extra, list);
                        ui.updateRememberedValue(nextRC);
                    }

                    UiModifier rowModifier = CommonExtensions.padding(UiHelpers.clickable(mod, false, null, (Callback0) nextRC, 15), 16.0F, 8.0F);

                    VerticalAlignment align = UiConstants.centerVertically;
                    RowPolicy row = RowLayouts.rowMeasurePolicy(UiHelpers.startArrangement, align, ui, 48);
                    int keyHash = Long.hashCode(ui.compoundKeyHash);
                    LocalMap locals = ui.currentLocals();
                    UiModifier rowMod = ModifierMaterializer.materialize(ui, rowModifier);
                    ui.startReusableNode();
                    // A node is created on insertion and reused otherwise; the setters below apply
                    // to either.
                    if (ui.inserting) {
                        ui.createNode(LayoutNodeType.factory);
                    } else {
                        ui.useNode();
                    }
                    ComposeUtils.set(UiConstants.setMeasurePolicy, ui, row);
                    ComposeUtils.set(UiConstants.setLocals, ui, locals);
                    Integer boxedHash = keyHash;
                    ComposeUtils.set(UiConstants.setKeyHash, ui, boxedHash);
                    ComposeUtils.updateKeyHash(ui);
                    ComposeUtils.set(UiConstants.setModifier, ui, rowMod);

                    String logo = channel.logo;
                    String channelName = channel.name;
                    CommonUi.channelLogo(logo, channelName, SizeModifiers.size(base, 56.0F, 38.0F), ui, 384);
                    Spacers.spacer(ui, SizeModifiers.width(base, 12.0F));

                    String name = CoreUtils.displayName(channelName);
                    // The same selection test as the background, so the selected row gets both the
                    // selected background and the selected text colour.
                    long color = idx == selector.selectedIndex() ? AppColors.selectedText : AppColors.primaryText;
                    TextViews.text(name, new WeightModifier(1.0F, true), color, 0L, 0L, 0L, 2, false, 1, 0, null, ui, 0, 24960, 241656);

                    TextViews.text(String.valueOf(channel.number), null, AppColors.secondaryText, 0L, 0L, 0L, 0, false, 0, 0,
                            ((AppTypography) ui.consume(TypographyLocals.local)).caption, ui, 0, 0, 131066);

                    // Closes the node from startReusableNode, then the replace group.
                    ui.endGroup(true);
                    ui.endGroup(false);
                } else {
                    // When shouldExecute is false the row emits nothing and its group is skipped
                    // as a whole.
                    ui.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ItemScope scope = (ItemScope) item;
                int idx = ((Number) index).intValue();
                UiComposer ui = (UiComposer) composer;
                int flags = ((Number) changeFlags).intValue();
                FrameCallback onError = (FrameCallback) this.extra;
                DataViewModel dataVm = (DataViewModel) this.handler;
                Callback2 screenAction = (Callback2) this.state;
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
                    // Drives the membership flag passed to ChannelRow.render.
                    boolean inFavorites = catState.favorites.contains(channel.id);

                    // Three callbacks are remembered one after another, each rebuilt only when its
                    // own inputs change.
                    boolean onClickChanged = ui.changed(screenAction) | ui.changedInstance(catState) | ui.changedInstance(channel);
                    Object nextClick = ui.rememberedValue();
                    if (onClickChanged || nextClick == empty) {
                        nextClick = new ClickHandler(screenAction, catState, channel, 1);
                        ui.updateRememberedValue(nextClick);
                    }
                    Callback0 clickCallback = (Callback0) nextClick;

                    boolean onActionChanged = ui.changedInstance(dataVm) | ui.changedInstance(channel);
                    Object nextAction = ui.rememberedValue();
                    if (onActionChanged || nextAction == empty) {
                        nextAction = new ActionHandler(2, dataVm, channel);
                        ui.updateRememberedValue(nextAction);
                    }
                    Callback0 actionCallback = (Callback0) nextAction;

                    boolean onErrorChanged = ui.changed(onError) | ui.changedInstance(channel);
                    Object nextError = ui.rememberedValue();
                    if (onErrorChanged || nextError == empty) {
                        nextError = new ActionHandler(3, onError, channel);
                        ui.updateRememberedValue(nextError);
                    }

                    ChannelRow.render(channel, inFavorites, clickCallback, actionCallback, (Callback0) nextError, ui, 0);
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
                    // This is null when groupStates has no entry for the id, and it is passed on
                    // as is.
                    GroupState stateForGroup = (GroupState) groupStates.get(group.id);

                    // Here handler is a FrameCallback and extra an ItemActions, unlike kind 0.
                    boolean changed = ui.changed((FrameCallback) this.handler) | ui.changedInstance(itemActions)
                            | ui.changedInstance(list) | ui.changedInstance(group) | ui.changedInstance(groupStates);
                    Object next = ui.rememberedValue();
                    if (changed || next == empty) {
                        next = new GroupRowCallback((FrameCallback) this.handler, itemActions, list, group, groupStates);
                        ui.updateRememberedValue(next);
                    }

                    GroupRow.render(group, stateForGroup, (Callback0) next, ui, 0);
                    ui.endGroup(false);
                } else {
                    ui.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
