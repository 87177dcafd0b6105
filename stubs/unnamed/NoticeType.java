// Stand-in for a renamed kotlin.collections.EmptyList holder (FlashLogState's empty log).
package unnamed;

import java.util.List;

public final class NoticeType {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
