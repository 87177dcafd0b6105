/*
 * Supplier whose every get call passes a new source.receive() to ChannelUtils.awaitValue. With
 * $arity 0 it casts the result to ProviderHandle; otherwise to FallbackProviderHandle.
 */
package unnamed;

public final class ProviderWrapper implements Supplier {

  public final int $arity;
  public final ResponseChannel source;

  public ProviderWrapper(ResponseChannel source, int size) {
    this.$arity = size;
    this.source = source;
  }

  @Override
  public final Object get() {
    int arity = $arity;
    ResponseChannel source = this.source;
    switch (arity) {
      case 0:
        return (ProviderHandle) ChannelUtils.awaitValue(source.receive());
      default:
        return (FallbackProviderHandle) ChannelUtils.awaitValue(source.receive());
    }
  }

}
