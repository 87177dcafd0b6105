package unnamed;

/** What the vehicle told in its PRE_COMM reply: the answering board and its serial. */
public final class PreCommResult {
    public final int boardCode;
    public final String serial;

    public PreCommResult(int boardCode, String serial) {
        this.boardCode = boardCode;
        this.serial = serial;
    }
}
