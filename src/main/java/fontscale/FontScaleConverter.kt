package fontscale

import interpolation.InterpolationHelper

/**
 * Converts sp<->dp. The converter stores arrays mapping sp to dp.
 *
 * It does not perform the actual conversion between sp and px. It just
 * interpolates between arrays of sp and dp values to figure out what the dp value should be for a
 * given sp value.
 */
internal class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : SpDpConverter {

    /**
     * Both arrays pair up index by index, so equal lengths are required; an empty pair would leave
     * nothing to interpolate from.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) { "Array lengths must match and be nonzero" }
    }

    /**
     * The same two tables are read in the other direction, with dp as the input axis and sp as the
     * output.
     */
    override fun convertDpToSp(dp: Float): Float =
        InterpolationHelper.interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float): Float =
        InterpolationHelper.interpolate(sp, fromSpValues, toDpValues)

    /**
     * Equality compares array contents, not identity, so two converters built from equal tables
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        val that = other
        return fromSpValues.contentEquals(that.fromSpValues) &&
                toDpValues.contentEquals(that.toDpValues)
    }

    /**
     * Hashing uses contents to stay consistent with equals; the first hash is weighted by 31
     * before the second is added.
     */
    override fun hashCode(): Int {
        var result = 31 * fromSpValues.contentHashCode()
        result += toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

}
