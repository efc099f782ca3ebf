/*
 * A two-argument composable function whose behaviour is picked by kind. Kind 0 reads a text style
 * from the composer's theme and provides it around remembered scoped content. Any other kind
 * provides target as the text style around body. Both branches run only when the composer's change
 * bits call for execution, and otherwise skip to the group end.
 */
package unnamed;

public final class ContentLambda implements BinaryFunction {
   public final int kind;
   public final long durationMs;
   public final Object target;
   public final TargetHolder body;

   public ContentLambda(long durationMs, Object target, TargetHolder body, int kind) {
      this.kind = kind;
      this.durationMs = durationMs;
      this.target = target;
      this.body = body;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            GroupComposer composer = (GroupComposer) p1;
            int changed = ((Number) p2).intValue();
            // The second flag is false only when the two low bits of changed are exactly 2. For
            // example, changed 6 gives 6 & 3 = 2 and false, while 7 gives 3 and true.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               TextStyling style = ((ThemeHolder) composer.consume(ColorTokens.colorKey)).style;
               // This branch requires target to be a ContentProvider and body a TransformFunction,
               // or the casts throw.
               ComposableLambdaHolder content = Composables.rememberStateHolder(417635459, new ScopedContent(1, (ContentProvider) this.target, (TransformFunction) this.body), composer);
               StyleProviders.provideContentStyle(this.durationMs, style, content, composer, 384);
            } else {
               composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
         }
         default: {
            GroupComposer composer = (GroupComposer) p1;
            int changed = ((Number) p2).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Here target must be a TextStyling and body a BinaryFunction, or the casts throw.
               MapCapacities.provideTextStyle(this.durationMs, (TextStyling) this.target, (BinaryFunction) this.body, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
         }
      }
   }
}
