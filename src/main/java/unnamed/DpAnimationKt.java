/*
 * Animates values by keeping an AnimatedValue, a target channel and an animation runner in the
 * composer's remembered slots, which each call reads in the same fixed sequence. A changed target
 * is sent through a side effect, and the runner is launched as an effect keyed on the channel.
 * animateDp wraps a float in DpValue and forwards to animateValue with the dp converter.
 */
package unnamed;

import java.util.Map;

public abstract class DpAnimationKt {

	public static final SpringConfig defaultSpec = ListFactory.spring(0.0F, 0.0F, null, 7);

	static {
		Map thresholds = ConverterRegistry.THRESHOLDS;
		ListFactory.spring(0.0F, 0.0F, new DpValue(0.4F), 3);
		Float.floatToRawIntBits(1.0F);
		Float.floatToRawIntBits(1.0F);
		Float.floatToRawIntBits(1.0F);
		Float.floatToRawIntBits(1.0F);
	}

	/**
	 * The shifts move bits 4 to 6 of $changed up to bits 7 to 9, and bits 7 to 9 up to bits 13 to
	 * 15, matching animateValue's parameter positions; for $changed = 16 the result is 128.
	 * Passing 8 as i3 makes animateValue drop the threshold, so the spring rewrite never runs on
	 * this path.
	 */
	public static final State animateDp(float targetValue, DpSpec finishedListener, Composer2 composer, int $changed, int i3) {
		String label = (i3 & 4) != 0 ? "DpAnimation" : "step-line-height";
		return DpAnimationKt.animateValue(new DpValue(targetValue), PermissionUtilsKt.dpConverter, finishedListener, null, label, composer, $changed << 3 & 896 | $changed << 6 & 0xe000, 8);
	}

	public static final State animateValue(Object targetValue, ValueConverter targetValueState, AnimSpec animationSpec, Float stopDistanceThreshold, String s, Composer2 composer, int $changed, int i3) {
		if ((i3 & 8) != 0) {
			stopDistanceThreshold = null;
		}
		Object stateRef = composer.rememberedValue();
		ConfigSource empty = Composer3.EMPTY;
		if (stateRef == empty) {
			stateRef = MiscUtils.newState(null);
			composer.updateRememberedValue(stateRef);
		}
		State stateHolder = (MutableStateHolder) stateRef;
		Object animatedRef = composer.rememberedValue();
		if (animatedRef == empty) {
			animatedRef = new AnimatedValue(targetValue, targetValueState, stopDistanceThreshold);
			composer.updateRememberedValue(animatedRef);
		}
		AnimatedValue animatedValue = (AnimatedValue) animatedRef;
		MutableStateHolder listenerState = MiscUtils.rememberLatest(null, composer);
		// A spring spec picks up the visibility threshold when it differs
		if (stopDistanceThreshold != null && animationSpec instanceof SpringConfig) {
			SpringConfig spring = (SpringConfig) animationSpec;
			if (!ComparisonUtils.areEqual(spring.visibilityThreshold, stopDistanceThreshold)) {
				float dampingRatio = spring.dampingRatio;
				float stiffness = spring.stiffness;
				animationSpec = new SpringConfig(dampingRatio, stiffness, stopDistanceThreshold);
			}
		}
		MutableStateHolder specState = MiscUtils.rememberLatest(animationSpec, composer);
		Object channelRef = composer.rememberedValue();
		if (channelRef == empty) {
			channelRef = Modifiers2.newChannel(-1, null, null, 6);
			composer.updateRememberedValue(channelRef);
		}
		TargetChannel channel = (TargetChannel) channelRef;
		// A new GattOperationContinuation carrying the target is created only when the channel or
		// the target instance changes; otherwise the remembered one is handed to sideEffect again.
		boolean targetChanged = composer.changedInstance(channel) | composer.changedInstance(targetValue);
		Object sendTarget = composer.rememberedValue();
		if (targetChanged || sendTarget == empty) {
			sendTarget = new GattOperationContinuation(2, channel, targetValue);
			composer.updateRememberedValue(sendTarget);
		}
		UiKit.sideEffect((Supplier) sendTarget, composer);
		// The runner is recreated when the channel, the AnimatedValue or either remembered state
		// holder (spec or listener) changes. launchEffect is keyed on the channel.
		boolean runnerChanged = composer.changedInstance(channel) | composer.changedInstance(animatedValue) | composer.changed(specState) | composer.changed(listenerState);
		Object runner = composer.rememberedValue();
		if (runnerChanged || runner == empty) {
			AnimationRunner task = new AnimationRunner(channel, animatedValue, specState, listenerState, null, 0);
			composer.updateRememberedValue(task);
			runner = task;
		}
		UiKit.launchEffect((SuspendFunction) runner, composer, channel);
		// stateHolder starts out holding null, so the AnimatedValue's own state is returned unless
		// something has stored a State there.
		State value = (State) stateHolder.getValue();
		return value == null ? animatedValue.state : value;
	}
}
