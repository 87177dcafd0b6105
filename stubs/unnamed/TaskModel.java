// Stand-in: kotlin.Unit under a renamed holder.
package unnamed;

public final class TaskModel {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
