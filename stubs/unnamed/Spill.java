// Stand-in for the renamed suspend block that puts a text on the clipboard (kind 2: the selection being copied).
package unnamed;

import android.content.ClipData;

public final class Spill implements kotlin.jvm.functions.Function2 {
    public final CopyTarget target;
    public final String text;
    public final long range;
    public final int kind;

    public Spill(CopyTarget target, String text, long range, Object completion, int kind) {
        this.target = target;
        this.text = text;
        this.range = range;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        target.clipboard.clipboardManager().setPrimaryClip(ClipData.newPlainText("plain text", text));
        return kotlin.Unit.INSTANCE;
    }
}
