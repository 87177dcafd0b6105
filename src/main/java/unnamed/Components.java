/*
 * Four UI functions that follow one protocol with the UiComposer. Each opens a restart group under
 * a fixed key, folds per-argument change bits into $dirty, and runs its body only when
 * shouldExecute allows; otherwise it skips to the group end. At the end each installs a handler,
 * built from the same arguments, on the returned RestartScope. Values derived from the inputs are
 * cached with rememberedValue/updateRememberedValue and rebuilt only when a relevant argument
 * changed or the slot still holds ComposerDefaults.empty.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class Components {
  public static final OverlayProperties DEFAULT_STYLE;

  public static final void ContextEffect(ComponentState block, EffectSpec effect, UiComposer p, int $changed) {
    p.startRestartGroup(1904307118);
    // Bits 0x6 describe block (4 changed, 2 unchanged) and bits 0x30 describe effect (32/16). The
    // caller's $changed bits are not consulted first, so both comparisons always run.
    int $dirty = (p.changed(block) ? 4 : 2) | $changed | (p.changedInstance(effect) ? 32 : 16);
    boolean bool = false;
    // The second argument is false only when the masked bits are exactly 18 (2|16, both
    // unchanged). A changed effect gives 2|32 = 34, which makes it true.
    if (p.shouldExecute($dirty & 0x1, ($dirty & 0x13) != 18)) {
        p.startReplaceGroup(-1009482584);
        Context context = (Context) p.consume(AndroidLocals.localContext);
        p.endReplaceGroup(false);
        // The remembered EffectActions is rebuilt when effect or the current Context is a
        // different instance, or when block's bits read 4.
        boolean $dirty_4_ = p.changedInstance(effect) | (($dirty & 0xE) == 4 ? true : bool) | p.changedInstance(context);
        Object object2 = p.rememberedValue();
        if ($dirty_4_ || object2 == ComposerDefaults.empty) {
            object2 = new EffectActions(effect, context, block, 5);
            p.updateRememberedValue(object2);
        } 
        // The cached callback goes to EffectRunner on every execution, whether it was reused or
        // rebuilt.
        EffectRunner.run(null, null, (Callback3) object2, p, 0, 3);
    } else {
        p.skipToGroupEnd();
      } 
    RestartScope child2 = p.endRestartGroup();
    if (child2 != null) {
      child2.handler = new ComponentBlocks($changed, 3, block, effect);
    } 
  }
  
  public static final void ScrollableOverlay(ComponentState block, ScrollStateHolder scrollState, final Callback0 overlayContent, UiComposer p, final int $changed) {
    p.startRestartGroup(-2040393164);
    int $dirty;
    // A parameter's bits are computed here only when the caller left them at zero. Bit 0x8 (0x40
    // for scrollState) selects an instance comparison instead of changed().
    if (($changed & 0x6) == 0) {
        $dirty = ((($changed & 0x8) == 0 ? p.changed(block) : p.changedInstance(block)) ? 4 : 2) | $changed;
    } else {
        $dirty = $changed;
    } 
    if (($changed & 0x30) == 0) {
        $dirty |= (($changed & 0x40) == 0 ? p.changed(scrollState) : p.changedInstance(scrollState)) ? 32 : 16;
    } 
    if (($changed & 0x180) == 0) {
        $dirty |= p.changedInstance(overlayContent) ? 256 : 128;
    } 
    boolean bool = false;
    // 146 is 2|16|128, meaning every argument is unchanged, so any changed argument makes the body
    // run.
    if (p.shouldExecute($dirty & 0x1, ($dirty & 0x93) != 146)) {
        // The holder's cache key is scrollState alone. It is rebuilt when scrollState's bits read
        // 32, or when bit 0x40 is set and a fresh changed() check reports a change.
        boolean bool12 = ($dirty & 0x70) == 32 || (($dirty & 0x40) != 0 && p.changed(scrollState));
        Object object1 = p.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (bool12 || object1 == empty) {
            object1 = new HolderState(new BleManager(
                  7, new GattOperationContinuation(7, scrollState, overlayContent)));
            p.updateRememberedValue(object1);
        } 
        final HolderState scrollHolder = (HolderState) object1;
        // Because the ternary binds loosest, this reads as (bits are 4 || (0x8 set && instance
        // changed)) ? true : false.
        boolean bool13 = ($dirty & 0xE) == 4 || ($dirty & 0x8) != 0 && p.changedInstance(block) ? true : bool;
        Object object3 = p.rememberedValue();
        if (bool13 || object3 == empty) {
            object3 = new StateActions(8, block);
            p.updateRememberedValue(object3);
        } 
        final Callback0 overlay = (Callback0) object3;

        RestartableLambda composableLambdaImpl = ListFactory.composableLambda(1315155414, 
            new ComponentBlocks(2, scrollState, block), 
            p);

        OverlayHost.show(scrollHolder, overlay, DEFAULT_STYLE, composableLambdaImpl, p, 3456, 0);
    } else {
        p.skipToGroupEnd();
      } 
    RestartScope child2 = p.endRestartGroup();
    if (child2 != null) {
      child2.handler = new OverlayRestartBlock(block, scrollState, overlayContent, $changed, 5);
    } 
  }
  
  public static final void ContentSlot(ShadowStyle modifier, ContentLambda content, UiComposer p, int $changed) {
    p.startRestartGroup(1392105195);
    int $dirty;
    if (($changed & 0x6) == 0) {
        $dirty = (p.changed(modifier) ? 4 : 2) | $changed;
    } else {
        $dirty = $changed;
    } 
    if (($changed & 0x30) == 0) {
        $dirty |= p.changedInstance(content) ? 32 : 16;
    } 
    if (p.shouldExecute($dirty & 0x1, ($dirty & 0x13) != 18)) {
        // Shifting by 6 moves content's bits from 0x70 into 0x1C00, e.g. 32 becomes 2048.
        // Modifier's bits stay in 0xE, and 0x1B0 fills the middle parameter's bits.
        ListFactory.layoutBox(modifier, AlignmentDefaults.defaultAlignment, content, p, $dirty << 6 & 0x1C00 | ($dirty & 0xE | 0x1B0));
    } else {
        p.skipToGroupEnd();
      } 
    RestartScope restartScope = p.endRestartGroup();
    if (restartScope != null) {
      restartScope.handler = new SlotRestartBlock(modifier, content, $changed, 2);
    } 
  }
  
  static {
    // 0x1E has bit 0 clear, so the first flag is true.
    DEFAULT_STYLE = new OverlayProperties((0x1E & 0x1) == 0, SecurePolicy.Inherit, true);
  }
  
  /**
   * Resolves a theme attribute to a resource id and draws the loaded painter, with an optional
   * tint, at size DEFAULT_SPACING (24). When the attribute yields no resource, nothing is drawn.
   */
  public static final void ThemeAttrBrush(final int attrRes, final long brush, UiComposer p, final int $changed) {
    p.startRestartGroup(-1240244237);
    int $dirty;
    if (($changed & 0x6) == 0) {
        $dirty = (p.changed(attrRes) ? 4 : 2) | $changed;
    } else {
        $dirty = $changed;
    } 
    if (($changed & 0x30) == 0) {
        $dirty |= p.changed(brush) ? 32 : 16;
    } 

    if (p.shouldExecute($dirty & 0x1, ($dirty & 0x13) != 18)) {
        Context context = (Context) p.consume(AndroidLocals.localContext);
        // The non-short-circuit | runs p.changed(context) even when attrRes already changed. The
        // id stays cached until attrRes's bits read 4 or the context changes.
        boolean bool2 = ($dirty & 0xE) == 4 | p.changed(context);
        Object resourceId = p.rememberedValue();
        EmptyMarker empty = ComposerDefaults.empty;
        if (bool2 || resourceId == empty) {
            TypedArray attrs = context.obtainStyledAttributes(new int[] { attrRes });
            // -1 is the default returned when the attribute has no resource. The TypedArray is
            // recycled after this single read.
            resourceId = attrs.getResourceId(0, -1);
            attrs.recycle();
            p.updateRememberedValue(resourceId);
        } 
        int n = ((Number) resourceId).intValue();
        // For -1 the restart group is ended here and a handler with 1 in place of 0 is installed.
        // The method then returns before loading or drawing anything, and the later
        // endRestartGroup is not reached.
        if (n == -1) {
            RestartScope scopeUpdateScope = p.endRestartGroup();
            if (scopeUpdateScope != null) {
              scopeUpdateScope.handler = new ComposableBlock(attrRes, $changed, 1, brush);
              return;
            } 
            return;
        } 
        ImagePainter painter = Checks.loadPainter(n, p);
        boolean brushChanged = ($dirty & 0x70) == 32;
        Object brush2 = p.rememberedValue();
        if (brushChanged || brush2 == empty) {
            // A brush of 16L caches null; any other value is wrapped in a ColorTint.
            if (brush == 16L) {
                brush2 = null;
            } else {
                brush2 = new ColorTint(brush, 5);
            } 
            p.updateRememberedValue(brush2);
        } 
        ColorTint colorBrush = (ColorTint) brush2;

        ModifierBox.draw(ComposeHelpers.applyBrushModifier(SizeModifiers.size(ModifierRoot.empty, LayoutDefaults.DEFAULT_SPACING), painter
              , 0.0F, colorBrush, 22), p, 0);
    } else {
        p.skipToGroupEnd();
      } 
    RestartScope restartScope = p.endRestartGroup();
    if (restartScope != null) {
      restartScope.handler = new ComposableBlock(attrRes, $changed, 0, brush);
    } 
  }
}
