/*
 * Computes a signed moon illumination percentage for a calendar date, and keeps a process-wide
 * cache of id-to-string pairs read from preferences. The constructor taking a Calendar stores a
 * copy moved to hour 5 and shifted by the device's raw time-zone offset. getMoonIllumination casts
 * payload to Calendar, so it needs a holder built that way; other holders throw
 * ClassCastException. loadStickers builds its SparseArray holder only on the first call.
 */
package app.multi

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.SparseArray

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class DispatchHolder(@JvmField var payload: Any?, @JvmField val type: Int) {
    constructor(type: Int) : this(null, type) {
        // Type 9 gets a SparseArray of strings, which loadStickers relies on; every other type
        // gets an empty HashSet.
        payload = when (type) {
            9 -> SparseArray<String>()
            else -> HashSet<Any>()
        }
    }

    constructor(calendar: Calendar) : this(nextHourCalendar(calendar), 14)

    // moon illumination
    fun getMoonIllumination(): Double {
        val calendar = payload as Calendar
        var inverted = 1
        val year: Long = calendar[Calendar.YEAR].toLong()
        val month: Int = calendar[Calendar.MONTH]
        val day: Int = calendar[Calendar.DAY_OF_MONTH]
        val hour: Int = calendar[Calendar.HOUR_OF_DAY]
        val minute: Int = calendar[Calendar.MINUTE]
        val second: Int = calendar[Calendar.SECOND]
        // January and February count as months 13 and 14 of the previous year; for example month 0
        // of 2024 becomes adjustedMonth 13 of 2023.
        var adjustedMonth = month + 1
        val adjustedYear: Long
        if (adjustedMonth <= 2) {
            adjustedYear = year - 1L
            adjustedMonth = month + 13
        } else {
            adjustedYear = year
        }
        var reductions = 0
        val gregorianCorrection: Int
        // Months are 0-based here, so the correction applies from 5 October 1582 on. For 2024,
        // century is 20, giving 5 + 2 - 20 = -13.
        if (year >= 1582L && (year != 1582L || month >= 9 && (month != 9 || day >= 5))) {
            val century = (adjustedYear / 100L).toInt()
            gregorianCorrection = century / 4 + (2 - century)
        } else {
            gregorianCorrection = 0
        }
        // The time of day adds a fraction, so 12:00:00 adds 0.5 to the whole-day count.
        val days = ((hour * 60L + minute) * 60L + second) / 86400.0 +
                (((adjustedYear + 4716L) * 365.25).toLong() + ((adjustedMonth + 1) * 30.6001).toInt() + day + gregorianCorrection - 1524.5) - 2.4442385E06
        val meanAnomaly = normalizeDegrees(normalizeDegrees(0.9856473320990837 * days) + 278.83354 - 282.596403) * 0.017453292519943295
        var eccentric = meanAnomaly
        var delta: Double
        // solve Kepler's equation by Newton iteration
        do {
            // Newton steps on E - e·sin E = M, stopping once the step is at most 1e-6.
            delta = eccentric - sin(eccentric) * 0.016718 - meanAnomaly
            eccentric -= delta / (1.0 - cos(eccentric) * 0.016718)
        } while (abs(delta) - 1e-06 > 0.0)
        // This is sqrt((1+e)/(1-e)) for e = 0.016718; times tan(E/2), it gives the tangent of half
        // the true anomaly.
        val factor = sqrt(1.0340044870138985)
        var t = tan(eccentric / 2.0) * factor
        val negative: Int
        // Arctangent is odd, so only |t| is reduced and the sign is restored afterwards.
        if (t < 0.0) {
            t = -t
            negative = 1
        } else {
            negative = 0
        }
        // For t above 1, atan(t) = π/2 - atan(1/t), so the flag records that the result must be
        // subtracted from π/2.
        if (t > 1.0) {
            t = 1.0 / t
        } else {
            inverted = 0
        }
        // arctangent by range reduction and a rational approximation
        while (t > 0.2617993877991494) {
            // Each pass uses tan(a - π/6) = (t√3 - 1)/(t + √3), taking π/6 off the angle.
            reductions++
            t = (t * 1.7320508075688772 - 1.0) * (1.0 / (t + 1.7320508075688772))
        }
        val squared = t * t
        var angle = (0.55913709 / (squared + 1.4087812) + 0.60310579 - squared * 0.05160454) * t
        // Adds back π/6 for each reduction made above.
        while (reductions > 0) {
            angle += 0.5235987755982988
            reductions--
        }
        val unsigned = if (inverted != 0) 1.5707963267948966 - angle else angle
        // The arctangent gives half an angle, so it is doubled and converted from radians to
        // degrees. The 282.596403 added here is the same value subtracted for meanAnomaly.
        val sunLongitude = normalizeDegrees((if (negative != 0) -unsigned else unsigned) * 57.29577951308232 * 2.0 + 282.596403)
        val moonLongitude = normalizeDegrees(13.1763966 * days + 64.975464)
        val moonAnomaly = normalizeDegrees(moonLongitude - days * 0.1114041 - 349.383063)
        val evection = sin(((moonLongitude - sunLongitude) * 2.0 - moonAnomaly) * 0.017453292519943295) * 1.2739
        val annualEquation = sin(meanAnomaly) * 0.1858
        val correctedAnomaly = moonAnomaly + evection - annualEquation - sin(meanAnomaly) * 0.37
        val correctedLongitude = moonLongitude + evection + sin(correctedAnomaly * 0.017453292519943295) * 6.2886 - annualEquation +
                sin(correctedAnomaly * 2.0 * 0.017453292519943295) * 0.214
        val moonAge = sin((correctedLongitude - sunLongitude) * 2.0 * 0.017453292519943295) * 0.6583 + correctedLongitude - sunLongitude
        val illumination = 100.0 * ((1.0 - cos(0.017453292519943295 * moonAge)) / 2.0)
        // A normalized age past 180 degrees makes the result negative; an age of 270 gives
        // illumination 50 and returns -50.
        val result = if (0.0 < normalizeDegrees(moonAge) - 180.0) -illumination else illumination
        normalizeDegrees(moonAge)
        return result
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DispatchHolder? = null

        @JvmField
        var stickerCache: DispatchHolder? = null

        /**
         * The holder is stored in the cache before parsing, so later calls return it unchanged
         * even if the preference changes.
         */
        @JvmStatic
        fun loadStickers(context: Context): DispatchHolder? {
            if (stickerCache == null) {
                val holder = DispatchHolder(9)
                stickerCache = holder
                val settings = PreferenceManager.getDefaultSharedPreferences(context)
                val stickersDetail = settings.getString("PREF_STICKERS", "")
                if (!TextUtils.isEmpty(stickersDetail)) {
                    // entries alternate between an id and its value
                    val parts = stickersDetail!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var index = 0
                    while (index < parts.size) {
                        val idText = parts[index]
                        val value = parts[index + 1]
                        val id = idText.toInt()
                        (holder.payload as SparseArray<String>).put(id, value)
                        index += 2
                    }
                }
            }
            return stickerCache
        }

        @JvmStatic
        fun normalizeDegrees(degrees: Double): Double {
            // The result lies in [0, 360): -30 gives 330 and 725 gives 5.
            return degrees - floor(degrees / 360.0) * 360.0
        }

        private fun nextHourCalendar(calendar: Calendar): Calendar {
            val adjusted = Calendar.getInstance()
            adjusted.timeInMillis = calendar.timeInMillis
            // Calendar.HOUR is the 12-hour field, so this keeps the AM/PM half of the original
            // time.
            adjusted[Calendar.HOUR] = 5
            adjusted[Calendar.MINUTE] = 0
            adjusted[Calendar.SECOND] = 0
            adjusted[Calendar.MILLISECOND] = 0

            // The raw offset leaves out daylight saving, and the Long division truncates, so an
            // offset of +5:30 counts as 5 hours.
            val offsetHours = (TimeZone.getDefault().rawOffset / DateUtils.HOUR_IN_MILLIS).toInt()
            val adjustedMillis = adjusted.timeInMillis
            val result = Calendar.getInstance()
            result.timeInMillis = offsetHours * DateUtils.HOUR_IN_MILLIS + adjustedMillis
            return result
        }
    }
}
