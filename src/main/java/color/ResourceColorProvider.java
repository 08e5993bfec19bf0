package color;

import app.compose.HashCombiner;

/**
 * Specific implementation of [ColorProvider] for resource references.
 *
 * @param resId Resource ID of the color to be used.
 */
public final class ResourceColorProvider implements ColorProvider {
    /**
     * Color resource ID; nothing is resolved at construction.
     */
    public final int resId;

    public ResourceColorProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceColorProvider)) {
            return false;
        }
        // Equal exactly when the resource IDs match; no resource lookup happens here.
        return this.resId == ((ResourceColorProvider) obj).resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        // Yields text of the form ResourceColorProvider(resId=<id>).
        return HashCombiner.appendAndBuild(new StringBuilder("ResourceColorProvider(resId="), this.resId, ')');
    }
}
