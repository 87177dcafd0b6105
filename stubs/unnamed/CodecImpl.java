// Stand-in for the renamed codec made by CodecFactory.createCodec: its format and module.
package unnamed;

public final class CodecImpl implements Codec {
    public final Flow format;
    public final SubscriptionFactory module;

    public CodecImpl(Flow format, SubscriptionFactory module) {
        this.format = format;
        this.module = module;
    }
}
