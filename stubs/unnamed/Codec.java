// Stand-in for a renamed codec type made by CodecFactory.createCodec.
package unnamed;

public interface Codec {
}
