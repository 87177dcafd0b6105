package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** A vehicle serial (SN): 14 ASCII upper-case letters and digits. */
public final class NameValidator {
    public static final List<BoardId> supportedBoards = Arrays.asList(BoardId.values());
    private static final Pattern SN = Pattern.compile("[0-9A-Z]{14}");

    public static boolean isValid(String name) {
        return name != null && SN.matcher(name).matches();
    }
}
