/*
 * A delegating node that publishes itself into a shared focus state holder while attached, and
 * answers size queries from a looked-up result with a fallback cache. onAttach and onDetach set
 * the holder's attach state and point its first slot at this node or clear it. resolve and sizeOf
 * share cachedValue, and focus properties come from lazyOwner.
 */
package unnamed;

public final class FocusTargetNode extends DelegatingNode implements SizeResolver, FocusPropertiesOwner {
   public CoroutineJob focusOwner;
   public WrapKeySpec focusTargetState;
   public ClipboardCheckAction focusChanges;
   public StateMachineStep keyEvents;
   public LayoutLookup stateReadObserver;
   public final LazyValue lazyOwner;
   public Result cachedValue;

   public FocusTargetNode(WrapKeySpec focusTargetState, ClipboardCheckAction focusChanges, StateMachineStep keyEvents, LayoutLookup stateReadObserver) {
      this.focusTargetState = focusTargetState;
      this.focusChanges = focusChanges;
      this.keyEvents = keyEvents;
      this.stateReadObserver = stateReadObserver;
      this.lazyOwner = Lazies.lazyOf(new SwitchTask(26, this));
      this.cachedValue = Result.DEFAULT;
   }

   @Override
   public final void onAttach() {
      WrapKeySpec state = this.focusTargetState;
      state.second = AttachState.Attached;
      state.first = this;
   }

   @Override
   public final void onDetach() {
      WrapKeySpec state = this.focusTargetState;
      state.second = AttachState.Detached;
      state.first = null;
   }

   @Override
   public final long sizeOf(TimelineSource coordinates) {
      return this.resolve(coordinates).packed();
   }

   /**
    * While detached, or when stateReadObserver has no entry for the coordinates, the last resolved
    * value is returned, which is Result.DEFAULT until a lookup succeeds; a non-null lookup
    * replaces the cache.
    */
   @Override
   public final Result resolve(TimelineSource coordinates) {
      if (!this.attached) {
         return this.cachedValue;
      } else {
         Result resolved = (Result)this.stateReadObserver.lookup(coordinates);
         if (resolved == null) {
            return this.cachedValue;
         } else {
            this.cachedValue = resolved;
            return resolved;
         }
      }
   }

   @Override
   public final FocusProperties getFocusProperties() {
      return (FocusProperties)this.lazyOwner.getValue();
   }
}
