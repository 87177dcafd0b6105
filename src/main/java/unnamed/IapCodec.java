package unnamed;

/** Turns a GEN2 plaintext frame into a wire frame for the vehicle and a vehicle wire frame back. */
public interface IapCodec {
    byte[] encode(byte[] frame);

    byte[] decode(byte[] wire);
}
