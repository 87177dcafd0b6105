// Stand-in for an obfuscated holder whose value c SwitchTask kinds 2 and 23 read.
package unnamed;

public class wi extends vi {
    public Object c;
}
