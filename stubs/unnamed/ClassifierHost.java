// Stand-in for the renamed Compose text-classifier holder: the context, the widget kind and the session it opened.
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

public final class ClassifierHost {
    public final Context context;
    public final ClassifierKind kind;
    public TextClassifier classifier;

    public ClassifierHost(Context context, ClassifierKind kind) {
        this.context = context;
        this.kind = kind;
    }
}
