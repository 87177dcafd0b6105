/*
 * Composable body run inside a column scope. It shows a section header chosen by whether mode is
 * FLASH, then one toggleable card per entry of RiskItems.LABELS whose checked state comes from a
 * bit of riskGate.checkedMask. A row follows with the confirmed count and the read-time progress,
 * then an optional wait notice and error message, then a primary button and a text button.
 * Toggling a card reaches onClick through a remembered ToggleItemAction. The primary button runs
 * header and is enabled only when the gate is satisfied; the text button runs actions.
 */
package unnamed;

import kotlin.Unit;
import java.util.Iterator;

public final class ConfirmContent implements SuspendFunction3 {
    public final AppUiState state;
    /**
     * Action of the primary button at the end of the body, not of the section header.
     */
    public final Supplier header;
    /**
     * Action of the text button at the end of the body.
     */
    public final Supplier actions;
    /**
     * Receives card toggles through ToggleItemAction, together with the item index.
     */
    public final Callback3 onClick;
    /**
     * Shown as the confirmed count against a fixed 6.
     */
    public final int count;
    /**
     * Shown as the remaining seconds while foregroundReadMillis is under 10000.
     */
    public final long remaining;

    public ConfirmContent(AppUiState licenseUi, Supplier onRebindDevice, Supplier onRetry, Callback3 finishActivity, int newHomeState, long newHomeScrollIndex) {
        this.state = licenseUi;
        this.header = onRebindDevice;
        this.actions = onRetry;
        this.onClick = finishActivity;
        this.count = newHomeState;
        this.remaining = newHomeScrollIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContext columnScope = (ColumnContext) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        columnScope.getClass();
        // When (flags & 17) equals 16 the composer may skip this call, and skipToGroupEnd keeps
        // the previous output.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            AppUiState licenseUi = this.state;
            FlashMode firmwareType = licenseUi.mode;
            RiskGateState riskGate = licenseUi.riskGate;
            FlashMode flash = FlashMode.FLASH;
            ComposeUtilsKt.sectionHeader(firmwareType == flash ? "\u5237\u5199\u98ce\u9669\u63d0\u793a" : "\u8fd8\u539f\u98ce\u9669\u63d0\u793a", null,
                    "\u98ce\u9669\u786e\u8ba4",
                    "\u9010\u6761\u52fe\u9009\u5e76\u5728\u524d\u53f0\u9605\u8bfb\u6ee1 10 \u79d2\u3002", composer, 3456);
            ShadowStyle pinRoundedRect = Modifiers.EMPTY;
            ColumnMeasurer entryList = ColumnPolicies.columnMeasurePolicy(new ExceptionThrower(10.0f, new AlignmentChoice(0)), composer, 6);
            int doNavigation = Long.hashCode(composer.compoundKeyHash);
            LocalValues environment = composer.currentLocals();
            Modifier2 configureRoundedCorners = ComposeHelpers.materialize(composer, pinRoundedRect);
            NodeFactories.COMPANION.getClass();
            NodeConstructor factory = NodeSetters.nodeConstructor;
            // Emits the column's layout node. A new node is created while inserting and the
            // existing one is reused otherwise. The setters then push the measure policy, locals,
            // key hash and modifier into the node before its children are composed.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, entryList);
            NodeUpdater.set(NodeSetters.setLocals, composer, environment);
            Integer persistBundle = doNavigation;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, persistBundle);
            NodeUpdater.applyKeyHash(composer, NodeSetters.keyHashApplier);
            NodeUpdater.set(NodeSetters.setModifier, composer, configureRoundedCorners);
            // Keeps the loop's slots in their own replace group, which is closed by end(false)
            // after the loop.
            composer.startReplaceGroup(1465536827);
            Iterator iterator = RiskItems.LABELS.iterator();
            int itemIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = itemIndex + 1;
                // Guards against int overflow of the item index.
                if (itemIndex < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;
                // Each item is checked when its bit is set in the mask
                boolean checked;
                // With checkedMask 5 (binary 101), items 0 and 2 are checked and item 1 is not.
                if ((riskGate.checkedMask & 1 << itemIndex) != 0) {
                    checked = true;
                } else {
                    checked = false;
                }
                ShadowStyle itemModifier = Modifiers.EMPTY;
                RoleValue role = new RoleValue(1);
                Callback3 onToggle = this.onClick;
                // The remembered ToggleItemAction is rebuilt only when onToggle or the item index
                // changes, so recomposition otherwise keeps the same callback instance.
                boolean invalid = composer.changed(onToggle) | composer.changedInt(itemIndex);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ComposerSentinels.EMPTY) {
                    remembered = new ToggleItemAction(itemIndex, onToggle);
                    composer.updateRememberedValue(remembered);
                }
                Modifier2 toggleModifier = ModifierExtensions.toggleable(itemModifier, checked, role, (Callback3) remembered);
                RoundedShape shape = CornerShapes.rounded(14.0f);
                CompositionLocalKey colorsKey;
                long background;
                // Each branch opens its own replace group key so the slot table can tell the
                // checked and unchecked paths apart; checked cards use selectedContainer and the
                // others use surfaceColor.
                if (checked) {
                    composer.startReplaceGroup(-1920799040);
                    colorsKey = ThemeLocals.COLORS;
                    background = ((ThemeColors) composer.consume(colorsKey)).selectedContainer;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1920700026);
                    colorsKey = ThemeLocals.COLORS;
                    background = ((ThemeColors) composer.consume(colorsKey)).surfaceColor;
                    composer.end(false);
                }
                long borderColor;
                // The border uses secondaryColor when checked and outlineColor otherwise, read
                // from the same colors local as the background.
                if (checked) {
                    composer.startReplaceGroup(-1920501316);
                    borderColor = ((ThemeColors) composer.consume(colorsKey)).secondaryColor;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1920398210);
                    borderColor = ((ThemeColors) composer.consume(colorsKey)).outlineColor;
                    composer.end(false);
                }
                // Card with 14.0f rounded corners and a 1.0f border; its content is a composable
                // lambda with a fixed key that receives the item index, label and checked state.
                SurfaceComposable.surface(toggleModifier, shape, background, 0.0f, new BorderSpec(1.0f, new SolidBrush(borderColor)),
                        ListFactory.composableLambda(1047182313, new RiskItemContent(itemIndex, label, checked), composer), composer,
                        12804096, 8);
                itemIndex = nextIndex;
            }
            // Closes the loop's replace group, then the column node opened by startReusableNode.
            composer.end(false);
            composer.end(true);
            ShadowStyle pinRoundedRect2 = Modifiers.EMPTY;
            VerticalAlign centerVertically = Alignments.centerVertically;
            // Row for the count and the progress text, vertically centered with the start
            // arrangement.
            RowMeasurer rowPolicy = RowPolicies.rowMeasurePolicy(ComposeUtilsKt.START_ARRANGEMENT, centerVertically, composer, 48);
            int doNavigation2 = Long.hashCode(composer.compoundKeyHash);
            LocalValues environment2 = composer.currentLocals();
            Modifier2 configureRoundedCorners2 = ComposeHelpers.materialize(composer, pinRoundedRect2);
            NodeFactories.COMPANION.getClass();
            NodeConstructor factory2 = NodeSetters.nodeConstructor;
            // Same node emission sequence as the column, here for the row.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory2);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(NodeSetters.setLocals, composer, environment2);
            Integer persistBundle2 = doNavigation2;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, persistBundle2);
            NodeUpdater.applyKeyHash(composer, NodeSetters.keyHashApplier);
            NodeUpdater.set(NodeSetters.setModifier, composer, configureRoundedCorners2);
            TextComposable.text("\u5df2\u786e\u8ba4 " + this.count + " / 6", null, 0L, 0L, FontWeights.emphasized, null, 0L, 0L, 0, false, 0, 0, null, composer,
                    1572864, 0, 262078);
            RuntimeHelpers.layoutSpacer(composer, new FlingAnimator(1.0f, true));
            // After 10000 ms of foreground reading a fixed text is shown; before that, remaining
            // supplies the seconds.
            String string = riskGate.foregroundReadMillis >= 10000L ? "\u5df2\u9605\u8bfb 10 \u79d2" : "\u8fd8\u9700 " + this.remaining + " \u79d2";
            long progressColor;
            // The progress text uses the content color once the gate is satisfied and
            // secondaryColor until then.
            if (riskGate.isGateSatisfied()) {
                composer.startReplaceGroup(-359122043);
                progressColor = ((TextColorHolder) composer.consume(TextLocals.CONTENT_COLOR)).color;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-359051084);
                progressColor = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).secondaryColor;
                composer.end(false);
            }
            TextComposable.text(string, null, progressColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // Closes the row node.
            composer.end(true);
            // The notice appears only when the 10000 ms read time is met but
            // serverMinimumWaitSatisfied is still false. The else branch opens an empty group so
            // both paths keep the same group shape.
            if (riskGate.foregroundReadMillis >= 10000L && !riskGate.serverMinimumWaitSatisfied) {
                composer.startReplaceGroup(-109465401);
                TextComposable.text("\u7b49\u5f85\u670d\u52a1\u7aef\u786e\u8ba4", null, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).secondaryColor, 0L, null, null, 0L, 0L,
                        0, false, 0, 0, null, composer, 6, 0, 262138);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-109377950);
                composer.end(false);
            }
            String str3 = licenseUi.errorMessage;
            // Error text appears only for a non-null errorMessage and is drawn in errorColor.
            if (str3 == null) {
                composer.startReplaceGroup(-109344316);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-109344315);
                TextComposable.text(str3, null, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).errorColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.end(false);
            }
            String str4 = licenseUi.mode == flash ? "\u9605\u8bfb\u5b8c\u6210\uff0c\u5f00\u59cb\u5237\u5199"
                    : "\u9605\u8bfb\u5b8c\u6210\uff0c\u5f00\u59cb\u8fd8\u539f";
            boolean zIsGateSatisfied = riskGate.isGateSatisfied();
            // The button is enabled only while isGateSatisfied() holds; its label depends on
            // whether mode is FLASH.
            ComposeUtilsKt.primaryButton(str4, this.header, null, zIsGateSatisfied, composer, 0, 4);
            ComposeUtilsKt.textButton("\u8fd4\u56de", this.actions, null, false, false, composer, 6, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
