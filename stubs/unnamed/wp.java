// Stand-in: an obfuscated alias of cq (the composition a composer belongs to).
package unnamed;

public class wp extends cq {
}
