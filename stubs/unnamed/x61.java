// Stand-in for an obfuscated listener (an lj0) SwitchTask kind 18 posts to; run is what it does once posted.
package unnamed;

public abstract class x61 implements lj0 {
    public abstract void run();
}
