// Stand-in for the renamed content block WrappedComposition sets: the task's content composed with the host's parameters.
package unnamed;

public final class ContentSetter implements Callback4 {
    public final Task task;
    public final RenderParams params;
    public final uo content;

    public ContentSetter(Task task, RenderParams params, uo content) {
        this.task = task;
        this.params = params;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
