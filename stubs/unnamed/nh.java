// Stand-in for an obfuscated request holder whose context i SwitchTask kind 4 checks the network with.
package unnamed;

public class nh {
    public android.content.Context i;
}
