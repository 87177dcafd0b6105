/*
 * Compose-style content lambda with two variants chosen by kind. Kind 0 shows a completion panel:
 * a status row whose value depends on whether the operation was FLASH, a notice, a row with the
 * firmware title and bound serial, and the flashLog timeline. For FLASH it adds a toggle wired to
 * onRetry plus a small note. Kind 1 shows a blocked panel: an alert row, a column listing each
 * blockReasons message with dividers between them (or a single fallback row when the list is
 * empty), a note, and a toggle wired to onRetry. Every startReplaceGroup is closed by end(false)
 * and every startNode by end(true), keeping the composer's group stack balanced.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

public final class RecoveryPanelContent implements SuspendFunction3 {
    /**
     * Set only by which constructor runs: 0 for the completion panel, 1 for the blocked panel.
     */
    public final int kind;
    public final AppUiState viewState;
    public final NoArgCallback onRetry;

    public RecoveryPanelContent(AppUiState viewState, NoArgCallback onRetry) {
        this.kind = 0;
        this.viewState = viewState;
        this.onRetry = onRetry;
    }

    /**
     * Same parameters in reverse order; the order alone selects kind 1.
     */
    public RecoveryPanelContent(NoArgCallback onRetry, AppUiState viewState) {
        this.kind = 1;
        this.onRetry = onRetry;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg,
                               Object flagsArg) {
        int kind = this.kind;
        // The same callback is given to the toggle in both variants.
        NoArgCallback onDone = this.onRetry;
        AppUiState state = this.viewState;
        switch (kind) {
            case 0: {
                Composer2 composer = (Composer2) composerArg;
                int flags = (Integer) flagsArg;
                ((ColumnContentScope) scope).getClass();

                // Example: flags 16 gives (16 & 17) == 16, so the second argument is false; flags
                // 17 makes it true. When shouldCompose returns false, skipGroup skips this content
                // and nothing is emitted.
                if (!composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    composer.skipGroup();
                    return Unit.INSTANCE;
                }
                // May be null: then the row title falls back to fixed text and canRestore below is
                // false.
                FirmwareItem firmware = state.selectedFirmware;
                // FLASH selects the first value string; any other operation selects the second.
                // The color comes from the current content-color local.
                ComposeUtilsKt.InfoRow("\u4efb\u52a1\u5b8c\u6210", state.operation == FlashMode.FLASH ? "\u5237\u5199\u6210\u529f" : "\u8fd8\u539f\u6210\u529f", ((ColorValue) composer.consume(ColorLocals.contentColor)).value, null, composer, 6);
                TextBlock.render("\u91cd\u542f\u6307\u4ee4\u5df2\u53d1\u9001\uff0c\u8bf7\u786e\u8ba4\u8f66\u8f86\u4eea\u8868\u80fd\u591f\u6b63\u5e38\u542f\u52a8\u3002", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                FillModifier rowBase = SizeModifiers.fillWidth;
                RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(ComposeUtilsKt.startBias, ScreenLayout.centerAlignment, composer, 0);
                // The key hash and current locals are captured before startNode so the setters
                // below can attach them to the row node.
                int keyHash = Long.hashCode(composer.keyHash);
                LocalMap locals = composer.currentLocals();
                ShadowStyle rowModifier = ComposeHelpers.composeWithCacheGroup(composer, rowBase);
                UiNodeFactory.INSTANCE.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startNode();
                // While inserting, a new node is created from the constructor; otherwise the
                // existing node is reused, and the setters update it.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                Updaters.set(NodeSetters.measurePolicy, composer, rowPolicy);
                Updaters.set(NodeSetters.locals, composer, locals);
                Updaters.set(NodeSetters.keyHash, composer, Integer.valueOf(keyHash));
                // Applied between the keyHash and modifier setters, in the same order the other
                // node setups in this code use.
                Updaters.apply(composer, NodeSetters.keyHashApplier);
                Updaters.set(NodeSetters.modifier, composer, rowModifier);
                // The title is weighted 1.0 within the row; the bound serial follows in a
                // monospace family.
                TextBlock.render(firmware != null ? firmware.title : "\u56fa\u4ef6\u4efb\u52a1", new LayoutWeight(1.0f, true), 0L, 0L, FontWeights.Bold, null, 0L, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262076);
                String boundSn = state.boundSn;
                // A missing serial shows fixed placeholder text instead of null.
                if (boundSn == null) {
                    boundSn = "\u672a\u7ed1\u5b9a";
                }
                TextBlock.render(boundSn, null, 0L, 0L, null, FontFamilies.monospaceFamily, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014);
                // Closes the row node opened by startNode.
                composer.end(true);
                ComposeUtilsKt.StageTimeline(state.flashLog, null, null, composer, 0, 6);
                if (state.operation == FlashMode.FLASH) {
                    composer.startReplaceGroup(842467338);
                    // Example: remaining 0 gives false whatever the firmware is; remaining 2 with
                    // a non-null restorable firmware gives true.
                    boolean canRestore = state.quota.remaining > 0 && firmware != null && firmware.restorable;
                    ComposeUtilsKt.ToggleSetting("\u8fd8\u539f\u56fa\u4ef6", onDone, null, canRestore, composer, 6, 4);
                    TextStyleSpec smallText = ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).smallText;
                    TextBlock.render("\u670d\u52a1\u5668\u4f1a\u91cd\u65b0\u6821\u9a8c\u6388\u6743\u4e0e\u8fd8\u539f\u6b21\u6570\uff0c\u5e76\u8981\u6c42\u91cd\u65b0\u8fde\u63a5\u3001\u6309 P \u952e\u3002", null, ((ThemeHolder) composer.consume(ThemeLocals.theme)).secondaryText, 0L, null, null, 0L, 0L, 0, false, 0, 0, smallText, composer, 6, 0, 131066);
                    composer.end(false);
                } else {
                    // The non-FLASH branch opens and closes an empty group under its own key, so
                    // each branch leaves a distinct group behind.
                    composer.startReplaceGroup(842892100);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer2 composer = (Composer2) composerArg;
                int flags = (Integer) flagsArg;
                ((ColumnContentScope) scope).getClass();
                if (!composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    composer.skipGroup();
                    return Unit.INSTANCE;
                }

                ThemeHolder themeHolder = (ThemeHolder) composer.consume(ThemeLocals.theme);
                // The status value is drawn in the theme's alert color.
                ComposeUtilsKt.InfoRow("\u5b89\u5168\u7b56\u7565", "\u7981\u6b62\u670d\u52a1", themeHolder.alertColor, null, composer, 54);
                TextBlock.render("\u5f53\u524d\u73af\u5883\u4e0d\u7b26\u5408\u5b89\u5168\u8981\u6c42\uff0c\u6388\u6743\u3001\u4e0b\u8f7d\u548c\u65b0 BLE \u64cd\u4f5c\u5df2\u505c\u6b62\u3002", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);

                // The column's node setup follows the same capture, create-or-reuse and setter
                // sequence as the row in kind 0.
                ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(ComposeUtilsKt.emptyHolder, composer, 0);
                int keyHash = Long.hashCode(composer.keyHash);
                LocalMap locals = composer.currentLocals();
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                ShadowStyle columnModifier = ComposeHelpers.composeWithCacheGroup(composer, emptyModifier);
                UiNodeFactory.INSTANCE.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                Updaters.set(NodeSetters.measurePolicy, composer, columnPolicy);
                Updaters.set(NodeSetters.locals, composer, locals);
                Updaters.set(NodeSetters.keyHash, composer, Integer.valueOf(keyHash));
                Updaters.apply(composer, NodeSetters.keyHashApplier);
                Updaters.set(NodeSetters.modifier, composer, columnModifier);
                List list = state.blockReasons;
                // An empty list shows one fallback row in the alert color instead of the
                // per-reason rows.
                if (list.isEmpty()) {
                    composer.startReplaceGroup(132119396);
                    ComposeUtilsKt.DetailRow("\u5b89\u5168\u7b56\u7565\u62d2\u7edd\u670d\u52a1", null, null, ((ThemeHolder) composer.consume(ThemeLocals.theme)).alertColor, composer, 6, 6);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(132234220);
                    Iterator iterator = list.iterator();
                    for (int index = 0; iterator.hasNext(); ) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only if it wraps past Integer.MAX_VALUE, which
                        // throwIndexOverflow reports.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        // Each element is cast to SecurityThreat; an element of any other type
                        // throws ClassCastException.
                        ComposeUtilsKt.DetailRow(((SecurityThreat) next).message, null, null, ((ThemeHolder) composer.consume(ThemeLocals.theme)).alertColor, composer, 0, 6);
                        // A divider separates consecutive reasons.
                        if (index != list.size() - 1) {
                            // Example: with three reasons, indices 0 and 1 get a divider and index
                            // 2 takes the empty group below.
                            composer.startReplaceGroup(1969595990);
                            ComparisonUtils.divider(PaddingModifiers.padding(emptyModifier, 0.0f, 12.0f, 1), 0.0f, ((ThemeHolder) composer.consume(ThemeLocals.theme)).dividerColor, composer, 6, 2);
                            composer.end(false);
                        } else {
                            // The empty group under its own key keeps the last item's group
                            // structure distinct from the divider case.
                            composer.startReplaceGroup(1969831435);
                            composer.end(false);
                        }
                        index = nextIndex;
                    }
                    // Closes the group opened for the non-empty list branch.
                    composer.end(false);
                }
                // Closes the column node, so the note and toggle below sit outside the column.
                composer.end(true);
                TextStyleSpec smallText = ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).smallText;
                TextBlock.render("\u5173\u95ed VPN \u6216\u4ee3\u7406\uff0c\u5e76\u4f7f\u7528\u672a Root \u7684\u8ba4\u8bc1\u771f\u673a\u540e\u91cd\u8bd5\u3002\u5237\u5199\u4e2d\u9014\u51fa\u73b0 VPN \u65f6\uff0c\u5f53\u524d\u5199\u5165\u5b89\u5168\u7ed3\u675f\u540e\u7981\u6b62\u540e\u7eed\u670d\u52a1\u3002", null, ((ThemeHolder) composer.consume(ThemeLocals.theme)).secondaryText, 0L, null, null, 0L, 0L, 0, false, 0, 0, smallText, composer, 6, 0, 131066);
                // Unlike kind 0, the fourth argument here is the constant false rather than a
                // computed value.
                ComposeUtilsKt.ToggleSetting("\u91cd\u65b0\u68c0\u67e5", onDone, null, false, composer, 6, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
