/*
 * Measures an activity's window on the display, draws an animated bordered container and a
 * labelled text-field decoration through UiComposer, and builds and checks GEN2 byte frames. One
 * class serves many roles: the int kind picks how matches, computeBounds and toString behave, and
 * the companion holds one shared instance per kind. computeBounds reads hidden platform fields by
 * reflection and falls back to public Display calls when they are absent. The two drawing
 * functions follow a fixed call order: open a restart group, fold per-parameter change bits into a
 * flags word, resolve defaults, draw or skip, then attach a restart block holding the resolved
 * arguments. The companion also caches toggle colours and text-field styles on the ThemeHolder it
 * is given.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.DisplayCutout
import java.lang.reflect.InvocationTargetException

/**
 * Holds a single int, kind, that picks the branch in matches, computeBounds and toString; kinds
 * with no branch of their own take the else path in each of them.
 */
class ScreenLayout(
    @JvmField val kind: Int
) : PlatformCallback, TimelineMapping, TetherView, Curve2, AccessibilityHoverEventRouter, SizeMetrics {

    /**
     * Returns the same fixed value for every kind.
     */
    override fun getUnspecifiedOffset(): Long =
        9205357640488583168L

    /**
     * Kind 21 reports a mismatch even when both arguments are the same reference. Every other kind
     * compares by identity, so two distinct but equal objects never match.
     */
    override fun matches(left: Any?, right: Any?): Boolean {
        return when (kind) {
            21 -> false
            else -> left === right
        }
    }

    /**
     * Kind 1 returns the app bounds stretched back over the navigation bar and the cutout insets
     * where they sit on an edge of the real display. Every other kind returns the raw window
     * bounds and falls back to the kind-1 result when reflection fails.
     */
    override fun computeBounds(activity: Activity): Rect {
        var rect: Rect
        when (kind) {
            1 -> {
                val rect2 = Rect()
                val configuration = activity.resources.configuration
                try {
                    // windowConfiguration is a hidden Configuration field. If it or its getters
                    // are missing or blocked, the catch below logs a warning and fills rect2 from
                    // the display's rect size.
                    val f = Configuration::class.java.getDeclaredField("windowConfiguration")
                    f.isAccessible = true
                    val windowConfiguration = f.get(configuration)

                    // In multi-window mode the bounds of the whole window are used. Otherwise the
                    // app bounds are used, which the adjustment below then widens.
                    if (activity.isInMultiWindowMode) {
                        val getBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                        val bounds: Any = getBounds.invoke(windowConfiguration)
                        rect2.set(bounds as Rect)
                    } else {
                        val getAppBounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                        val appBounds: Any = getAppBounds.invoke(windowConfiguration)
                        rect2.set(appBounds as Rect)
                    }
                } catch (e: Exception) {
                    // Only reflection failures are handled here. Any other exception, such as a
                    // ClassCastException when the result is not a Rect, is rethrown to the caller.
                    when (e) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(LogTags.TAG, e)
                            activity.windowManager.defaultDisplay.getRectSize(rect2)
                        }
                        else -> throw e
                    }
                }

                // getRealSize gives the full display size, including areas covered by system bars,
                // so it serves as the target the edges are compared against.
                val currentDisplay = activity.windowManager.defaultDisplay
                val realSize = Point()
                currentDisplay.getRealSize(realSize)
                // Outside multi-window mode the reported bounds may leave out the navigation bar.
                if (!activity.isInMultiWindowMode) {
                    val resources = activity.resources
                    // When the platform dimen cannot be found, resId is 0, navbarHeight becomes 0,
                    // and the edge tests below can only change rect2 by nothing or by resetting a
                    // left edge already at 0.
                    val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navbarHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
                    // Example: a real height of 2400, bottom at 2274 and a 126 px bar give 2400,
                    // so bottom becomes 2400. Otherwise a bar on the right edge (right + bar ==
                    // width) or on the left edge (left == bar) is tested next, in that order.
                    if (rect2.bottom + navbarHeight == realSize.y) {
                        rect2.bottom = rect2.bottom + navbarHeight
                    } else {
                        if (rect2.right + navbarHeight == realSize.x) {
                            rect2.right = rect2.right + navbarHeight
                        } else if (rect2.left == navbarHeight) {
                            rect2.left = 0
                        }
                    }
                }

                // Bounds still smaller than the display: extend them over the display cutout insets.
                if ((rect2.width() < realSize.x || rect2.height() < realSize.y) && !activity.isInMultiWindowMode) {
                    var displayCutout: DisplayCutout? = null
                    try {
                        // DisplayInfo is a hidden class. It is built by reflection, filled by
                        // Display.getDisplayInfo and then read for its displayCutout field. Any of
                        // the listed failures only logs a warning, and displayCutout stays null.
                        val displayInfoClass = Class.forName("android.view.DisplayInfo")
                        val displayInfo = displayInfoClass.getConstructor().apply {
                            isAccessible = true
                        }.newInstance()
                        val getDisplayInfoMethod = currentDisplay.javaClass.getDeclaredMethod(
                            "getDisplayInfo",
                            displayInfo.javaClass
                        )
                        getDisplayInfoMethod.isAccessible = true
                        getDisplayInfoMethod.invoke(currentDisplay, displayInfo)
                        val displayCutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                        displayCutoutField.isAccessible = true
                        val displayCutoutObj = displayCutoutField.get(displayInfo)
                        // A null field or any value that is not a DisplayCutout leaves
                        // displayCutout null, so no cutout adjustment is made.
                        if (displayCutoutObj is DisplayCutout) {
                            displayCutout = displayCutoutObj
                        }
                    } catch (e: Exception) {
                        when (e) {
                            is ClassNotFoundException, is NoSuchMethodException, is NoSuchFieldException, is IllegalAccessException, is InvocationTargetException, is InstantiationException -> {
                                Log.w(LogTags.TAG, e)
                            }
                            else -> throw e
                        }
                    }

                    // Each edge is widened only when its gap exactly equals that side's safe
                    // inset. Example: top 80 with safeInsetTop 80 sets top to 0, while top 60 with
                    // the same inset leaves it unchanged.
                    if (displayCutout != null) {
                        if (rect2.left == displayCutout.safeInsetLeft) {
                            rect2.left = 0
                        }
                        if (realSize.x - rect2.right == displayCutout.safeInsetRight) {
                            rect2.right = rect2.right + displayCutout.safeInsetRight
                        }
                        if (rect2.top == displayCutout.safeInsetTop) {
                            rect2.top = 0
                        }
                        if (realSize.y - rect2.bottom == displayCutout.safeInsetBottom) {
                            rect2.bottom = rect2.bottom + displayCutout.safeInsetBottom
                        }
                    }
                }

                rect = rect2
            }
            else -> {
                // This branch ignores multi-window mode and always reads getBounds. The result is
                // copied into a fresh Rect, so callers can change it without touching the
                // configuration's own object.
                val configuration = activity.resources.configuration
                try {
                    val windowConfigField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    windowConfigField.isAccessible = true
                    val windowConfiguration = windowConfigField.get(configuration)
                    val getBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    val bounds: Any = getBoundsMethod.invoke(windowConfiguration)
                    rect = Rect(bounds as Rect)
                } catch (e: Exception) {
                    when (e) {
                        is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                            Log.w(LogTags.TAG, e)
                            // Falls back to the kind-1 computation through the shared
                            // appBoundsLayout instance.
                            rect = appBoundsLayout.computeBounds(activity)
                        }
                        else -> throw e
                    }
                }
            }
        }
        return rect
    }

    /**
     * Gives the shared DensityScale(1.0f, 1.0f) for every kind and never consults a context.
     * getScale below reads the real display density instead.
     */
    override fun density(): DensityProvider =
        BLANK_DENSITY

    /**
     * Always left-to-right, whatever the locale.
     */
    override fun getLayoutDirection(): LayoutDirectionKind =
        ltrDirection

    /**
     * Returns the resources' display density factor. For example, 2.0 means one
     * density-independent unit covers two pixels.
     */
    override fun getScale(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * The copy is taken before anything runs and is what gets returned, so later changes to the
     * source list do not reach it. The callback block runs in a NonCancellable context, and only
     * for a non-empty list. An empty list returns an empty copy without invoking it.
     */
    suspend fun snapshotList(list: List<Any?>, callback: ClearSessionFunction): MutableList<Any?> {
        val copy = list.toMutableList()
        if (copy.isNotEmpty()) {
            TextFieldTokens.runInContext(
                kotlinx.coroutines.NonCancellable,
                SessionClearBlock(
                    callback,
                    null,
                    0
                )
            )
        }
        return copy
    }

    /**
     * These names match the branches in matches: kind 21 never treats values as equal, and kind 27
     * uses the identity comparison in its else branch.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> "NeverEqualPolicy"
            27 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    /**
     * The indicator colour comes from open, bannerVisibility and focus. The border width animates
     * to boardAspectRatio when focused and to phoneAspectRatio otherwise. Bits in defaults replace
     * arguments: 8 swaps contentTransform for PlainShadowStyle.instance, 0x40 sets the focused
     * width to 2.0f and 0x80 sets the unfocused width to 1.0f.
     */
    fun animatedVisibilityBox(
        open: Boolean,
        bannerVisibility: Boolean,
        themeHolder: Flow,
        contentTransform: ShadowStyle,
        drawCount: TextStyles,
        clearSessionFunction: OutlineShape,
        boardAspectRatio: Float,
        phoneAspectRatio: Float,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        var expandFrom = boardAspectRatio
        var expandTo = phoneAspectRatio
        composer.startRestartGroup(1035477640)
        // Each parameter gets its own bit field in dirty. The higher bit of a pair (4, 32, 256,
        // ...) means the composer saw a change and the lower bit means it saw none. The caller's
        // changed bits are ORed in as they stand.
        var dirty = (if (composer.changedBoolean(open)) 4 else 2) or
                changed or
                (if (composer.changedBoolean(bannerVisibility)) 32 else 16) or
                (if (composer.changed(themeHolder)) 256 else 128)
        val modifierDefault = defaults and 8
        var navigationHeight: ShadowStyle
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            navigationHeight = contentTransform
        } else if (changed and 0xc00 == 0) {
            navigationHeight = contentTransform
            dirty = dirty or (if (composer.changed(contentTransform)) 2048 else 1024)
        } else {
            navigationHeight = contentTransform
        }
        dirty = dirty or
                (if (composer.changed(drawCount)) 16384 else 8192) or
                (if (composer.changed(clearSessionFunction)) 131072 else 65536)
        // The focused width is compared only when the caller sent no status for it and no default
        // replaces it. In every other case its field gets the lower bit.
        if (0x180000 and changed == 0) {
            val focusedWidthBits: Int
            if (defaults and 0x40 == 0 && composer.changedFloat(expandFrom)) {
                focusedWidthBits = 1048576
            } else {
                focusedWidthBits = 524288
            }
            dirty = dirty or focusedWidthBits
        }
        if (0xc00000 and changed == 0) {
            val unfocusedWidthBits: Int
            if (defaults and 0x80 == 0 && composer.changedFloat(expandTo)) {
                unfocusedWidthBits = 8388608
            } else {
                unfocusedWidthBits = 4194304
            }
            dirty = dirty or unfocusedWidthBits
        }
        // The composer decides from bit 1 of dirty and from the masked dirty bits whether to run
        // the body. On a skip only the group is skipped, and the restart block below is still
        // attached.
        if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer.startDefaults()
            // When the caller marks the defaults as already resolved and they are still valid, the
            // default values are not applied again. Only the dirty fields of defaulted widths are
            // cleared.
            if (changed and 1 != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd()
                if (defaults and 0x40 != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                dirty = if (defaults and 0x80 != 0) dirty and 0x1c00000.inv() else dirty
            } else {
                // On first composition, or when the defaults are invalid, each argument flagged in
                // defaults is replaced and its dirty field is cleared.
                if (modifierDefault != 0) {
                    navigationHeight = PlainShadowStyle.instance
                }
                if (defaults and 0x40 != 0) {
                    dirty = dirty and 0x380000.inv()
                    expandFrom = 2.0f
                }
                if (defaults and 0x80 != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    expandTo = 1.0f
                }
            }
            composer.endDefaults()
            // dirty shr 6 and 0xe moves themeHolder's field (128 or 256) down to 2 or 4, the field
            // the collector reads for its first argument.
            val updateTransition = InteractionStates.collectFocused(themeHolder, composer, dirty shr 6 and 0xe).value as Boolean
            // The order of the tests sets the priority. Example: open with bannerVisibility true
            // while focused gives errorIndicator, because the error test comes before the focus
            // test.
            val indicatorColor: Long = if (!open) {
                drawCount.disabledIndicator
            } else if (bannerVisibility) {
                drawCount.errorIndicator
            } else if (updateTransition) {
                drawCount.focusedIndicator
            } else {
                drawCount.unfocusedIndicator
            }
            val rememberInfiniteTransition = MotionKey.FastEffects
            val colorSpec = MotionSpecs.specFor(rememberInfiniteTransition, composer)
            val animateColor: ValueHolder
            // Each branch opens a group with its own key, so slots from the animated branch and
            // from the static branch are never reused for one another when open toggles.
            if (open) {
                composer.startReplaceableGroup(-1674507999)
                animateColor = ColorAnimator.animate(indicatorColor, colorSpec, composer, 0, 12)
                composer.endReplaceableGroup(false)
            } else {
                composer.startReplaceableGroup(-1674427244)
                animateColor = StateFactory.stateOf(ColorValue(indicatorColor), composer)
                composer.endReplaceableGroup(false)
            }
            val widthSpec = MotionSpecs.specFor(MotionKey.FastSpatial, composer)
            val animateDp2: ValueHolder
            if (open) {
                composer.startReplaceableGroup(-1674245832)
                // With the default widths, focusing animates the stroke toward 2.0 and losing
                // focus animates it back toward 1.0.
                animateDp2 = DimensionAnimator.animate(if (updateTransition) expandFrom else expandTo, widthSpec, composer, 0, 12)
                composer.endReplaceableGroup(false)
            } else {
                composer.startReplaceableGroup(-1674063769)
                // When not open, the width is fixed at the unfocused value even if the field has
                // focus.
                animateDp2 = StateFactory.stateOf(DimensionValue(expandTo), composer)
                composer.endReplaceableGroup(false)
            }
            val width = (animateDp2.value as DimensionValue).value
            val color = (animateColor.value as ColorValue).value
            val animateSize = StateFactory.stateOf(StrokeSpec(width, SolidFill(color)), composer)
            // The container colour uses the same priority as the indicator, but it is always
            // animated, even when not open.
            val tempState3 = ColorAnimator.animate(
                if (!open) {
                    drawCount.disabledContainer
                } else if (bannerVisibility) {
                    drawCount.errorContainer
                } else if (updateTransition) {
                    drawCount.focusedContainer
                } else {
                    drawCount.unfocusedContainer
                },
                MotionSpecs.specFor(rememberInfiniteTransition, composer),
                composer, 0, 12
            )
            val currentValue = animateSize.value as StrokeSpec
            val strokeWidth = currentValue.width
            val brush = currentValue.brush
            // The border built from the animated stroke is layered onto the resolved
            // contentTransform, or onto its default when bit 8 of defaults is set.
            val contentTransform2 = navigationHeight.combine(BorderStyle(strokeWidth, brush, clearSessionFunction))
            // The function reference reads tempState3's value each time the supplier is called,
            // not once here, so later animation frames reach the fill.
            val containerColor = ColorSupplier(tempState3::value)
            LayoutBox.place(
                StyleModifiers.drawWith(contentTransform2, ShapeFill(20, clearSessionFunction, containerColor)),
                composer,
                0
            )
        } else {
            // Skipping leaves the earlier output in place. navigationHeight still holds the
            // argument as passed.
            composer.skipToGroupEnd()
        }
        // The restart block receives the resolved widths and style together with the original
        // changed and defaults bits, so a restart recomposes with the same inputs.
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = IndicatorRecompose(
                this, open, bannerVisibility, themeHolder, navigationHeight,
                drawCount, clearSessionFunction, expandFrom, expandTo, changed, defaults
            )
        }
    }

    /** animatedVisibilityBox under the name ComposeLambdaWrapper calls it by. */
    fun AnimatedVisibilityBox(
        open: Boolean, bannerVisibility: Boolean, themeHolder: Flow, contentTransform: ShadowStyle, drawCount: TextStyles,
        clearSessionFunction: ColorSet, boardAspectRatio: Float, phoneAspectRatio: Float, composer: UiComposer, changed: Int, defaults: Int
    ) = animatedVisibilityBox(open, bannerVisibility, themeHolder, contentTransform, drawCount, clearSessionFunction as OutlineShape, boardAspectRatio,
        phoneAspectRatio, composer, changed, defaults)

    /** labeledItem as a text field's decoration box calls it: the field and the slots as plain composable blocks. */
    fun LabeledItem(
        label: String, value: Callback4, enable: Boolean, showIndicator: Boolean, imeOptions: Connector, themeHolder: Flow,
        singleLine: Boolean, leadingIcon: Callback4?, error: Callback4?, visualTransformation: Callback4?, keyboardOptions: TextStyles,
        shape: EdgeInsets?, content: Callback4?, composer: UiComposer, changed: Int
    ) = labeledItem(label, asSlot(value)!!, enable, showIndicator, imeOptions, themeHolder, singleLine, asSlot(leadingIcon), asSlot(error),
        asSlot(visualTransformation), keyboardOptions, shape, content, composer, changed)

    /**
     * A block that is already a ComposableSlot is passed through unchanged, a null stays null, and
     * any other Callback4 is wrapped so its invoke runs with the composer and the flags.
     */
    private fun asSlot(block: Callback4?): ComposableSlot? =
        block as? ComposableSlot ?: block?.let { ComposableSlot { composer, changed -> it.invoke(composer, changed) } }

    /**
     * Turns label into field text, optionally wraps the leading icon, and hands everything to
     * FieldDecoration.decorate. The padding is the shape argument only when defaults are still
     * valid; otherwise it is 16 on each side.
     */
    fun labeledItem(
        label: String,
        value: ComposableSlot,
        enable: Boolean,
        showIndicator: Boolean,
        imeOptions: Connector,
        themeHolder: Flow,
        singleLine: Boolean,
        leadingIcon: ComposableSlot?,
        error: ComposableSlot?,
        visualTransformation: ComposableSlot?,
        keyboardOptions: TextStyles,
        shape: EdgeInsets?,
        content: Callback4?,
        Comp2: UiComposer,
        changed: Int
    ) {
        Comp2.startRestartGroup(-1732281618)
        var remember4: Int
        // The same pattern repeats for each parameter. A field is compared through the composer
        // only when the caller left it at zero; otherwise the caller's bits are kept as they are.
        if (changed and 6 == 0) {
            remember4 = (if (Comp2.changed(label)) 4 else 2) or changed
        } else {
            remember4 = changed
        }
        if (changed and 0x30 == 0) {
            remember4 = remember4 or (if (Comp2.changedInstance(value)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            remember4 = remember4 or (if (Comp2.changedBoolean(enable)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            remember4 = remember4 or (if (Comp2.changedBoolean(showIndicator)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            remember4 = remember4 or (if (Comp2.changed(imeOptions)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            remember4 = remember4 or (if (Comp2.changed(themeHolder)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            remember4 = remember4 or (if (Comp2.changedBoolean(singleLine)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            remember4 = remember4 or (if (Comp2.changedInstance(leadingIcon)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            remember4 = remember4 or (if (Comp2.changedInstance(error)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            remember4 = remember4 or (if (Comp2.changedInstance(null)) 536870912 else 268435456)
        }
        // A second flags word for the parameters that do not fit in remember4. It is built without
        // looking at changed, so every comparison in it runs each time.
        val secondChanged = 0xd80000 or
                (if (Comp2.changedInstance(null)) 4 else 2) or
                (if (Comp2.changedInstance(null)) 32 else 16) or
                (if (Comp2.changedInstance(null)) 256 else 128) or
                (if (Comp2.changedInstance(visualTransformation)) 2048 else 1024) or
                (if (Comp2.changed(keyboardOptions)) 16384 else 8192) or
                0x10000
        val memoizedPadding: EdgeInsets?
        if (Comp2.shouldExecute(
                remember4 and 1,
                (remember4 and 0x12492493) != 306783378 || (0x492493 and secondChanged) != 4793490
            )
        ) {
            Comp2.startDefaults()
            val defaultsChanged: Int
            // Both branches clear the 0x70000 field of the second word. The shape argument
            // survives only when the caller marks the defaults as resolved and they are still
            // valid. On first composition padding is always 16 on every side.
            if (changed and 1 != 0 && !Comp2.getDefaultsInvalid()) {
                Comp2.skipToGroupEnd()
                defaultsChanged = secondChanged and 0x70000.inv()
                memoizedPadding = shape
            } else {
                memoizedPadding = EdgeInsets(16.0f, 16.0f, 16.0f, 16.0f)
                defaultsChanged = secondChanged and 0x70000.inv()
            }
            Comp2.endDefaults()
            // Example: a changed label sets 4 in bits 0xe, and a changed imeOptions sets 16384 in
            // bits 0xe000. Either one forces the remembered text to be rebuilt.
            val textInputsChanged = (if (remember4 and 0xe000 == 16384) 1 else 0) or (if (remember4 and 0xe == 4) 1 else 0)
            var remembered = Comp2.rememberedValue()
            // An empty slot, meaning first composition, also forces a build. Otherwise the
            // MappedText from an earlier pass is reused.
            if (textInputsChanged != 0 || remembered === ComposerSentinel.empty) {
                val richText = RichText(label)
                // The identity offset map keeps each index of the displayed text equal to the same
                // index in label.
                remembered = MappedText(richText, OffsetMap.identity)
                Comp2.updateRememberedValue(remembered)
            }
            val plus = (remembered as MappedText).text.content
            // A new tracker is made every time the body runs; it is not kept in the remembered
            // slot.
            val interactions = InteractionTracker()
            val leadingSlot: Callback4?
            if (leadingIcon == null) {
                Comp2.startReplaceableGroup(1927058812)
                Comp2.endReplaceableGroup(false)
                leadingSlot = null
            } else {
                Comp2.startReplaceableGroup(1927058813)
                // The wrapper is remembered under a fixed key, so the same lambda object can be
                // reused across recompositions.
                leadingSlot = LambdaFactory.remember(
                    -1459717586,
                    SlotWrapper(1, leadingIcon),
                    Comp2
                )
                Comp2.endReplaceableGroup(false)
            }
            // The shifts move remember4's fields into decorate's parameter order. Example: value's
            // 16 or 32 becomes 128 or 256 after shl 3 and the 0x380 mask.
            val shifted = remember4 shr 9
            val shiftedDefaults = defaultsChanged shl 21
            FieldDecoration.decorate(
                plus, value, interactions, leadingSlot, error, visualTransformation,
                showIndicator, enable, singleLine, themeHolder, memoizedPadding, keyboardOptions, content, Comp2,
                ((remember4 shl 3) and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                        (shiftedDefaults and 0x1c00000) or (shiftedDefaults and 0xe000000) or
                        (shiftedDefaults and 0x70000000),
                (remember4 and 0x380) or (((defaultsChanged shr 9) and 0xe) or ((remember4 shr 6) and 0x70)) or
                        (shifted and 0x1c00) or ((remember4 shr 3) and 0xe000) or
                        ((defaultsChanged shl 6) and 0x380000) or 0xc00000
            )
        } else {
            // On a skip the padding stays as the shape argument, and that is what the restart
            // block receives.
            Comp2.skipToGroupEnd()
            memoizedPadding = shape
        }
        // The restart block receives memoizedPadding in place of shape, so a restart passes the
        // resolved padding back in.
        val endRestartGroup = Comp2.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = LabeledItemRecompose(
                this,
                label,
                value,
                enable,
                showIndicator,
                imeOptions,
                themeHolder,
                singleLine,
                leadingIcon,
                error,
                visualTransformation,
                keyboardOptions,
                memoizedPadding,
                content,
                changed
            )
        }
    }

    companion object {
        /**
         * As the names pair them, the first value is the horizontal bias and the second the
         * vertical one. -1 is start or top, 0 is centre and 1 is end or bottom.
         */
        @JvmField val topStart: PairBias = PairBias(-1.0f, -1.0f)
        @JvmField val topCenter: PairBias = PairBias(0.0f, -1.0f)
        @JvmField val topEnd: PairBias = PairBias(1.0f, -1.0f)
        @JvmField val centerStart: PairBias = PairBias(-1.0f, 0.0f)
        @JvmField val center: PairBias = PairBias(0.0f, 0.0f)
        @JvmField val centerEnd: PairBias = PairBias(1.0f, 0.0f)
        @JvmField val bottomStart: PairBias = PairBias(-1.0f, 1.0f)
        @JvmField val bottomCenter: PairBias = PairBias(0.0f, 1.0f)
        @JvmField val bottomEnd: PairBias = PairBias(1.0f, 1.0f)
        @JvmField val singleBiasStart: SingleBias = SingleBias(-1.0f)
        @JvmField val singleBiasCenter: SingleBias = SingleBias(0.0f)
        @JvmField val lineBiasStart: LineBias = LineBias(-1.0f)

        init {
            LineBias(0.0f)
        }

        /**
         * computeBounds falls back to appBoundsLayout (kind 1). windowBoundsLayout (kind 2) takes
         * the window-bounds path.
         */
        @JvmField val appBoundsLayout: ScreenLayout = ScreenLayout(1)
        @JvmField val windowBoundsLayout: ScreenLayout = ScreenLayout(2)
        @JvmField val defaultThrower: ExceptionThrower = ExceptionThrower(1)
        @JvmField val showTitleBar: ColorAnimations = ColorAnimations(1)
        @JvmField val showControls: ColorAnimations = ColorAnimations(2)
        /**
         * Each name fixes one kind. In this class only kinds 1, 21 and 27 have branches of their
         * own; the rest share the else paths.
         */
        @JvmField val weak: ScreenLayout = ScreenLayout(6)
        @JvmField val selectedAxis: ScreenLayout = ScreenLayout(7)
        @JvmField val selectedAxisFloat: ScreenLayout = ScreenLayout(8)
        @JvmField val sketch: ScreenLayout = ScreenLayout(9)
        @JvmField val sessionFinished: ScreenLayout = ScreenLayout(10)
        @JvmField val ltrDirection: LayoutDirectionKind = LayoutDirectionKind.Ltr
        @JvmField val BLANK_DENSITY: DensityScale = DensityScale(1.0f, 1.0f)
        @JvmField val data: ScreenLayout = ScreenLayout(11)
        @JvmField val box: ScreenLayout = ScreenLayout(12)
        @JvmField val startAngle: BoxValue = BoxValue(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val cleared: ScreenLayout = ScreenLayout(14)
        @JvmField val resetAnim: ScreenLayout = ScreenLayout(16)
        @JvmField val edgeSource: ScreenLayout = ScreenLayout(17)
        @JvmField val enterDeal: ScreenLayout = ScreenLayout(18)
        @JvmField val marked: ScreenLayout = ScreenLayout(19)
        @JvmField val selectAll: ScreenLayout = ScreenLayout(20)
        /**
         * Kind 21: matches never reports equality, and toString names it NeverEqualPolicy.
         */
        @JvmField val autoMirror: ScreenLayout = ScreenLayout(21)
        @JvmField val clearAndReset: ScreenLayout = ScreenLayout(22)
        @JvmField val snap: ScreenLayout = ScreenLayout(23)
        @JvmField val oldAddr: ScreenLayout = ScreenLayout(24)
        @JvmField val endCycle: ScreenLayout = ScreenLayout(25)
        @JvmField val startAnimation: ScreenLayout = ScreenLayout(26)
        /**
         * Kind 27: matches compares by identity, and toString names it ReferentialEqualityPolicy.
         */
        @JvmField val doneEnterAnimation: ScreenLayout = ScreenLayout(27)
        @JvmField val lastVariant: ScreenLayout = ScreenLayout(28)
        /**
         * Aliases that point at the same instances, not new ones.
         */
        @JvmField val kind27: ScreenLayout = doneEnterAnimation
        @JvmField val kind9: ScreenLayout = sketch
        /** The names the Java callers read the alignments by. */
        @JvmField val centerBias: SingleBias = singleBiasCenter
        /**
         * Same object as singleBiasCenter and centerBias.
         */
        @JvmField val centerAlignment: SingleBias = singleBiasCenter
        @JvmField val startBias: LineBias = lineBiasStart
        @JvmField val DEFAULT_ALIGNMENT: PairBias = center
        /** The instance a text field's decoration box calls labeledItem on. */
        @JvmField val DEFAULT: ScreenLayout = ScreenLayout(0)
        /** The end-of-chain link of the ordered persistent set's entries. */
        @JvmField val NO_LINK: Any = Any()
        /** The coroutine-context key of an exception handler (GuardedExceptionHandler's key). */
        @JvmField val HANDLER_KEY: kotlin.coroutines.CoroutineContext.Key<*> = kotlinx.coroutines.CoroutineExceptionHandler

        /**
         * Example: 255 passes, while 256 or -1 throws through ExceptionThrower with fieldName in
         * the message.
         */
        @JvmStatic
        fun checkByteRange(fieldName: String, value: Int) {
            // Accepts 0 through 255 inclusive. The message is built from fieldName, the label
            // callers pass; value holds the number being checked.
            if (value !in 0..255) {
                ExceptionThrower.throwIllegalArgumentMessage("$fieldName is outside one-byte range")
            }
        }

        /**
         * Index is always 0. Example: mask 9 has bit 8 set, so the plaintext is dropped and a bare
         * 7-byte header comes back.
         */
        @JvmStatic
        fun buildFrameOrEmpty(
            targetBoard: Int,
            command: Int,
            mask: Int,
            plaintext: ByteArray
        ): ByteArray? {
            return buildIndexedFrame(targetBoard, command, 0, if (mask and 8 != 0) ByteArray(0) else plaintext)
        }

        /** buildFrameOrEmpty as the IAP writer calls it; its reset frame (mask bit 8) passes a null plaintext. */
        @JvmStatic
        fun buildFrame(targetBoard: Int, command: Int, mask: Int, plaintext: ByteArray?): ByteArray =
            buildFrameOrEmpty(targetBoard, command, mask, plaintext ?: ByteArray(0))!!

        /**
         * Checks run in order: minimum size, magic bytes, LEN against the actual size, then
         * destination. Example: LEN 3 requires exactly 10 bytes, and the payload is bytes 7
         * through 9.
         */
        @JvmStatic
        fun parseFrame(rawFrame: ByteArray): Frame {
            if (rawFrame.size < 7) {
                throw FrameException("GEN2 plaintext frame is truncated")
            }

            // Masking with 255 reads each byte as unsigned. Example: the signed byte -91 becomes
            // 165.
            val value = rawFrame[0].toInt() and 255
            var headerByte = rawFrame[1].toInt() and 255
            if (value != 90 || headerByte != 165) {
                throw FrameException("Only GEN2 5A A5 frames are supported")
            }

            headerByte = rawFrame[2].toInt() and 255
            // Any mismatch between declared and actual length throws, including trailing extra
            // bytes.
            if (rawFrame.size != headerByte + 7) {
                throw FrameException("GEN2 plaintext length does not match LEN")
            }

            val destination = rawFrame[4].toInt() and 255
            // Only responses addressed to the App board (0x3E) are accepted. The sender byte at
            // offset 3 is not checked.
            if (destination != 62) {
                throw FrameException("GEN2 response destination is not the App board")
            }

            // Frame receives bytes 3, 5 and 6 and a copy of the payload, so later changes to
            // rawFrame do not reach it.
            return Frame(
                rawFrame[3].toInt() and 255,
                rawFrame[5].toInt() and 255,
                rawFrame[6].toInt() and 255,
                rawFrame.copyOfRange(7, headerByte + 7)
            )
        }

        // Header: 5A A5, payload length, sender (App board 0x3E), target board, command, index; payload follows.
        @JvmStatic
        fun buildIndexedFrame(
            targetBoard: Int,
            command: Int,
            index: Int,
            plaintext: ByteArray
        ): ByteArray {
            // All three bytes are checked before the payload size, so a bad header value throws
            // even when the payload is also too long.
            checkByteRange("targetBoard", targetBoard)
            checkByteRange("command", command)
            checkByteRange("index", index)

            // A 255-byte payload gives a 262-byte frame, the largest allowed. One byte more throws
            // IllegalArgumentException instead.
            if (plaintext.size <= 255) {
                val result = ByteArray(plaintext.size + 7)
                result[0] = 90.toByte()
                result[1] = 165.toByte()
                // Sizes above 127 become negative bytes here. Example: 200 is stored as -56, and
                // parseFrame reads it back as 200 through its and 255 mask.
                result[2] = plaintext.size.toByte()
                result[3] = 62.toByte()
                result[4] = targetBoard.toByte()
                result[5] = command.toByte()
                result[6] = index.toByte()
                // The payload starts right after the 7-byte header.
                plaintext.copyInto(result, 7)
                return result
            }

            throw IllegalArgumentException("GEN2 data exceeds 255 bytes")
        }

        /**
         * Built on the first call and stored on the ThemeHolder; later calls return the same
         * object. Nothing in this method clears the cache. The disabled entries are their role
         * colours at 0.38 alpha.
         */
        @JvmStatic
        fun rememberColors(composer: UiComposer): ToggleColors {
            val holder = composer.consume(ThemeLookup.localTheme) as ThemeHolder
            val cached = holder.cachedControlColors
            if (cached == null) {
                val transparent = ColorValue.transparent
                val created = ToggleColors(
                    ThemeLookup.colorFor(holder, ToggleColorRoles.mark),
                    transparent,
                    ThemeLookup.colorFor(holder, ToggleColorRoles.checkedFill),
                    transparent,
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, ToggleColorRoles.disabledFill)),
                    transparent,
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, ToggleColorRoles.disabledFill)),
                    ThemeLookup.colorFor(holder, ToggleColorRoles.checkedFill),
                    ThemeLookup.colorFor(holder, ToggleColorRoles.uncheckedBorder),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, ToggleColorRoles.disabledFill)),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, ToggleColorRoles.disabledBorder)),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, ToggleColorRoles.disabledFill))
                )
                holder.cachedControlColors = created
                return created
            }
            return cached
        }

        @JvmStatic
        fun rememberTextStyles(holder: ThemeHolder, composer: UiComposer): TextStyles {
            // A cached value is kept until the current selection palette no longer equals the one
            // it was built with.
            var styles = holder.cachedTextStyles
            if (styles == null) {
                // Each branch opens a group with its own key, so the composer sees distinct group
                // structures for the cached and uncached cases.
                composer.startReplaceableGroup(390452338)
                composer.endReplaceableGroup(false)
                styles = null
            } else {
                composer.startReplaceableGroup(390452339)
                val palette = composer.consume(SelectionPaletteLocals.localPalette) as TextSelectionPalette
                // Cached styles are rebuilt when the current selection palette differs.
                if (styles.selectionPalette != palette) {
                    // The copy changes only the selection palette. Every colour is carried over
                    // from the cached styles.
                    styles = styles.copy(
                        styles.focusedText, styles.unfocusedText, styles.disabledText, styles.errorText,
                        styles.focusedContainer, styles.unfocusedContainer, styles.disabledContainer,
                        styles.errorContainer, styles.cursor, styles.errorCursor, palette,
                        styles.focusedIndicator, styles.unfocusedIndicator, styles.disabledIndicator,
                        styles.errorIndicator, styles.focusedLeadingIcon, styles.unfocusedLeadingIcon,
                        styles.disabledLeadingIcon, styles.errorLeadingIcon, styles.focusedTrailingIcon,
                        styles.unfocusedTrailingIcon, styles.disabledTrailingIcon, styles.errorTrailingIcon,
                        styles.focusedLabel, styles.unfocusedLabel, styles.disabledLabel, styles.errorLabel,
                        styles.focusedPlaceholder, styles.unfocusedPlaceholder, styles.disabledPlaceholder,
                        styles.errorPlaceholder, styles.focusedSupportingText, styles.unfocusedSupportingText,
                        styles.disabledSupportingText, styles.errorSupportingText, styles.focusedPrefix,
                        styles.unfocusedPrefix, styles.disabledPrefix, styles.errorPrefix, styles.focusedSuffix,
                        styles.unfocusedSuffix, styles.disabledSuffix, styles.errorSuffix
                    )
                    holder.cachedTextStyles = styles
                }
                composer.endReplaceableGroup(false)
            }
            if (styles == null) {
                composer.startReplaceableGroup(-1788321191)
                val transparent = ColorValue.transparent
                // The four containers are transparent. Disabled entries use 0.38 alpha, except the
                // disabled indicator at 0.12. The placeholder token fills the focused, unfocused
                // and error placeholders, and disabledInput fills the disabled one.
                val remember = TextStyles(
                    ThemeLookup.colorFor(holder, TextFieldTokens.focusedInput),
                    ThemeLookup.colorFor(holder, TextFieldTokens.unfocusedInput),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledInput)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorInput),
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    ThemeLookup.colorFor(holder, TextFieldTokens.caret),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorCaret),
                    composer.consume(SelectionPaletteLocals.localPalette) as TextSelectionPalette,
                    ThemeLookup.colorFor(holder, TextFieldTokens.focusedIndicator),
                    ThemeLookup.colorFor(holder, TextFieldTokens.unfocusedIndicator),
                    ColorValue.withAlpha(0.12f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledIndicator)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorIndicator),
                    ThemeLookup.colorFor(holder, TextFieldTokens.focusedLeadingIcon),
                    ThemeLookup.colorFor(holder, TextFieldTokens.unfocusedLeadingIcon),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledLeadingIcon)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorLeadingIcon),
                    ThemeLookup.colorFor(holder, TextFieldTokens.focusedTrailingIcon),
                    ThemeLookup.colorFor(holder, TextFieldTokens.unfocusedTrailingIcon),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledTrailingIcon)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorTrailingIcon),
                    ThemeLookup.colorFor(holder, TextFieldTokens.focusedLabel),
                    ThemeLookup.colorFor(holder, TextFieldTokens.unfocusedLabel),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledLabel)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorLabel),
                    ThemeLookup.colorFor(holder, TextFieldTokens.placeholder),
                    ThemeLookup.colorFor(holder, TextFieldTokens.placeholder),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledInput)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.placeholder),
                    ThemeLookup.colorFor(holder, TextFieldTokens.focusedSupporting),
                    ThemeLookup.colorFor(holder, TextFieldTokens.unfocusedSupporting),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.disabledSupporting)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.errorSupporting),
                    ThemeLookup.colorFor(holder, TextFieldTokens.prefix),
                    ThemeLookup.colorFor(holder, TextFieldTokens.prefix),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.prefix)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.prefix),
                    ThemeLookup.colorFor(holder, TextFieldTokens.suffix),
                    ThemeLookup.colorFor(holder, TextFieldTokens.suffix),
                    ColorValue.withAlpha(0.38f, ThemeLookup.colorFor(holder, TextFieldTokens.suffix)),
                    ThemeLookup.colorFor(holder, TextFieldTokens.suffix)
                )
                // Stored so that later calls with the same holder take the cached path above.
                holder.cachedTextStyles = remember
                composer.endReplaceableGroup(false)
                return remember
            }
            // On the cached path this empty group keeps the group structure alike across calls.
            composer.startReplaceableGroup(-1788515437)
            composer.endReplaceableGroup(false)
            return styles
        }
    }
}
