// Stand-in for an obfuscated runnable (kind chosen at construction); kind 0 runs its listener.
package unnamed;

public final class r21 implements Runnable {
    public final int kind;
    public final lj0 target;

    public r21(int kind, lj0 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0 && target instanceof x61) ((x61) target).run();
    }
}
