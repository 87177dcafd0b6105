// Stand-in for the renamed Compose Composer: a tree of groups, each with positional remembered slots, composing UiNodes.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class Composer {
    /** One group of the composition: its key, remembered slots, child groups, node and restart scope. */
    public static final class Group {
        public final int key;
        public final Group parent;
        public final ArrayList slots = new ArrayList();
        public final ArrayList children = new ArrayList();
        public Object node;
        /** For a node group, the children last handed to the applier. */
        public final ArrayList applied = new ArrayList();
        public ScopeHolder scope;
        public boolean dirty;

        public Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }
    }

    /** The cursor inside one open group. */
    public static final class Frame {
        public final Group group;
        public final boolean inserting;
        public LocalsMap locals;
        public final ArrayList nodes = new ArrayList();
        public int slot;
        public int child;
        public boolean skipped;

        public Frame(Group group, boolean inserting, LocalsMap locals) {
            this.group = group;
            this.inserting = inserting;
            this.locals = locals;
        }
    }

    public final ArrayList frames = new ArrayList();
    public final Chain remembered = new Chain();
    /** Per state read during composition, the groups that read it. */
    public final HashMap readers = new HashMap();
    public Group rootGroup = new Group(0, null);
    public TaskContext effectContext;
    public NodeApplier applier;
    /** The parent context and the composition this composer belongs to. */
    public CompositionContext b;
    public wp h;
    public boolean inserting;
    public boolean R;
    public long compoundKeyHash;
    public long keyHash;
    public long compositeKey;
    public long S;
    public boolean tracing;
    public int A;
    public boolean y;
    public int z = -1;
    public boolean F;

    public Frame frame() {
        return (Frame) frames.get(frames.size() - 1);
    }

    public void setHash(long hash) {
        compoundKeyHash = keyHash = compositeKey = S = hash;
    }

    /** Composes content into the applier's root; groups whose inputs and read states did not change are skipped. */
    public void composeRoot(LocalsMap locals, Function2 content) {
        Callback3 observer = new Callback3() {
            @Override
            public Object invoke(Object state) {
                if (!frames.isEmpty()) ((HashSet) readers.computeIfAbsent(state, k -> new HashSet())).add(frame().group);
                return kotlin.Unit.INSTANCE;
            }
        };
        SnapshotRegistry.pushReadObserver(observer);
        try {
            frames.add(new Frame(rootGroup, rootGroup.slots.isEmpty() && rootGroup.children.isEmpty(), locals));
            setHash(0);
            syncInserting();
            content.invoke(this, 1);
            rootGroup.dirty = false;
            Frame top = (Frame) frames.remove(frames.size() - 1);
            trim(top);
            if (!top.skipped) applyChildren(applier.getCurrent(), rootGroup.applied, top.nodes);
        } finally {
            SnapshotRegistry.popReadObserver();
            frames.clear();
        }
        applier.onEndChanges();
        remembered.dispatch();
    }

    /** Marks every group that read state, and its ancestors, for recomposition; true if any did. */
    public boolean invalidate(Object state) {
        HashSet groups = (HashSet) readers.remove(state);
        if (groups == null) return false;
        for (Object g : groups) for (Group group = (Group) g; group != null; group = group.parent) group.dirty = true;
        return true;
    }

    public void syncInserting() {
        inserting = R = !frames.isEmpty() && frame().inserting;
    }

    // Groups

    public void startGroup(int key) {
        Frame parent = frame();
        Group group = null;
        boolean inserting = parent.inserting;
        if (!inserting && parent.child < parent.group.children.size()) {
            Group existing = (Group) parent.group.children.get(parent.child);
            if (existing.key == key) group = existing;
            else forgetGroup((Group) parent.group.children.remove(parent.child));
        }
        if (group == null) {
            group = new Group(key, parent.group);
            parent.group.children.add(parent.child, group);
            inserting = true;
        }
        parent.child++;
        frames.add(new Frame(group, inserting, parent.locals));
        setHash(Long.rotateLeft(compoundKeyHash, 3) ^ key);
        syncInserting();
    }

    public void endGroup() {
        Frame done = (Frame) frames.remove(frames.size() - 1);
        trim(done);
        Group group = done.group;
        group.dirty = false;
        Frame parent = frame();
        if (group.node != null) {
            if (!done.skipped) applyChildren(group.node, group.applied, done.nodes);
            parent.nodes.add(group.node);
        } else if (done.skipped) {
            collectNodes(group, parent.nodes);
        } else {
            parent.nodes.addAll(done.nodes);
        }
        setHash(Long.rotateRight(compoundKeyHash ^ group.key, 3));
        syncInserting();
    }

    /** Hands the applier the edits that turn node's children from applied into nodes. */
    public void applyChildren(Object node, ArrayList applied, ArrayList nodes) {
        if (applied.equals(nodes)) return;
        applier.pushCurrent(node);
        for (int i = 0; i < nodes.size(); i++) {
            Object child = nodes.get(i);
            if (i < applied.size() && applied.get(i) == child) continue;
            int at = applied.indexOf(child);
            if (at > i) {
                applier.moveNodes(at, i, 1);
                applied.add(i, applied.remove(at));
            } else {
                applier.insertNode(i, child);
                applied.add(i, child);
            }
        }
        if (applied.size() > nodes.size()) {
            applier.removeNodes(nodes.size(), applied.size() - nodes.size());
            applied.subList(nodes.size(), applied.size()).clear();
        }
        applier.popCurrent();
    }

    /** Drops the slots and child groups an executed group did not reach this time. */
    public void trim(Frame done) {
        if (done.skipped) return;
        ArrayList slots = done.group.slots;
        while (slots.size() > done.slot) forgetSlot(slots.remove(slots.size() - 1));
        ArrayList children = done.group.children;
        while (children.size() > done.child) forgetGroup((Group) children.remove(children.size() - 1));
    }

    public void forgetSlot(Object slot) {
        if (slot instanceof KeyedPriority) remembered.forget((KeyedPriority) slot);
    }

    public void forgetGroup(Group group) {
        for (Object slot : group.slots) forgetSlot(slot);
        for (Object child : group.children) forgetGroup((Group) child);
    }

    public static ArrayList collectNodes(Group group, ArrayList out) {
        for (Object c : group.children) {
            Group child = (Group) c;
            if (child.node != null) out.add(child.node);
            else collectNodes(child, out);
        }
        return out;
    }

    public void endGroup(boolean isNode) { endGroup(); }
    public void end(boolean isNode) { endGroup(); }
    public void q(boolean isNode) { endGroup(); }
    public void startReplaceGroup(int key) { startGroup(key); }
    public void W(int key) { startGroup(key); }
    public void endReplaceGroup() { endGroup(); }
    public void endReplaceGroup(boolean isNode) { endGroup(); }
    public void startReplaceableGroup(int key) { startGroup(key); }
    public void endReplaceableGroup() { endGroup(); }
    public void endReplaceableGroup(boolean isNode) { endGroup(); }
    public void startDefaults() { startGroup(-127); }
    public void endDefaults() { endGroup(); }

    public boolean getDefaultsInvalid() {
        return false;
    }

    /** Starts a group that can be composed again by itself; its scope is what endRestartGroup returns. */
    public o80 startRestartGroup(int key) {
        startGroup(key);
        Group group = frame().group;
        if (group.scope == null) group.scope = new ScopeHolder();
        return (o80) this;
    }

    public ScopeHolder endRestartGroup() {
        ScopeHolder scope = frame().group.scope;
        endGroup();
        return scope;
    }

    /** Whether a group body runs: forced, a parameter changed, first composition, or a state read inside it changed. */
    public boolean shouldExecute(int force, boolean changed) {
        Frame frame = frame();
        return force != 0 || changed || frame.inserting || frame.group.dirty;
    }

    public boolean shouldCompose(int force, boolean changed) { return shouldExecute(force, changed); }
    public boolean shouldRun(int force, boolean changed) { return shouldExecute(force, changed); }
    public boolean O(int force, boolean changed) { return shouldExecute(force, changed); }

    /** Keeps the rest of the current group as it was. */
    public void skipToGroupEnd() {
        Frame frame = frame();
        frame.skipped = true;
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    public void skipToEnd() { skipToGroupEnd(); }
    public void skipGroup() { skipToGroupEnd(); }
    public void skipCurrentGroup() { skipToGroupEnd(); }
    public void R() { skipToGroupEnd(); }

    /** The composition, as a key of the context's inspection tables. */
    public Object w() {
        return h;
    }

    public List currentPath() {
        ArrayList path = new ArrayList();
        for (Object frame : frames) path.add(((Frame) frame).group.key);
        return path;
    }

    // Slots

    /** The next slot of the current group; the empty-slot sentinel when it is new. */
    public Object rememberedValue() {
        Frame frame = frame();
        ArrayList slots = frame.group.slots;
        if (frame.slot == slots.size()) slots.add(Composer3.EMPTY);
        Object value = slots.get(frame.slot++);
        return value instanceof KeyedPriority ? ((KeyedPriority) value).key : value;
    }

    /** Replaces the slot rememberedValue just read; remember observers are told once the composition is applied. */
    public void updateRememberedValue(Object value) {
        Frame frame = frame();
        Object stored = value;
        if (value instanceof PriorityKey) {
            KeyedPriority holder = new KeyedPriority((PriorityKey) value, 0);
            ((ObserverList) remembered.retained).add(holder);
            stored = holder;
        }
        forgetSlot(frame.group.slots.set(frame.slot - 1, stored));
    }

    public Object L() { return rememberedValue(); }
    public void f0(Object value) { updateRememberedValue(value); }

    /** Whether value differs from the one stored in the next slot (by equals); the slot then holds value. */
    public boolean changed(Object value) {
        Object stored = rememberedValue();
        if (stored != Composer3.EMPTY && ComparisonUtils.areEqual(stored, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    /** As changed, by identity. */
    public boolean changedInstance(Object value) {
        Object stored = rememberedValue();
        if (stored == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    public boolean changedFlag(boolean value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedFloat(float value) { return changed(value); }

    // Composition locals

    public LocalsMap currentLocals() { return frame().locals; }
    public LocalsMap currentCompositionLocalMap() { return frame().locals; }
    public LocalsMap localMap() { return frame().locals; }
    public LocalsMap l() { return frame().locals; }

    /** The value local is provided with here, else its default. */
    public Object consume(Object local) {
        LocalsMap locals = frame().locals;
        return locals.containsKey(local) ? locals.get(local) : ((FactoryBase) local).defaultValue();
    }

    public Object readLocal(Object local) { return consume(local); }

    /** Opens a group in which each value's local is provided with it. */
    public void startProviders(FactoryEntry[] values) {
        startGroup(201);
        frame().locals = frame().locals.with(values);
    }

    public void endProviders() { endGroup(); }

    // Nodes

    public void startNode() { startGroup(125); }
    public void startReusableNode() { startGroup(125); }
    public void Y() { startGroup(125); }

    /** Creates the current node group's node. */
    public void createNode(Object factory) {
        frame().group.node = ((Function0) factory).invoke();
    }

    public void startNode(Object factory) { createNode(factory); }
    public void k(Object factory) { createNode(factory); }
    public void useNode() { }
    public void reuseNode() { }
    public void i0() { }
    public void endNode() { endGroup(); }
    public void endNode(boolean isNode) { endGroup(); }

    /** The node of the innermost node group. */
    public Object currentNode() {
        for (int i = frames.size() - 1; i >= 0; i--) {
            Object node = ((Frame) frames.get(i)).group.node;
            if (node != null) return node;
        }
        return null;
    }
}
