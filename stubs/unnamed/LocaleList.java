// Stand-in for the renamed Compose LocaleList: the locales text is shaped for.
package unnamed;

import java.util.List;

public final class LocaleList {
    public final List locales;

    public LocaleList(List locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleList && ((LocaleList) other).locales.equals(locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
