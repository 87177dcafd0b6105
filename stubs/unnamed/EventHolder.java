// Stand-in for a renamed holder of the last event a collector took (its value).
package unnamed;

public class EventHolder extends StateHolder {
}
