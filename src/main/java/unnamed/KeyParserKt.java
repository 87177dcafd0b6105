/*
 * Static helpers that fall into a few groups: integer heap operations, Compose runtime groups that
 * emit layout nodes and remember animation objects, text hit-testing across bidirectional runs,
 * small Android view and key-event adapters, PEM certificate and RSA key parsing, and a lock-free
 * removal from a shared linked map. heapInsert and popMin treat an IntPriorityQueue as one heap
 * with the largest value at index 0, and each relies on the other keeping that order. PEM text
 * flows through decodePemBlock into parseCertificate or parseRsaPublicKey, and both wipe the
 * decoded bytes afterwards. rememberDeferredTransition runs updateTransition on each composition.
 * updateCachedState retries a compare-and-set on the snapshot held in DetachCallback.STATE.
 */
package unnamed;

import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.window.BackEvent;

import com.fendevex.androidfirmwareflash.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.Bidi;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

public abstract class KeyParserKt {
    /**
     * Nulls slots from fromIndex up to but excluding toIndex, and does nothing when fromIndex >= toIndex. A null array
     * throws NullPointerException.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        array.getClass();
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Rounds each edge separately with Math.round, so halves round toward positive infinity: left
     * 1.5 gives 2, while top -1.5 gives -1.
     */
    public static final Density2 toIntRect(Result rect) {
        return new Density2(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Formats i2 elements of objArr, starting at offset i, as a bracketed list. For example, [a,
     * b, c] with i = 1 and i2 = 2 gives "[b, c]". The caller must keep i + i2 within the array.
     */
    public static final String joinedToString(Object[] objArr, int i, int i2, ElementCollection mutableVectorMutableList) {
        // The capacity estimate allows about three characters per element plus the two brackets,
        // and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        int i4 = 0;
        while (true) {
            if (i4 < i2) {
                if (i4 > 0) {
                    sb.append(", ");
                }
                Object obj = objArr[i + i4];
                // An element that is the collection itself is printed as a placeholder, so
                // formatting a collection that contains itself does not recurse forever.
                if (obj == mutableVectorMutableList) {
                    sb.append("(this Collection)");
                } else {
                    sb.append(obj);
                }
                i4++;
            } else {
                sb.append("]");
                return sb.toString();
            }
        }
    }

    /**
     * Despite its name, this removes the value at index 0, which heapInsert keeps as the largest.
     * It also removes every further copy of that value, so one call can shrink the queue by
     * several entries. It returns the removed value. An empty queue is not checked before get(0).
     */
    public static final int popMin(IntPriorityQueue intHeapPriorityQueue) {
        int size = intHeapPriorityQueue.size;
        int iGet2 = intHeapPriorityQueue.get(0);
        // Repeats while the new root still equals the removed value, so duplicates that reached
        // the heap do not come back out one at a time.
        while (intHeapPriorityQueue.size != 0 && intHeapPriorityQueue.get(0) == iGet2) {
            int last = intHeapPriorityQueue.size;
            if (last == 0) {
                throw new NoSuchElementException("IntList is empty.");
            }
            int[] data = intHeapPriorityQueue.data;
            last--;
            // The last element moves into the root slot and the size shrinks by one before
            // sifting, so the hole at the end never needs filling.
            intHeapPriorityQueue.set(0, data[last]);
            intHeapPriorityQueue.setSize(intHeapPriorityQueue.size - 1);
            int size2 = intHeapPriorityQueue.size;
            // Only indices below size/2 have a child. For size 5, nodes 0 and 1 are sifted and
            // nodes 2 to 4 are leaves.
            int i = size2 >>> 1;
            int i2 = 0;
            // sift the moved element down
            while (i2 < i) {
                int iGet = intHeapPriorityQueue.get(i2);
                // i4 is the right child (2*i2 + 2) and i5 is the left child (2*i2 + 1). The larger
                // child is swapped up when it beats the parent, which keeps the largest-on-top
                // order that heapInsert builds.
                int i4 = (i2 + 1) * 2;
                int i5 = i4 - 1;
                int iGet3 = intHeapPriorityQueue.get(i5);
                if (i4 < size2) {
                    int iGet4 = intHeapPriorityQueue.get(i4);
                    if (iGet4 > iGet3) {
                        if (iGet4 > iGet) {
                            intHeapPriorityQueue.set(i2, iGet4);
                            intHeapPriorityQueue.set(i4, iGet);
                            i2 = i4;
                            continue;
                        }
                        break;
                    }
                }
                if (iGet3 <= iGet) {
                    break;
                }
                intHeapPriorityQueue.set(i2, iGet3);
                intHeapPriorityQueue.set(i5, iGet);
                i2 = i5;
            }
        }
        return iGet2;
    }

    /**
     * Converts the 64 bits of j, read as an unsigned number, to a double. The top 53 bits are
     * scaled back by 2048 and the low 11 bits are added, so a negative long such as -1 becomes
     * about 1.8446744073709552E19 instead of -1.0.
     */
    public static final double toDoubleUnit(long j) {
        return (j >>> 11) * 2048.0 + (j & 2047);
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates an AnimationTarget for obj only the first time this composition slot runs, when the
     * remembered value is still the EMPTY sentinel. Later compositions reuse that target and only
     * rebind it to the current obj. Bit 2 of i2 means the caller left the label out, and then null
     * is used.
     */
    public static final AnimationTarget rememberAnimation(Object obj, String str, Composer2 composer2, int i, int i2) {
        String str2;
        if ((i2 & 2) != 0) {
            str2 = null;
        } else {
            str2 = str;
        }
        Object rememberedValue = composer2.rememberedValue();
        ConfigSource configSource = Composer3.EMPTY;
        if (rememberedValue == configSource) {
            rememberedValue = new AnimationTarget(new WrapKeySpec(obj), null, str2);
            composer2.updateRememberedValue(rememberedValue);
        }
        AnimationTarget animationTarget = (AnimationTarget) rememberedValue;
        // The target is bound on every pass, including the first, so it always reflects the latest
        // obj. Part of the caller's flag bits is forwarded.
        animationTarget.bind(obj, composer2, (i & 8) | 48 | (i & 14));
        // A second remembered slot holds the callback for the target. It is created once and must
        // be read in the same order on each pass, or the slots would be mixed up.
        Object rememberedValue2 = composer2.rememberedValue();
        if (rememberedValue2 == configSource) {
            rememberedValue2 = new LifecycleAction(2, animationTarget);
            composer2.updateRememberedValue(rememberedValue2);
        }
        ComposeUtilsKt.rememberUpdatedCallback(animationTarget, (Callback3) rememberedValue2, composer2);
        return animationTarget;
    }

    /**
     * Maps the screen route to the step it belongs to, plus the set of steps ranked below it.
     * Routes with ordinal 0 or 1 return null, meaning there is no step indicator.
     */
    public static final StepSet stepSetFor(AppUiState flowState) {
        ConnectionStep connectionStep;
        flowState.getClass();
        switch (flowState.route.ordinal()) {
            case 0:
            case 1:
                return null;
            case 2:
            case 3:
                connectionStep = ConnectionStep.AUTHORIZATION;
                break;
            case 4:
            case 5:
            case 6:
                connectionStep = ConnectionStep.BLE_CONNECTION;
                break;
            case 7:
                connectionStep = ConnectionStep.FIRMWARE_SELECTION;
                break;
            case 8:
                connectionStep = ConnectionStep.RISK_CONFIRMATION;
                break;
            case 9:
            case 10:
                connectionStep = ConnectionStep.DOWNLOAD_AND_FLASH;
                break;
            case 11:
                // Route 11 falls back to the Bluetooth connection step only when the connection
                // attempt failed. Any other attempt state counts as part of the download-and-flash
                // step.
                if (flowState.connectionAttemptState != ConnectionState.FAILED) {
                    connectionStep = ConnectionStep.DOWNLOAD_AND_FLASH;
                    break;
                } else {
                    connectionStep = ConnectionStep.BLE_CONNECTION;
                    break;
                }
            default:
                Checks.unreachable();
                return null;
        }
        // A LinkedHashSet keeps the ENTRIES order, so earlier steps come first. Only steps with a
        // strictly lower rank are included, so the current step is never in the set. The first
        // step gives an empty set.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        EnumEntriesList enumEntriesListEntries = ConnectionStep.ENTRIES;
        enumEntriesListEntries.getClass();
        WrappingIterator wrappingIterator = new WrappingIterator(0, enumEntriesListEntries);
        while (wrappingIterator.hasNext()) {
            Object next = wrappingIterator.next();
            if (((ConnectionStep) next).rank < connectionStep.rank) {
                linkedHashSet.add(next);
            }
        }
        return new StepSet(connectionStep, linkedHashSet);
    }

    /**
     * Emits one layout node whose modifier clips to bounds and draws painter at full alpha. The
     * node has no children and uses the empty-content measure policy. When the composer allows the
     * body to be skipped, nothing is emitted and the restart handler keeps the caller's alignment
     * and scale.
     */
    public static final void renderPainter(Painter painter, ShadowStyle shadowStyle, LongCombiner longCombiner, float f, Composer2 composer2, int i) {
        LongCombiner longCombiner2;
        composer2.startRestartGroup(1142754848);
        int iChangedInstance = i | (composer2.changedInstance(painter) ? 4 : 2) | 1772544;
        // Each group-start call must be matched by its end call on every path, including the skip
        // path, or the composer's slot table gets out of step.
        if (composer2.shouldExecute(iChangedInstance & 1, (iChangedInstance & 599187) != 599186)) {
            Alignment alignment = ScreenLayout.DEFAULT_ALIGNMENT;
            composer2.startReplaceableGroup(1899222916);
            Object rememberedValue = composer2.rememberedValue();
            ConfigSource configSource = Composer3.EMPTY;
            if (rememberedValue == configSource) {
                rememberedValue = new IndexedCallback(23);
                composer2.updateRememberedValue(rememberedValue);
            }
            Callback3 callback3 = (Callback3) rememberedValue;
            // The callback for the boolean-state modifier is remembered inside a replaceable
            // group, so the same instance is reused across recompositions.
            ShadowStyle shadowStyleRememberBooleanState = ModifierHelpers.rememberBooleanState(EmptyModifier.INSTANCE, false, callback3);
            composer2.endGroup(false);
            ShadowStyle shadowStyleApplyBrushModifierCurrent = ComposeHelpers.applyBrushModifierCurrent(Box.clipToBounds(shadowStyle.then(shadowStyleRememberBooleanState)), painter, 1.0f, null, 2);
            Object rememberedValue2 = composer2.rememberedValue();
            if (rememberedValue2 == configSource) {
                rememberedValue2 = MeasurePolicies.EMPTY_CONTENT_POLICY;
                composer2.updateRememberedValue(rememberedValue2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue2;
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            ShadowStyle shadowStyleComposeWithCache = ComposeHelpers.composeWithCache(composer2, shadowStyleApplyBrushModifierCurrent);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer2.currentCompositionLocalMap();
            NodeFactories.CREATOR.getClass();
            NodeFactory nodeFactoryConstructor = NodeOps.CONSTRUCTOR;
            composer2.startReusableNode();
            // While inserting, a fresh node is built. Otherwise the existing node at this position
            // is reused and the updates below only change what differs.
            if (composer2.inserting) {
                composer2.createNode(nodeFactoryConstructor);
            } else {
                composer2.useNode();
            }
            Preconditions.update(NodeOps.SET_MODEL, composer2, measurePolicy);
            Preconditions.update(NodeOps.SET_LOCAL_MAP, composer2, compositionLocalMapCurrentCompositionLocalMap);
            Preconditions.init(composer2, NodeOps.INIT);
            Preconditions.update(NodeOps.SET_MODIFIER, composer2, shadowStyleComposeWithCache);
            Preconditions.update(NodeOps.SET_INDEX, composer2, Integer.valueOf(compoundKeyHash));
            composer2.endGroup(true);
            // After a real execution, the restart handler captures the default alignment and 1.0f,
            // not the values passed in, so a later recomposition repeats with those values.
            longCombiner2 = alignment;
            f = 1.0f;
        } else {
            composer2.skipToGroupEnd();
            longCombiner2 = longCombiner;
        }
        // endRestartGroup gives null when no recomposition scope exists. In that case no handler
        // is installed.
        ScopeHolder scopeHolderEndRestartGroup = composer2.endRestartGroup();
        if (scopeHolderEndRestartGroup != null) {
            scopeHolderEndRestartGroup.handler = new ReapplyAction(painter, shadowStyle, longCombiner2, f, i);
        }
    }

    /**
     * Copies the platform back event into the compat type. Frame time exists only from SDK 36, and
     * earlier versions get 0.
     */
    public static final BackEventCompat toCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // The SDK check must stay, because calling the frame-time accessor on older platforms
        // would fail there.
        return new BackEventCompat(swipeEdge, progress, touchX, touchY, Build.VERSION.SDK_INT >= 36 ? BackEventCompat.frameTimeMillis(backEvent) : 0L);
    }

    /**
     * Builds corners in which all four share one radius. The high 32 bits of j hold the x radius
     * as float bits and the low 32 bits hold the y radius.
     */
    public static final RoundedCorners createCornerRadius(float f, float f2, float f3, float f4, long j) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (4294967295L & j));
        // Repacks the two floats in the same high/low layout, so each corner field receives the
        // same 64-bit value that isUniformCorners compares.
        long jFloatToRawIntBits = (Float.floatToRawIntBits(fIntBitsToFloat2) & 4294967295L) | (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32);
        return new RoundedCorners(f, f2, f3, f4, jFloatToRawIntBits, jFloatToRawIntBits, jFloatToRawIntBits, jFloatToRawIntBits);
    }

    /**
     * Emits one layout node with the content measure policy and the given modifier, then runs
     * composableLambda inside it so its nodes become children. Skipping leaves the previous
     * content in place.
     */
    public static final void renderWithModifier(ShadowStyle shadowStyle, ComposableLambda composableLambda, Composer2 composer2, int i) {
        composer2.startRestartGroup(-1854833411);
        int i2 = (composer2.changed(shadowStyle) ? 4 : 2) | i;
        if (!composer2.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composer2.skipToGroupEnd();
        } else {
            Object rememberedValue = composer2.rememberedValue();
            if (rememberedValue == Composer3.EMPTY) {
                rememberedValue = MeasurePolicies.CONTENT_POLICY;
                composer2.updateRememberedValue(rememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue;
            int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composer2.currentCompositionLocalMap();
            // The modifier is resolved against the composer before the node is opened, because
            // node updates apply it as a ready value.
            ShadowStyle shadowStyleComposeWithCacheGroup = ComposeHelpers.composeWithCache(composer2, shadowStyle);
            NodeFactories.CREATOR.getClass();
            NodeFactory nodeFactoryConstructor = NodeOps.CONSTRUCTOR;
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactoryConstructor);
            } else {
                composer2.useNode();
            }
            Preconditions.update(NodeOps.SET_MODEL, composer2, measurePolicy);
            Preconditions.update(NodeOps.SET_LOCAL_MAP, composer2, compositionLocalMapCurrentCompositionLocalMap);
            Preconditions.update(NodeOps.SET_INDEX, composer2, Integer.valueOf(compoundKeyHash));
            Preconditions.init(composer2, NodeOps.INIT);
            Preconditions.update(NodeOps.SET_MODIFIER, composer2, shadowStyleComposeWithCacheGroup);
            // The content must run after the node's properties are set and before endGroup(true)
            // closes the node. Otherwise its children would attach to the wrong parent.
            composableLambda.invoke(composer2, 6);
            composer2.endGroup(true);
        }
        ScopeHolder scopeHolderEndRestartGroup = composer2.endRestartGroup();
        if (scopeHolderEndRestartGroup != null) {
            scopeHolderEndRestartGroup.handler = new RenderAction(i, 7, shadowStyle, composableLambda);
        }
    }

    /**
     * Compares each argument against the previous composition, but only for arguments whose bits
     * in i are still zero. A caller that already knows an argument's stability passes those bits
     * set. A second bit per argument picks instance comparison over equality.
     */
    public static final void updateTransition(AnimationTarget animationTarget, TransitionHolder transitionFactory, Object obj, Object obj2, Callback4 callback4, Composer2 composer2, int i) {
        int i2;
        composer2.startRestartGroup(867041821);
        if ((i & 6) == 0) {
            i2 = i | (composer2.changed(animationTarget) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer2.changed(transitionFactory) ? 32 : 16;
        }
        // For obj, bit 512 in i selects changedInstance, which compares identity, instead of
        // changed, which compares by equality. The same pattern with 4096 and 32768 applies to
        // obj2 and callback4 below.
        if ((i & 384) == 0) {
            i2 |= ((i & 512) == 0 ? composer2.changed(obj) : composer2.changedInstance(obj)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= ((i & 4096) == 0 ? composer2.changed(obj2) : composer2.changedInstance(obj2)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= ((i & 32768) == 0 ? composer2.changed(callback4) : composer2.changedInstance(callback4)) ? 16384 : 8192;
        }
        if (composer2.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            // An active target restarts the transition from obj toward obj2. Otherwise only the
            // target value and spec are refreshed, so no new start point is taken.
            if (animationTarget.isActive()) {
                transitionFactory.start(obj, obj2, callback4);
            } else {
                transitionFactory.update(obj2, callback4);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeHolder scopeHolderEndRestartGroup = composer2.endRestartGroup();
        if (scopeHolderEndRestartGroup != null) {
            scopeHolderEndRestartGroup.handler = new EffectAction(animationTarget, transitionFactory, obj, obj2, callback4, i, 1);
        }
    }

    /**
     * Adds i to a heap that keeps the largest value at index 0. The value is not added when it
     * equals the current root or the last element, which stops some repeated inserts. Duplicates
     * deeper in the heap are not detected.
     */
    public static final void heapInsert(IntPriorityQueue intHeapPriorityQueue, int i) {
        // The size check comes first so that get(0) is never called on an empty queue.
        if (intHeapPriorityQueue.size != 0 && (intHeapPriorityQueue.get(0) == i || intHeapPriorityQueue.get(intHeapPriorityQueue.size - 1) == i)) {
            return;
        }
        int size = intHeapPriorityQueue.size;
        intHeapPriorityQueue.add(i);
        while (true) {
            if (size <= 0) {
                break;
            }
            // Parent index of slot size: ((size + 1) >>> 1) - 1 equals (size - 1) / 2. Slots 3 and
            // 4 both have parent 1.
            int i2 = ((size + 1) >>> 1) - 1;
            int iGet = intHeapPriorityQueue.get(i2);
            // Stops once the parent is at least i. Otherwise the smaller parent moves down into
            // the hole and the search climbs.
            if (i <= iGet) {
                break;
            }
            intHeapPriorityQueue.set(size, iGet);
            size = i2;
        }
        // i is written once into the final hole, not swapped at each level.
        intHeapPriorityQueue.set(size, i);
    }

    /**
     * Rounds up to the next whole number, then narrows with Math.round. 2.1 gives 3 and -2.1 gives
     * -2, and values beyond int range clamp to the int limits.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Returns a DeferredAnimation bound to animationTarget. It is rebuilt whenever the target
     * changes between compositions. Bit 2 of i2 means no label was given, and then
     * "DeferredAnimation" is used.
     */
    public static final DeferredAnimation rememberDeferredAnimation(AnimationTarget animationTarget, DeferredSpec deferredSpec, String str, Composer2 composer2, int i, int i2) {
        String str2;
        if ((i2 & 2) != 0) {
            str2 = "DeferredAnimation";
        } else {
            str2 = str;
        }
        boolean zChanged = composer2.changed(animationTarget);
        Object rememberedValue = composer2.rememberedValue();
        ConfigSource configSource = Composer3.EMPTY;
        // changed(...) is checked before rememberedValue() so the composer compares the target in
        // its slot before this slot is read. Either a new target or the first pass creates a new
        // object.
        if (zChanged || rememberedValue == configSource) {
            rememberedValue = new DeferredAnimation(animationTarget, deferredSpec, str2);
            composer2.updateRememberedValue(rememberedValue);
        }
        DeferredAnimation deferredAnimation = (DeferredAnimation) rememberedValue;
        boolean z2 = composer2.changed(animationTarget) | composer2.changedInstance(deferredAnimation);
        Object rememberedValue2 = composer2.rememberedValue();
        if (z2 || rememberedValue2 == configSource) {
            rememberedValue2 = new TaggedAction(27, animationTarget, deferredAnimation);
            composer2.updateRememberedValue(rememberedValue2);
        }
        ComposeUtilsKt.rememberUpdatedCallback(deferredAnimation, (Callback3) rememberedValue2, composer2);
        // Only while the target is active is the held animation pointed at the converted start and
        // end of the target's state. The spec comes from typeConverter applied to that state. A
        // null holder leaves the animation idle.
        if (animationTarget.isActive()) {
            AnimationHolder animationHolder = (AnimationHolder) deferredAnimation.state.getValue();
            if (animationHolder != null) {
                AnimationTarget animationTarget2 = deferredAnimation.target;
                animationHolder.animation.animateTo(animationHolder.vectorConverter.convert(animationTarget2.getState().getStart()), animationHolder.vectorConverter.convert(animationTarget2.getState().getEnd()), (Callback4) animationHolder.typeConverter.convert(animationTarget2.getState()));
            }
        }
        return deferredAnimation;
    }

    /**
     * Returns a TransitionHolder that is created again only when animationTarget changes. On every
     * composition it is passed through updateTransition, so start or update runs with the current
     * obj, obj2 and callback4.
     */
    public static final TransitionHolder rememberDeferredTransition(AnimationTarget animationTarget, Object obj, Object obj2, Callback4 callback4, DeferredSpec deferredSpec, Composer2 composer2, int i) {
        boolean zChangedTarget = composer2.changed(animationTarget);
        Object rememberedValue = composer2.rememberedValue();
        ConfigSource configSource = Composer3.EMPTY;
        if (zChangedTarget || rememberedValue == configSource) {
            ComposerRunner composerRunnerCurrent = RetryRunner.current();
            Callback3 callback3 = composerRunnerCurrent != null ? composerRunnerCurrent.getCallback() : null;
            // Creation runs inside the runner entered here. The finally block restores the
            // previous runner and its callback even when the spec's map or prepare throws.
            ComposerRunner composerRunnerEntered = RetryRunner.enter(composerRunnerCurrent);
            try {
                NodeHolder2 nodeHolder2 = (NodeHolder2) deferredSpec.map.convert(obj2);
                nodeHolder2.prepare();
                rememberedValue = new TransitionHolder(animationTarget, obj, nodeHolder2, deferredSpec);
            } finally {
                RetryRunner.exit(composerRunnerCurrent, composerRunnerEntered, callback3);
            }
            composer2.updateRememberedValue(rememberedValue);
        }
        TransitionHolder transitionHolder = (TransitionHolder) rememberedValue;
        // Passing 0 as flags makes updateTransition compare every argument itself.
        updateTransition(animationTarget, transitionHolder, obj, obj2, callback4, composer2, 0);
        boolean zChanged = composer2.changed(animationTarget) | composer2.changed(transitionHolder);
        Object rememberedValue2 = composer2.rememberedValue();
        // The callback slot is refreshed when either the target or the holder changes, so it never
        // refers to an outdated holder.
        if (zChanged || rememberedValue2 == configSource) {
            rememberedValue2 = new TaggedAction(25, animationTarget, transitionHolder);
            composer2.updateRememberedValue(rememberedValue2);
        }
        ComposeUtilsKt.rememberUpdatedCallback(transitionHolder, (Callback3) rememberedValue2, composer2);
        return transitionHolder;
    }

    /**
     * Gives an empty result for a node that is not attached. With z set, the node measures itself.
     * Otherwise the size is resolved through its coordinates, and z2 is passed along.
     */
    public static final Result measureIntrinsic(Node node, boolean z, boolean z2) {
        if (!node.node.attached) {
            return Result.EMPTY;
        }
        if (!z) {
            LayoutNode layoutNodeRequireNode = Modifiers2.requireNode(node, 8);
            return Coordinates.resolve(layoutNodeRequireNode).intrinsicSize(layoutNodeRequireNode, z2);
        }
        return Modifiers2.requireNode(node, 8).measureIntrinsic();
    }

    /**
     * Returns the index of the first '\n' at or after i, or the length when there is none. In
     * "ab\ncd", i = 0 gives 2 and i = 3 gives 5.
     */
    public static final int lineEndIndex(CharSequence charSequence, int i) {
        int length = charSequence.length();
        for (int i2 = i; i2 < length; i2++) {
            if (charSequence.charAt(i2) == '\n') {
                return i2;
            }
        }
        return charSequence.length();
    }

    /**
     * Returns the index just after the last '\n' before i, or 0. In "ab\ncd", i = 4 gives 3, and i
     * = 2 gives 0 because the newline at 2 is not before i.
     */
    public static final int lineStartIndex(CharSequence charSequence, int i) {
        for (int i2 = i; i2 > 0; i2--) {
            if (charSequence.charAt(i2 - 1) == '\n') {
                return i2;
            }
        }
        return 0;
    }

    /**
     * fArr stores two floats per character, the left and then the right edge. This reads the right
     * edge of offset i on a line that starts at i2. For i = 5 and i2 = 3 it reads slot 5.
     */
    public static final float positionAt(int i, int i2, float[] fArr) {
        return fArr[((i - i2) * 2) + 1];
    }

    public static final long keyEventToLong(KeyEvent keyEvent) {
        return KeyCodes.fromKeyCode(keyEvent.getKeyCode());
    }

    /**
     * Falls back to a parent kept in a view tag when the view has no real parent, for views drawn
     * outside their own tree. Any tag that is not a ViewParent gives null.
     */
    public static final ViewParent getDisjointParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Returns the nested bundle under key. A missing key, a null value or a value of another type
     * leads to an error that names the key.
     */
    public static final Bundle requireBundle(String key, Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(key);
        if (bundle2 != null) {
            return bundle2;
        }
        Checks.throwIllegalArgumentMessage(HashCombiner.concatStrings("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Finds the text offset on line i where a segment starts to overlap rectF. z walks runs
     * left-to-right and returns a segment start; otherwise runs are walked in reverse and a
     * segment end is returned. intMapper is used as a segment table: encode gives a segment's end,
     * decode gives its start, keyOf the next start, lookup the previous end. rectPredicate decides
     * the match. The result is -1 when nothing matches.
     */
    public static final int getOffsetForHorizontal(TextLayoutHolder layoutHolder, Layout layout, RunSource runSource, int i, RectF rectF, IntMapper intMapper, RectPredicate rectPredicate, boolean z) {
        int lineTop = layout.getLineTop(i);
        int lineBottom = layout.getLineBottom(i);
        int lineStart = layout.getLineStart(i);
        int lineEnd = layout.getLineEnd(i);
        int i2 = -1;
        // An empty line has no characters to test, so it returns -1 at once, before the array is
        // built.
        if (lineStart == lineEnd) {
            return -1;
        }
        // Two floats per character, so index (offset - lineStart) * 2 is the left edge and the
        // next slot is the right edge.
        float[] fArr = new float[(lineEnd - lineStart) * 2];
        Layout layout2 = layoutHolder.layout;
        int lineStart2 = layout2.getLineStart(i);
        int iLineEnd = layoutHolder.lineEnd(i);
        // The edge array is sized from the layout line bounds but filled up to
        // layoutHolder.lineEnd(i). This check guards that both ranges fit.
        if (fArr.length - 0 < (iLineEnd - lineStart2) * 2) {
            Require.check("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
        }
        PositionCalc positionCalc = new PositionCalc(layoutHolder);
        // Each character's left and right edges come from horizontal positions of its own offset
        // and the next one. Which one is left depends on both the paragraph direction and the
        // character direction, which gives the four cases below.
        boolean isLtrParagraph = layout2.getParagraphDirection(i) == 1;
        int i3 = 0;
        // left and right edge of every character on the line
        while (lineStart2 < iLineEnd) {
            boolean zIsRtlCharAt = layout2.isRtlCharAt(lineStart2);
            float left;
            float right;
            if (isLtrParagraph && !zIsRtlCharAt) {
                left = positionCalc.horizontalPos(lineStart2, false, false, true);
                right = positionCalc.horizontalPos(lineStart2 + 1, true, true, true);
            } else if (isLtrParagraph && zIsRtlCharAt) {
                right = positionCalc.horizontalPos(lineStart2, false, false, false);
                left = positionCalc.horizontalPos(lineStart2 + 1, true, true, false);
            } else if (zIsRtlCharAt) {
                right = positionCalc.horizontalPos(lineStart2, false, false, true);
                left = positionCalc.horizontalPos(lineStart2 + 1, true, true, true);
            } else {
                left = positionCalc.horizontalPos(lineStart2, false, false, false);
                right = positionCalc.horizontalPos(lineStart2 + 1, true, true, false);
            }
            fArr[i3] = left;
            fArr[i3 + 1] = right;
            i3 += 2;
            lineStart2++;
        }
        Layout bidiLayout = (Layout) runSource.bidiLayout;
        int lineStart3 = bidiLayout.getLineStart(i);
        int lineEnd2 = bidiLayout.getLineEnd(i);
        int iFindRun = runSource.findRun(lineStart3, false);
        int iRunOffset = runSource.runOffset(iFindRun);
        Bidi bidiFor = runSource.bidiFor(iFindRun);
        TextRun[] textRunArr = null;
        // Bidi runs are computed for just this line, with offsets relative to the run that
        // contains the line start. They are shifted back by lineStart3 below.
        Bidi bidiCreateLineBidi = bidiFor == null ? null : bidiFor.createLineBidi(lineStart3 - iRunOffset, lineEnd2 - iRunOffset);
        if (bidiCreateLineBidi != null) {
            int runCount = bidiCreateLineBidi.getRunCount();
            textRunArr = new TextRun[runCount];
            for (int i5 = 0; i5 < runCount; i5++) {
                // An odd embedding level means right-to-left, following the Unicode bidi rules
                // that java.text.Bidi uses.
                textRunArr[i5] = new TextRun(bidiCreateLineBidi.getRunStart(i5) + lineStart3, bidiCreateLineBidi.getRunLimit(i5) + lineStart3, bidiCreateLineBidi.getRunLevel(i5) % 2 == 1);
            }
        }
        // Without bidi information the whole line becomes one run, and its direction is taken from
        // the first character.
        if (textRunArr == null) {
            textRunArr = new TextRun[]{new TextRun(lineStart3, lineEnd2, bidiLayout.isRtlCharAt(lineStart3))};
        }
        // z walks runs from first to last. Otherwise it walks from last to first, so the first hit
        // is the one nearest that side.
        IndexProgression intRangeProgressionElse = z ? new IndexRange(0, textRunArr.length - 1, 1) : new IndexProgression(textRunArr.length - 1, 0, -1);
        int i6 = intRangeProgressionElse.first;
        int i7 = intRangeProgressionElse.last;
        int i8 = intRangeProgressionElse.step;
        // The loop is entered only when the progression holds at least one index, and it ends
        // after the index equal to last.
        if ((i8 > 0 && i6 <= i7) || (i8 < 0 && i7 <= i6)) {
            while (true) {
                TextRun textRun = textRunArr[i6];
                boolean zIsRtl = textRun.isRtl;
                int i9 = textRun.start;
                int i10 = textRun.end;
                // f is the run's left edge. For an RTL run that is the left edge of its last
                // character, for LTR the left edge of its first character. runRight is found the
                // opposite way.
                float f = zIsRtl ? fArr[((i10 - 1) - lineStart) * 2] : fArr[(i9 - lineStart) * 2];
                float runRight;
                if (zIsRtl) {
                    runRight = positionAt(i9, lineStart, fArr);
                } else {
                    runRight = positionAt(i10 - 1, lineStart, fArr);
                }
                i2 = -1;
                if (z) {
                    if (runRight >= rectF.left && f <= rectF.right) {
                        int offset;
                        if ((!zIsRtl && rectF.left <= f) || (zIsRtl && rectF.right >= runRight)) {
                            offset = i9;
                        } else {
                            int i12 = i10;
                            int i13 = i9;
                            // Binary search for the character under the rect's leading edge. With
                            // LTR lefts 0, 10, 20, 30 and rect.left 15, it narrows (0, 4) to (0,
                            // 2) to (1, 2) and picks offset 1.
                            while (i12 - i13 > 1) {
                                int i14 = (i12 + i13) / 2;
                                float f2 = fArr[(i14 - lineStart) * 2];
                                if ((!zIsRtl && f2 > rectF.left) || (zIsRtl && f2 < rectF.right)) {
                                    i12 = i14;
                                } else {
                                    i13 = i14;
                                }
                            }
                            // An RTL run keeps the upper bound, because its characters get further
                            // left as offsets rise.
                            offset = zIsRtl ? i12 : i13;
                        }
                        // -1 from the mapper means there is no segment here. A segment that starts
                        // at or past the run end is also skipped.
                        int iEncode = intMapper.encode(offset);
                        if (iEncode != -1) {
                            int iDecode = intMapper.decode(iEncode);
                            if (iDecode < i10) {
                                if (iDecode < i9) {
                                    iDecode = i9;
                                }
                                // The segment is clamped to the run, so only this run's edges are
                                // read from fArr.
                                if (iEncode > i10) {
                                    iEncode = i10;
                                }
                                // The test rect spans the line's full height, and only its
                                // horizontal bounds change per segment.
                                RectF rectF2 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
                                while (true) {
                                    rectF2.left = zIsRtl ? fArr[((iEncode - 1) - lineStart) * 2] : fArr[(iDecode - lineStart) * 2];
                                    if (zIsRtl) {
                                        rectF2.right = positionAt(iDecode, lineStart, fArr);
                                    } else {
                                        // For LTR, the right edge belongs to the segment's last
                                        // character, end - 1. iEncode is recomputed from the
                                        // mapper before its next use.
                                        iEncode--;
                                        rectF2.right = positionAt(iEncode, lineStart, fArr);
                                    }
                                    // The first segment that passes returns its start offset.
                                    // Later segments are not tried.
                                    if (((Boolean) rectPredicate.test(rectF2, rectF)).booleanValue()) {
                                        i2 = iDecode;
                                        break;
                                    }
                                    // Moves to the next segment start. Stopping at -1 or at the
                                    // run end keeps the walk within this run.
                                    iDecode = intMapper.keyOf(iDecode);
                                    if (iDecode == -1 || iDecode >= i10) {
                                        break;
                                    }
                                    iEncode = intMapper.encode(iDecode);
                                    if (iEncode > i10) {
                                        iEncode = i10;
                                    }
                                }
                            }
                        }
                    }
                } else if (runRight >= rectF.left && f <= rectF.right) {
                    int offset;
                    // In the trailing direction the search is anchored at the rect's far edge, and
                    // the fast path takes the run's last character when the rect covers the run's
                    // end.
                    if ((!zIsRtl && rectF.right >= runRight) || (zIsRtl && rectF.left <= f)) {
                        offset = i10 - 1;
                    } else {
                        int i15 = i9;
                        int i12 = i10;
                        // Same binary search as the leading case, but keyed on rect.right for LTR
                        // and rect.left for RTL.
                        while (i12 - i15 > 1) {
                            int i16 = (i12 + i15) / 2;
                            float f3 = fArr[(i16 - lineStart) * 2];
                            if ((!zIsRtl && f3 > rectF.right) || (zIsRtl && f3 < rectF.left)) {
                                i12 = i16;
                            } else {
                                i15 = i16;
                            }
                        }
                        offset = zIsRtl ? i12 : i15;
                    }
                    // offset + 1 is passed because decode maps an end offset to its segment start.
                    int iDecode2 = intMapper.decode(offset + 1);
                    if (iDecode2 != -1) {
                        int iEncode2 = intMapper.encode(iDecode2);
                        if (iEncode2 > i9) {
                            if (iDecode2 < i9) {
                                iDecode2 = i9;
                            }
                            if (iEncode2 <= i10) {
                                i10 = iEncode2;
                            }
                            RectF rectF3 = new RectF(0.0f, lineTop, 0.0f, lineBottom);
                            while (true) {
                                rectF3.left = zIsRtl ? fArr[((i10 - 1) - lineStart) * 2] : fArr[(iDecode2 - lineStart) * 2];
                                rectF3.right = zIsRtl ? positionAt(iDecode2, lineStart, fArr) : positionAt(i10 - 1, lineStart, fArr);
                                if (((Boolean) rectPredicate.test(rectF3, rectF)).booleanValue()) {
                                    i2 = i10;
                                    break;
                                }
                                // Walks back to the previous segment end, and stops once it
                                // reaches or passes the run start.
                                i10 = intMapper.lookup(i10);
                                if (i10 == -1 || i10 <= i9) {
                                    break;
                                }
                                iDecode2 = intMapper.decode(i10);
                                if (iDecode2 < i9) {
                                    iDecode2 = i9;
                                }
                            }
                        }
                    }
                }
                // A match ends the search at once. Otherwise the next run in walk order is tried.
                if (i2 >= 0) {
                    return i2;
                }
                if (i6 == i7) {
                    break;
                }
                i6 += i8;
            }
        }
        return -1;
    }

    /**
     * Maps the key action: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and any other action
     * gives 0.
     */
    public static final int actionKind(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    public static final void invalidateNode(Node2 node2) {
        Modifiers2.findOwner(node2).requestOnPositionedCallback();
    }

    /**
     * True only for an attached layout whose parent is missing or has no owner, so it is the top
     * of an attached tree. A layout with no owner always gives false.
     */
    public static final boolean isDetachedRoot(Layout2 layout2) {
        if (layout2.owner != null) {
            Layout2 layout2Parent = layout2.getParent();
            if ((layout2Parent != null ? layout2Parent.owner : null) == null) {
                return true;
            }
            layout2.nodes.innerCoordinator.getClass();
        }
        return false;
    }

    public static final boolean isUniformCorners(RoundedCorners roundedCorners) {
        long j = roundedCorners.topLeftRadius;
        // Equal low and high halves mean the x and y radii have identical bits. The other three
        // corners must match exactly as well. Corners built by createCornerRadius always pass.
        return (4294967295L & j) == (j >>> 32) && j == roundedCorners.topRightRadius && j == roundedCorners.bottomRightRadius && j == roundedCorners.bottomLeftRadius;
    }

    /**
     * Expects a single CERTIFICATE PEM block. Label, size and Base64 errors from decodePemBlock
     * surface as IllegalArgumentException. A body that is not a valid certificate gives
     * CertificateException.
     */
    public static X509Certificate parseCertificate(String str) throws IOException, CertificateException {
        str.getClass();
        byte[] bytesDecodePemBlock = decodePemBlock(str, "CERTIFICATE");
        try {
            Certificate certificateGenerateCertificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(bytesDecodePemBlock));
            certificateGenerateCertificate.getClass();
            return (X509Certificate) certificateGenerateCertificate;
        } finally {
            // The decoded bytes are zeroed in finally, so they are wiped whether or not parsing
            // succeeds.
            Arrays.fill(bytesDecodePemBlock, (byte) 0);
        }
    }

    /**
     * Accepts a PUBLIC KEY PEM block only when it holds an RSA key with a 3072-bit modulus and the
     * exponent held in JoseUtils.PUBLIC_EXPONENT. A key of another algorithm fails with
     * ClassCastException at the cast.
     */
    public static RSAPublicKey parseRsaPublicKey(String str) {
        try {
            byte[] bytesDecodePemBlock = decodePemBlock(str, "PUBLIC KEY");
            RSAPublicKey rSAPublicKey;
            try {
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytesDecodePemBlock));
                rSAPublicKey = (RSAPublicKey) publicKey;
                // The bit length of the modulus must be exactly 3072, so both shorter and longer
                // keys are rejected.
                if (rSAPublicKey.getModulus().bitLength() != 3072) {
                    throw new IllegalArgumentException("RSA key must be exactly 3072 bits");
                }
                if (!Equality.areEqual(rSAPublicKey.getPublicExponent(), JoseUtils.PUBLIC_EXPONENT)) {
                    throw new IllegalArgumentException("RSA exponent must be 65537");
                }
            } finally {
                // The decoded bytes are wiped before the key is returned or a check throws.
                Arrays.fill(bytesDecodePemBlock, (byte) 0);
            }
            return rSAPublicKey;
        } catch (Throwable th) {
            // Every failure, including the checked exceptions from KeyFactory, is rethrown
            // unchanged, so callers see the original type even though the method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Removes stateKey from the linked map in the shared snapshot and keeps the neighbour links
     * and the first and last keys consistent. Each entry's pair holds its previous and next key,
     * and NO_LINK marks an end. Removing B from A<->B<->C leaves A<->C. Removing the first key
     * makes its successor the new first.
     */
    public static void updateCachedState(StateKey stateKey) {
        Object value;
        while (true) {
            StateCell stateCell = DetachCallback.STATE;
            value = stateCell.getValue();
            StateSnapshot stateSnapshot = (StateSnapshot) value;
            // A missing key ends the loop with no change, so removing the same key twice is
            // harmless.
            KeyValuePair keyValuePair = (KeyValuePair) stateSnapshot.map.get(stateKey);
            if (keyValuePair == null) {
                break;
            }
            Object obj = keyValuePair.first;
            Object obj2 = keyValuePair.second;
            TrieMap map = stateSnapshot.map;
            MapNode node = map.root;
            // A null key is removed under hash 0. A new map is built only when the trie root
            // actually changed.
            MapNode mapNodeV = node.remove(stateKey != null ? stateKey.hashCode() : 0, 0, stateKey);
            if (node != mapNodeV) {
                map = mapNodeV == null ? TrieMap.EMPTY : new TrieMap(mapNodeV, map.size - 1);
            }
            // relink the neighbours of the removed key
            if (obj != ScreenLayout.NO_LINK) {
                // The neighbour must still be in the map. getClass() fails fast with
                // NullPointerException when a link points at a missing key.
                Object obj3 = map.get(obj);
                obj3.getClass();
                map = map.put(obj, new KeyValuePair(((KeyValuePair) obj3).first, obj2));
            }
            if (obj2 != ScreenLayout.NO_LINK) {
                Object obj4 = map.get(obj2);
                obj4.getClass();
                map = map.put(obj2, new KeyValuePair(obj, ((KeyValuePair) obj4).second));
            }
            // When the removed key had no predecessor, its successor becomes the first key. When
            // it had no successor, its predecessor becomes the last key.
            Object a = obj != ScreenLayout.NO_LINK ? stateSnapshot.firstKey : obj2;
            if (obj2 != ScreenLayout.NO_LINK) {
                obj = stateSnapshot.lastKey;
            }
            StateSnapshot stateSnapshot2 = new StateSnapshot(a, obj, map);
            // The compare-and-set succeeds only when no other writer replaced the snapshot since
            // it was read. Otherwise the whole removal is redone on the newer snapshot.
            if (value == stateSnapshot2 || stateCell.compareAndSet(value, stateSnapshot2)) {
                break;
            }
        }
    }

    /**
     * Fails with IllegalStateException when any of three conditions holds: a VPN is active, a
     * system proxy is set, or no security monitor is present. The collected threats are not passed
     * on, only that at least one exists.
     */
    public static void checkNetworkSecurity(NetworkEnvironment environment) {
        SetBuilder mutableSetNewSet = ListFactory.newSet();
        if (environment.vpn) {
            mutableSetNewSet.add(SecurityThreat.VPN);
        }
        if (environment.systemProxy) {
            mutableSetNewSet.add(SecurityThreat.SYSTEM_PROXY);
        }
        if (!environment.securityMonitor) {
            mutableSetNewSet.add(SecurityThreat.SECURITY_MONITOR);
        }
        if (!ListFactory.copyOf(mutableSetNewSet).isEmpty()) {
            Checks.throwIllegalStateMessage("Network security environment is blocked");
        }
    }

    /**
     * Extracts and Base64-decodes the body of a PEM block labelled str2. Input over 32768
     * characters fails with "PEM exceeds size limit". A wrong or missing BEGIN or END marker fails
     * with "Unexpected PEM label". An empty body or a character outside the Base64 set fails with
     * "Invalid PEM body".
     */
    public static byte[] decodePemBlock(String str, String str2) throws IOException {
        Object failure;
        if (str.length() <= 32768) {
            String str3 = HashCombiner.concatStrings("-----BEGIN ", str2, "-----");
            String str4 = HashCombiner.concatStrings("-----END ", str2, "-----");
            if (str.startsWith(str3)) {
                // drop trailing whitespace before checking the end marker
                CharSequence trimmed = "";
                // Scans back from the end for the last non-whitespace character, so a trailing
                // newline after the END marker is accepted. Input that is all whitespace leaves
                // the empty string.
                for (int length = str.length() - 1; -1 < length; length--) {
                    if (!Box.isWhitespace(str.charAt(length))) {
                        trimmed = str.subSequence(0, length + 1);
                        break;
                    }
                }
                String string = trimmed.toString();
                if (string.endsWith(str4)) {
                    // The body runs from after the BEGIN marker to the last END marker. For
                    // "-----BEGIN X-----\nabcd\n-----END X-----\n" it is "\nabcd\n", which the
                    // whitespace filter turns into "abcd".
                    String strSubstring = str.substring(str3.length(), str.lastIndexOf(str4, str.length() - 1));
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < strSubstring.length(); i++) {
                        char cCharAt = strSubstring.charAt(i);
                        if (!Box.isWhitespace(cCharAt)) {
                            sb.append(cCharAt);
                        }
                    }
                    String string2 = sb.toString();
                    if (string2.length() > 0) {
                        int i2 = 0;
                        while (i2 < string2.length()) {
                            char cCharAt2 = string2.charAt(i2);
                            // Character.isLetterOrDigit is used for the check, and the decoder
                            // rejects anything outside the Base64 alphabet anyway.
                            if (!Character.isLetterOrDigit(cCharAt2) && cCharAt2 != '+' && cCharAt2 != '/' && cCharAt2 != '=') {
                                break;
                            }
                            i2++;
                        }
                        if (i2 >= string2.length()) {
                            try {
                                // A decode failure is captured as a value rather than thrown, so
                                // it can be rewrapped with the decoder's exception as the cause.
                                failure = Base64.getDecoder().decode(string2);
                            } catch (Throwable th) {
                                failure = new CaughtFailure(th);
                            }
                            Throwable cause = Outcomes.exceptionOf(failure);
                            if (cause != null) {
                                throw new IllegalArgumentException("Invalid PEM body", cause);
                            }
                            return (byte[]) failure;
                        }
                    }
                    // Reached when the body is empty after removing whitespace, or when the
                    // character scan stopped early.
                    Checks.throwIllegalArgumentMessage("Invalid PEM body");
                    return null;
                }
            }
            Checks.throwIllegalArgumentMessage("Unexpected PEM label");
            return null;
        }
        Checks.throwIllegalArgumentMessage("PEM exceeds size limit");
        return null;
    }

    /** checkNetworkSecurity under the name SwitchTask calls. */
    public static void z(NetworkEnvironment environment) {
        checkNetworkSecurity(environment);
    }

    /** updateCachedState under the name SwitchTask calls. */
    public static void t(StateKey stateKey) {
        updateCachedState(stateKey);
    }

    /** ceilToInt under the name PackedMeasureUtils calls. */
    public static int asInt(float f) {
        return ceilToInt(f);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** parseCertificate under the name the renewal check calls. */
    public static X509Certificate parsePem(String str) throws IOException, CertificateException {
        return parseCertificate(str);
    }

    /** checkNetworkSecurity under the name the renewal install calls. */
    public static void checkKeychain(NetworkEnvironment environment) {
        checkNetworkSecurity(environment);
    }
}
