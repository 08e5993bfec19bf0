/*
 * Wraps one fixed color value, held as a long, as a ColorProvider. Two instances are equal when
 * ColorConstants.colorEquals accepts their values. hashCode hashes the raw long, and toString
 * renders the color through ColorConstants.colorToString.
 */
package color;

import graphics.ColorConstants;

/**
 * Specific implementation of [ColorProvider] for fixed colors.
 *
 * @param color The fixed color.
 */
public final class ColorProducer implements ColorProvider {
    public final long color;

    public ColorProducer(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorProducer)) {
            return false;
        }
        ColorProducer colorProducer = (ColorProducer) obj;
        if (!ColorConstants.colorEquals(this.color, colorProducer.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = ColorConstants.stability;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "FixedColorProvider(color=" + ColorConstants.colorToString(this.color) + ")";
    }
}
