// Stand-in for the renamed Compose FontFamily.Resolver as the default-text measure takes it; text is measured in the default typeface.
package unnamed;

public interface MeasureProvider {
}
