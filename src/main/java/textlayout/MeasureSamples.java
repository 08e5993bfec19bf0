/*
 * Holds the one-line and two-line measurement samples, each line ten H characters, that
 * TextLineMapper measures.
 */
package textlayout;

import kotlin.text.StringsKt;

public abstract class MeasureSamples
{
    public static final String sampleLine;
    public static final String sampleLines;
    
    static {
        sampleLine = StringsKt.repeat("H", 10);
        sampleLines = MeasureSamples.sampleLine + "\n" + MeasureSamples.sampleLine;
    }
}
