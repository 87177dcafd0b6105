package unnamed;

/** A state containing a boolean value. */
public final class BooleanValue implements State {

  /**
   * Fixed at construction; getValue boxes it to a Boolean on each read.
   */
  public final boolean value;

  @Override
  public Object getValue() {
    return this.value;
  }

  public BooleanValue(boolean value) {
    this.value = value;
  }
}
