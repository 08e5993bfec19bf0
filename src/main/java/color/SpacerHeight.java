/*
 * ColorSpec subtype carrying one float, stored from the constructor's progress argument.
 */
package color;

public final class SpacerHeight extends ColorSpec {
    public final float value;

    public SpacerHeight(float progress) {
        this.value = progress;
    }
}
