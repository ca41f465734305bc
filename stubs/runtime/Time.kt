// Stand-in for the client runtime: see Runtime.kt.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

public enum class TimestampFormat { EPOCH_SECONDS }

/**
 * A point in time, as whole seconds since the Unix epoch and the nanoseconds past them.
 */
public data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int) {
    public fun toEpochSecondsText(): String =
        BigDecimal.valueOf(epochSeconds).add(BigDecimal.valueOf(nanosecondsOfSecond.toLong(), 9)).stripTrailingZeros().toPlainString()

    override fun toString(): String = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong()).toString()

    public companion object {
        /**
         * Reads a decimal count of seconds, such as "1700000000.5".
         */
        public fun fromEpochSeconds(seconds: String): Instant {
            val value = BigDecimal(seconds)
            val whole = value.setScale(0, java.math.RoundingMode.FLOOR)
            return Instant(whole.longValueExact(), value.subtract(whole).movePointRight(9).toInt())
        }
    }
}
