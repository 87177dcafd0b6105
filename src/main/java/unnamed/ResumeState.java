package unnamed;

/** What a vehicle link has received so far: the last frame and how many came. */
public final class ResumeState {
    public byte[] last;
    public int received;
}
