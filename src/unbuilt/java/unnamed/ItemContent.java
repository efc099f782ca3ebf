/*
 * Renders an item's content inside a restartable composer group and skips the work when nothing
 * changed.
 */
package unnamed;

public final class ItemContent {
   public static final ItemContent instance = new ItemContent();

   public final void Content(TaggedHolder item, ComposerHandle composer, int flags) {
      composer.startRestartGroup(1565826668);
      // A changed item sets 4 and an unchanged one sets 2, ORed with the caller's flags. With
      // flags 0 and no change, dirty is 2, so (dirty & 3) == 2 and execution may be skipped.
      int dirty = (composer.changed(item) ? 4 : 2) | flags;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         SharedHelpers.renderContent((ContentBlock)item.primary, (ContentConfig)item.tertiary, LambdaFactory.rememberStateHolder(1163527043, new ItemLambda(1, item), composer), composer, 384);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Registers a lambda so the scope can rerun Content with the same item and flags.
         scope.updateBlock = new RestartLambda(this, item, flags, 6);
      }
   }
}
