package textlayout;

import m5.n_2;

/**
 * Sample text used to measure line heights.
 */
public abstract class MeasureSamples
{
    public static final String sampleLine;
    public static final String sampleLines;
    
    static {
        sampleLine = n_2.R(10, "H");
        // Two copies of the sample joined by a newline, so the measurement covers exactly two
        // lines.
        sampleLines = MeasureSamples.sampleLine + "\n" + MeasureSamples.sampleLine;
    }
}
