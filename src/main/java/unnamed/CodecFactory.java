/*
 * Builds one shared default FactoryHolder when the class loads. createCodec returns a new
 * CodecImpl that wraps the given format and module on each call.
 */
package unnamed;

public abstract class CodecFactory {
    public static final FactoryHolder DEFAULT_CODEC;

    static {
        FactoryLambda lambda = new FactoryLambda(16);
        DEFAULT_CODEC = new FactoryHolder(lambda, 0);
    }

    public static final Codec createCodec(Flow format, SubscriptionFactory module) {
        return new CodecImpl(format, module);
    }
}
