/*
 * Turns a line count into constraints whose height fits that many lines of text in a given style.
 * Heights are measured lazily from MeasureSamples on the first lineOffset call and cached in the
 * two float fields. Style, density and font resolver are final, so the cache stays valid for the
 * life of the instance.
 */
package textlayout;

import androidx.compose.ui.text.font.FontFamily;

import l2.u_2;

import androidx.compose.ui.text.TextStyle;

public final class TextLineMapper
{
    public static TextLineMapper cached;
    public final androidx.compose.ui.unit.LayoutDirection layoutDirection;
    public final TextStyle inputStyle;
    public final androidx.compose.ui.unit.Density density;
    public final FontFamily.Resolver fontResolver;
    public final TextStyle resolvedStyle;
    public float lineHeight;
    public float firstLineHeight;
    
    public TextLineMapper(final androidx.compose.ui.unit.LayoutDirection layoutDirection, final TextStyle inputStyle, final androidx.compose.ui.unit.Density density, final FontFamily.Resolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.inputStyle = inputStyle;
        this.density = density;
        this.fontResolver = fontResolver;
        this.resolvedStyle = u1.e_2.d(inputStyle, layoutDirection);
        // NaN in either field makes lineOffset measure the samples.
        this.lineHeight = Float.NaN;
        this.firstLineHeight = Float.NaN;
    }
    
    public final long lineOffset(final int lines, final long constraints) {
        float firstLine = this.firstLineHeight;
        float perLine = this.lineHeight;
        // Measure one and two sample lines once to derive the first-line and per-line heights.
        if (Float.isNaN(firstLine) || Float.isNaN(perLine)) {
            firstLine = v.g_2.a(MeasureSamples.sampleLine, this.resolvedStyle, u_2.c(0, 0, 15), this.density, this.fontResolver, null, 1, 96).b();
            // The per-line height is the two-line height minus the one-line height; for example,
            // 40.6 minus 20.4 gives 20.2.
            perLine = v.g_2.a(MeasureSamples.sampleLines, this.resolvedStyle, u_2.c(0, 0, 15), this.density, this.fontResolver, null, 2, 96).b() - firstLine;
            this.firstLineHeight = firstLine;
            this.lineHeight = perLine;
        }
        int height;
        if (lines != 1) {
            final int round = Math.round(perLine * (lines - 1) + firstLine);
            height = 0;
            if (round >= 0) {
                height = round;
            }
            final int maxHeight = L0.a_2.g(constraints);
            if (height > maxHeight) {
                height = maxHeight;
            }
        }
        else {
            // A single line uses L0.a_2.i(constraints) instead of the measured height.
            height = L0.a_2.i(constraints);
        }
        return u_2.b(L0.a_2.j(constraints), L0.a_2.h(constraints), height, L0.a_2.g(constraints));
    }
}
