// Stand-in for an obfuscated policy that gives a holder's value from its current one (SwitchTask kind 17).
package unnamed;

public interface a71 {
    Object m(l61 holder, Object current);
}
