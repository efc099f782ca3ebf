/*
 * Acts as one callback with three behaviours chosen by mode. Mode 0 drops observations that a
 * tracking scope did not record again in its latest pass. Mode 1 places a scrolling child at its
 * clamped scroll offset. Mode 2 scrolls a text layout vertically to keep the cursor visible and
 * places the text at that offset. firstArg, secondArg and limit are reinterpreted per mode; the
 * three-argument constructor always selects mode 2.
 */
package unnamed;

public final class DispatchFunction implements UnaryFunction {
    public final int mode;
    public final Object firstArg;
    /**
     * Mode 0 uses it as the current pass token, mode 1 as the maximum scroll, and mode 2 passes it
     * to scrollerPosition.update.
     */
    public final int limit;
    public final Object secondArg;

    public DispatchFunction(TextScrollLayout textScrollLayout, PlaceableItem placeableItem, int i) {
        this.mode = 2;
        this.firstArg = textScrollLayout;
        this.secondArg = placeableItem;
        this.limit = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        int limit = this.limit;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (mode) {
            case 0:
                TrackingScope trackingScope = (TrackingScope) first;
                ObjectIntTable tracked = (ObjectIntTable) second;
                CompositionHandle composition = (CompositionHandle) obj;
                // Cleanup runs only if the scope is still on this pass's token, still owns this
                // table, and the composition is a CompositionState.
                if (trackingScope.currentToken == limit && ValueChecks.areEqual(tracked, trackingScope.trackedValues) && (composition instanceof CompositionState)) {
                    long[] metadata = tracked.metadata;
                    // metadata packs eight one-byte slot markers per long. lastGroup is the index
                    // of the final long that gets scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Scan each group of eight control bytes for occupied slots.
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                // This evaluates to 8 for every group before the last and 7 for
                                // the last one. For example, with metadata length 3, group 0 scans
                                // 8 slots and group 1 scans 7.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A marker byte below 128 marks an occupied slot, whose entry
                                    // index is group * 8 + slot.
                                    if ((255 & slots) < 128) {
                                        int index = (group << 3) + slot;
                                        Object value = tracked.keys[index];
                                        // An entry whose stored token differs from limit was not
                                        // seen in the current pass and is stale.
                                        boolean stale = tracked.values[index] != limit;
                                        if (stale) {
                                            CompositionState compositionState = (CompositionState) composition;
                                            ScopeSet observations = compositionState.observations;
                                            ScopeMaps.removeScope(observations, value, trackingScope);
                                            if (value instanceof DerivedValue) {
                                                DerivedValue derived = (DerivedValue) value;
                                                // A derived value's entry in derivedStates is
                                                // removed only once no scope observes it any more.
                                                if (!observations.contains(derived)) {
                                                    ScopeMaps.removeKey(compositionState.derivedStates, derived);
                                                }
                                                ScopeSet dependencies = trackingScope.trackedDependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(value);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            tracked.removeAt(index);
                                        }
                                    }
                                    // Shifting brings the next slot's marker byte into the low
                                    // byte.
                                    slots >>= 8;
                                }
                                // A partial count means the last group was just scanned, so the
                                // walk ends.
                                if (slotCount != 8) {
                                    return unit;
                                }
                            }
                            if (group != lastGroup) {
                                group++;
                            } else {
                                return unit;
                            }
                        }
                    }
                }
                return unit;
            case 1:
                ScrollLayoutNode layoutNode = (ScrollLayoutNode) first;
                PlaceableItem placeable = (PlaceableItem) second;
                PlacementContext placement = (PlacementContext) obj;
                int scroll = layoutNode.scrollState.current.getIntValue();
                // The scroll is clamped to the range 0 to limit. For example, 150 with limit 100
                // places the child at -100, and -5 places it at 0.
                if (scroll < 0) {
                    scroll = 0;
                }
                if (scroll > limit) {
                    scroll = limit;
                }
                int offset = -scroll;
                boolean vertical = layoutNode.vertical;
                // The negative offset goes to x for horizontal scrolling and to y for vertical
                // scrolling; the other axis stays 0.
                int xOffset = vertical ? 0 : offset;
                if (!vertical) {
                    offset = 0;
                }
                // directPlacement is true only during this placeWithLayer call.
                placement.directPlacement = true;
                PlacementContext.placeWithLayer(placement, placeable, xOffset, offset);
                placement.directPlacement = false;
                return unit;
            default:
                TextScrollLayout textLayout = (TextScrollLayout) first;
                PlaceableItem textPlaceable = (PlaceableItem) second;
                PlacementContext textPlacement = (PlacementContext) obj;
                int cursorOffset = textLayout.cursorOffset;
                ScrollerPosition scrollerPosition = textLayout.scrollerPosition;
                TransformedValue transformed = textLayout.transformedText;
                LayoutResultHolder layoutResult = (LayoutResultHolder) textLayout.layoutResultProvider.get();
                // The cursor rect is computed against the current layout result, or null if none
                // has been produced yet.
                RectBounds cursorRect = SharedUtils.cursorRectInScroll(textPlacement, cursorOffset, transformed, layoutResult != null ? layoutResult.value : null, false, textPlaceable.width);
                ScrollAxis axis = ScrollAxis.Vertical;
                scrollerPosition.update(axis, cursorRect, limit, textPlaceable.height);
                // The text is shifted up by the scroller's offset, rounded to whole pixels.
                PlacementContext.place(textPlacement, textPlaceable, 0, Math.round(-scrollerPosition.offset.getFloatValue()));
                return unit;
        }
    }

    public DispatchFunction(Object firstArg, int limit, Object secondArg, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.limit = limit;
        this.secondArg = secondArg;
    }
}
