package unnamed;

/** The IAP writer's reading of one notification as the answer to the frame it sent (FirmwareFlasher2). */
public interface ResponseDecoder {
    Object decodeCandidateResponse(byte[] response);
}
