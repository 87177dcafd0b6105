/*
 * Mutable holder for one text field's editing state: observable MutableState slots for focus,
 * height, selection, handles, gestures and visibility, plus plain fields for the input session,
 * layout coordinates and text. The constructor seeds the slots with empty, zero or false values,
 * except visibility, which starts true. The three StateCallback objects are bound to this instance
 * with ids 1 to 3. Accessors unwrap or wrap the state values, and getTextLayoutResult hides stale
 * coordinates.
 */
package unnamed;

public final class TextFieldState {
   public InputSession inputSession;
   public TimelineSource textLayoutResult;
   public AnnotatedText untransformedText;
   public TextLayoutDelegate textValue;
   public final NodeHolder textStyle;
   public final KeyboardController inputService;
   public final WrapKeySpec draggingState;
   public final MutableState hasFocus;
   public final MutableState heightState;
   public final MutableState selectionRange;
   public final MutableState handleSize;
   public final MutableState hoverState;
   public final MutableState longPressState;
   public final MutableState doubleTapState;
   public final MutableState pointerState;
   public boolean active;
   public final MutableState visibleState;
   public final Coordinator textDelegateProvider;
   public final MutableState startHandleVisible;
   public final MutableState endHandleVisible;
   public Callback3 onValueChange;
   public final StateCallback onTextLayout;
   public final StateCallback onFocusChanged;
   public final StateCallback onTextChanged;
   public final Paint selectionPaint;
   public long highlightColor;
   public final MutableState primaryRange;
   public final MutableState secondaryRange;

   public TextFieldState(TextLayoutDelegate textValue, NodeHolder textStyle, KeyboardController inputService) {
      this.textValue = textValue;
      this.textStyle = textStyle;
      this.inputService = inputService;
      // The holder's first slot gets an empty TextFieldValue with a zero range and its second an
      // EditBuffer built from the same empty text and that value's selection, so both begin
      // describing the same empty content.
      WrapKeySpec holder = new WrapKeySpec(7, false);
      AnnotatedText emptyText = AnnotatedTexts.EMPTY;
      long zeroRange = TextRange.ZERO;
      TextFieldValue value = new TextFieldValue(emptyText, zeroRange, null);
      holder.first = value;
      holder.second = new EditBuffer(emptyText, value.selection);
      this.draggingState = holder;
      // One Boolean.FALSE instance seeds the false flags; visibleState is the only Boolean slot
      // that starts true.
      Boolean no = Boolean.FALSE;
      this.hasFocus = MiscUtils.stateOf(no);
      this.heightState = MiscUtils.stateOf(new DpValue(0.0F));
      this.selectionRange = MiscUtils.stateOf(null);
      this.handleSize = MiscUtils.stateOf(HandleState.None);
      this.hoverState = MiscUtils.stateOf(no);
      this.longPressState = MiscUtils.stateOf(no);
      this.doubleTapState = MiscUtils.stateOf(no);
      this.pointerState = MiscUtils.stateOf(no);
      this.active = true;
      this.visibleState = MiscUtils.stateOf(Boolean.TRUE);
      this.textDelegateProvider = new Coordinator(inputService);
      this.startHandleVisible = MiscUtils.stateOf(no);
      this.endHandleVisible = MiscUtils.stateOf(no);
      this.onValueChange = new IndexedFunction(26);
      this.onTextLayout = new StateCallback(this, 1);
      this.onFocusChanged = new StateCallback(this, 2);
      this.onTextChanged = new StateCallback(this, 3);
      this.selectionPaint = Graphics.createPaint();
      // highlightColor starts unspecified, and both range states start at TextRange.ZERO, each in
      // its own TextRange wrapper.
      this.highlightColor = ColorValue.UNSPECIFIED;
      this.primaryRange = MiscUtils.stateOf(new TextRange(zeroRange));
      this.secondaryRange = MiscUtils.stateOf(new TextRange(zeroRange));
   }

   /**
    * handleSize holds the HandleState; the cast fails if a value of another type was written to
    * it.
    */
   public final HandleState getHandleState() {
      return (HandleState)this.handleSize.getValue();
   }

   /**
    * Unboxing would throw if hasFocus ever held null; it starts as FALSE.
    */
   public final boolean getHasFocus() {
      return (Boolean)this.hasFocus.getValue();
   }

   // Returns the stored coordinates only while they are still valid.
   public final TimelineSource getTextLayoutResult() {
      TimelineSource coordinates = this.textLayoutResult;
      if (coordinates != null && coordinates.isValid()) {
         return coordinates;
      }
      return null;
   }

   public final TextLayoutData getSelectionRange() {
      return (TextLayoutData)this.selectionRange.getValue();
   }

   /**
    * Each range setter boxes the packed range into a new TextRange and replaces the state value,
    * so a new object is stored even when the range is unchanged.
    */
   public final void setSecondaryRange(long range) {
      TextRange value = new TextRange(range);
      this.secondaryRange.setValue(value);
   }

   public final void setPrimaryRange(long range) {
      TextRange value = new TextRange(range);
      this.primaryRange.setValue(value);
   }
}
