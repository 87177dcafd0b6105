// Stand-in for a renamed Compose UI interface: the packed offset that stands for "unspecified".
package unnamed;

public interface TimelineMapping {
    long getUnspecifiedOffset();
}
