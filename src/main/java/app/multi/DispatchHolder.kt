package app.multi

import android.app.Activity
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.f1_2
import androidx.appcompat.widget.i3_2
import androidx.appcompat.widget.o2_2
import androidx.fragment.app.n0_2

import b1.g

import b4.d_2

import billing.BillingHelper

import c9.f0_2
import c9.j0_2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.selvetor.chronos.PackageDetailActivity
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemsSearchActivity
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.appbar.AppBarLayout

import e7.m_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Collections
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

import l.c0_2
import l.i_2
import l.k_2
import l.v_2

import n0.e_2
import n0.s_2
import n0.t0_2
import n0.t1_2

import o0.h_2

import o2.p_2

import org.json.JSONException
import org.json.JSONObject

import purchase.ProductDetailsListener

import q2.f_2

import s2.q_2

class DispatchHolder(@JvmField var payload: Any?, @JvmField val type: Int) : v_2, f1_2,
    i_2, com.android.billingclient.api.c_2, ActivityResultCallback<ActivityResult>, y3.b_2<Any>, m_2, i2.b_2, s_2, k0.a_2<Any>,
    o2_2, MediaViewListener, e_2, i3_2 {
    /**
     * The primary constructor stores type, then payload is replaced according to type. Every
     * method casts payload to the one type it expects, so calling a method meant for another type
     * throws ClassCastException.
     */
    constructor(type: Int) : this(null, type) {
        payload = when (type) {
            9 -> SparseArray<String>()
            21 -> {
                val mainLooper = Looper.getMainLooper()
                if (Build.VERSION.SDK_INT >= 28) {
                    j0.i_2.a(mainLooper)
                } else {
                    try {
                        // Before API 28 the three-argument Handler constructor is reached by
                        // reflection, with true as the boolean.
                        Handler::class.java
                            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // Exceptions thrown by that constructor itself are rethrown unwrapped when
                        // unchecked, and wrapped otherwise. Only failures to find or call the
                        // constructor fall back to a plain Handler.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
            }
            24 -> if (Build.VERSION.SDK_INT >= 26) o0.i_2(this) else h_2(this)
            29 -> ConcurrentHashMap<Any, Any>(16)
            else -> HashSet<Any>()
        }
    }

    fun getBadgeDrawable(virtualViewId: Int): o0.g? {
        return null
    }

    fun getIconForItem(focus: Int): o0.g? {
        return null
    }

    override fun onComplete(view: MediaView?) {
        val callback: MediationNativeAdCallback? = (payload as m3.e_2).c
        callback?.onVideoComplete()
    }
    override fun onPlay(view: MediaView?) {}
    override fun onVolumeChange(view: MediaView?, volume: Float) {}
    override fun onExitFullscreen(view: MediaView?) {}
    override fun onFullscreenBackground(view: MediaView?) {}
    override fun onFullscreenForeground(view: MediaView?) {}
    override fun onEnterFullscreen(view: MediaView?) {}
    override fun onPause(view: MediaView?) {}

    override fun get(): Any {
        // A null package name throws with the message for a non-nullable provider.
        val packageName = ((payload as y3.c_2).b as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun j(state: Int) {}

    override fun m(result: com.android.billingclient.api.f_2) {
        // Only response code 0 continues. The activity is added as a listener before the query,
        // and it stays added even when c() is false and no query runs.
        if (result.a == 0) {
            val activity = payload as PackageDetailActivity
            activity.billingHelper.listeners.add(activity)
            val helper: BillingHelper = activity.billingHelper
            val sku = activity.product.sku()
            val listener = ProductDetailsListener(activity, 0)
            if (helper.client.c()) {
                val skus = ArrayList<String>()
                skus.add(sku)
                val skuList = ArrayList<String>(skus)
                val params = a6.f_2(9)
                params.b = "inapp"
                params.c = skuList
                helper.client.e(params, listener)
            }
        }
    }

    override fun l(view: View?, insets: t1_2): t1_2 {
        val appBar = payload as AppBarLayout
        t0_2.a
        // Insets are kept only while the bar fits system windows, otherwise null. The comparison
        // skips relayout when the stored value is unchanged.
        val lastInsets: t1_2? = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.g, lastInsets)) {
            appBar.g = lastInsets
            // Drawing is enabled only when o is set and there is a positive top inset.
            appBar.setWillNotDraw(!(appBar.o != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = payload as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        // The result is forwarded before finish(). finish() runs on every outcome; a non-OK result
        // is only logged.
        activity.v?.send(responseCode, data?.extras)
        val resultCode = result.resultCode
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode")
        }
        activity.finish()
    }

    override fun f(query: String?) {
        when (type) {
            26 -> {
                val adapter = (payload as ConfigurationItemDetailActivity).E
                Objects.requireNonNull(adapter)
                p3.b_2(adapter).filter(query)
            }
            else -> {
                val adapter = (payload as ConfigurationItemsSearchActivity).y.e
                Objects.requireNonNull(adapter)
                p3.b_2(adapter).filter(query)
            }
        }
    }

    override fun h(query: String?) {
        when (type) {
            26 -> {
                val adapter = (payload as ConfigurationItemDetailActivity).E
                Objects.requireNonNull(adapter)
                p3.b_2(adapter).filter(query)
            }
            else -> {
                val adapter = (payload as ConfigurationItemsSearchActivity).y.e
                Objects.requireNonNull(adapter)
                p3.b_2(adapter).filter(query)
            }
        }
    }

    override fun o(): Int {
        return (payload as ContentInfo).flags
    }

    override fun c(menu: k_2?, item: l.m_2?) {
        (payload as l.e_2).f.removeCallbacksAndMessages(menu)
    }

    override fun s(): Any {
        val constructor = payload as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun e(menu: k_2?): Boolean {
        val presenter = payload as androidx.appcompat.widget.n_2
        // The presenter's own root menu returns false; any other menu must be a c0_2 whose A is
        // non-null before it reaches the callback.
        if (menu === presenter.c) return false
        Objects.requireNonNull((menu as c0_2).A)
        val callback = presenter.e
        return callback?.e(menu) ?: false
    }

    override fun q(state: Int) {}
    override fun t(position: Int, offset: Float) {}
    /**
     * The selection is fixed to "query = ?", so selectionArgs must hold exactly one value. A null
     * client or a RemoteException yields null.
     */
    override fun i(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val provider = payload as ContentProviderClient?
        return if (provider == null) {
            null
        } else {
            try {
                provider.query(uri, projection, "query = ?", selectionArgs, null, null)
            } catch (tr: RemoteException) {
                Log.w("FontsProvider", "Unable to query the content provider", tr)
                null
            }
        }
    }

    override fun close() {
        (payload as ContentProviderClient?)?.release()
    }

    fun handleCommand(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun b(menu: k_2?, allMenusAreClosing: Boolean) {
        if (menu is c0_2) {
            menu.z.k().c(false)
        }
        val callback = (payload as androidx.appcompat.widget.n_2).e
        callback?.b(menu, allMenusAreClosing)
    }

    /**
     * The popup's handler is cleared, then the hovered menu is looked up among the showing menus.
     * A menu that is not showing leaves nothing scheduled.
     */
    override fun n(menu: k_2?, item: l.m_2?) {
        val popup = payload as l.e_2
        // A null token removes every pending callback on this handler, not only those for this
        // menu.
        popup.f.removeCallbacksAndMessages(null)
        val showingMenus = popup.h
        val count = showingMenus.size
        var index = 0
        while (true) {
            if (index >= count) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as l.d_2).b) {
                break
            }
            index++
        }

        if (index == -1) return

        index++
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as l.d_2 else null
        val run = l.c_2(this, nextInfo, item, menu)
        // The menu is the message token, so c() can cancel exactly this post with
        // removeCallbacksAndMessages(menu).
        popup.f.postAtTime(run, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun p(): ContentInfo {
        return payload as ContentInfo
    }

    override fun a(): ClipData {
        return (payload as ContentInfo).clip
    }

    override fun r(): Int {
        return (payload as ContentInfo).source
    }

    override fun k(menu: k_2?, item: MenuItem?): Boolean {
        val callback = (payload as Toolbar).O
        return false
    }

    override fun g(menu: k_2?) {
        val toolbar = payload as Toolbar
        val actionMenuPresenter = toolbar.a_4.t
        if (actionMenuPresenter == null || !actionMenuPresenter.k()) {
            // Menu providers are notified only when there is no action menu presenter or its k()
            // returns false. O is informed in every case.
            for (provider in toolbar.G.c as CopyOnWriteArrayList<n0_2>) {
                provider.a.s(menu)
            }
        }
        toolbar.O?.g(menu)
    }

    override fun toString(): String {
        return when (type) {
            23 -> "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    constructor(calendar: Calendar) : this(nextHourCalendar(calendar), 14)

    constructor(settings: y5.c_2) : this(File(settings.c as File, "com.crashlytics.settings.json"), 1)

    constructor(context: Context, uri: Uri) : this(context.contentResolver.acquireUnstableContentProviderClient(uri), 19)

    constructor(contentInfo: ContentInfo) : this(contentInfo, 23)

    constructor(view: TextView) : this(g(view), 7)

    /**
     * Type 25 holds the controller list. The request controller exists only on API 28 and up, and
     * listOfNotNull drops it below that.
     */
    constructor(trackers: d_2) : this(
        run {
            val batteryChargingController = p2.d_2(trackers.c as f_2, 0)
            val batteryNotLowController = p2.d_2(trackers.d as q2.a_2)
            val storageNotLowController = p2.d_2(trackers.f as f_2, 4)
            val networkStateTracker = trackers.e as f_2
            val networkConnectedController = p2.d_2(networkStateTracker, 2)
            val networkUnmeteredController = p2.d_2(networkStateTracker, 3)
            val networkNotRoamingController = p2.g(networkStateTracker)
            val networkMeteredController = p2.f_2(networkStateTracker)
            val networkRequestController: o2.h_2?
            if (Build.VERSION.SDK_INT >= 28) {
                p_2.a
                val context = trackers.b as Context
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                networkRequestController = o2.h_2(connectivityManager)
            } else {
                networkRequestController = null
            }
            listOfNotNull<p2.e_2>(
                batteryChargingController,
                batteryNotLowController,
                storageNotLowController,
                networkConnectedController,
                networkUnmeteredController,
                networkNotRoamingController,
                networkMeteredController,
                networkRequestController,
            )
        }, 25)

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
        var adjustedMonth = month + 1
        val adjustedYear: Long
        // January and February count as months 13 and 14 of the previous year. Calendar.MONTH 0 in
        // 2024 gives adjustedMonth 13 and adjustedYear 2023.
        if (adjustedMonth <= 2) {
            adjustedYear = year - 1L
            adjustedMonth = month + 13
        } else {
            adjustedYear = year
        }
        var reductions = 0
        val gregorianCorrection: Int
        // The century correction applies only from 1582, month index 9 (zero-based), day 5 onward.
        // For adjustedYear 2023 the century is 20, so the correction is 20 / 4 + 2 - 20 = -13.
        if (year >= 1582L && (year != 1582L || month >= 9 && (month != 9 || day >= 5))) {
            val century = (adjustedYear / 100L).toInt()
            gregorianCorrection = century / 4 + (2 - century)
        } else {
            gregorianCorrection = 0
        }
        // days is the fractional time of day plus a Julian-style day number, minus a fixed epoch.
        // For 12:00:00 the first term is 43200 / 86400 = 0.5.
        val days = ((hour * 60L + minute) * 60L + second) / 86400.0 +
                (((adjustedYear + 4716L) * 365.25).toLong() + ((adjustedMonth + 1) * 30.6001).toInt() + day + gregorianCorrection - 1524.5) - 2.4442385E06
        val meanAnomaly = normalizeDegrees(normalizeDegrees(0.9856473320990837 * days) + 278.83354 - 282.596403) * 0.017453292519943295
        var eccentric = meanAnomaly
        var delta: Double
        // solve Kepler's equation by Newton iteration
        do {
            delta = eccentric - sin(eccentric) * 0.016718 - meanAnomaly
            eccentric -= delta / (1.0 - cos(eccentric) * 0.016718)
        } while (abs(delta) - 1e-06 > 0.0)
        val factor = sqrt(1.0340044870138985)
        var t = tan(eccentric / 2.0) * factor
        val negative: Int
        if (t < 0.0) {
            t = -t
            negative = 1
        } else {
            negative = 0
        }
        if (t > 1.0) {
            t = 1.0 / t
        } else {
            inverted = 0
        }
        // arctangent by range reduction and a rational approximation
        while (t > 0.2617993877991494) {
            reductions++
            t = (t * 1.7320508075688772 - 1.0) * (1.0 / (t + 1.7320508075688772))
        }
        val squared = t * t
        var angle = (0.55913709 / (squared + 1.4087812) + 0.60310579 - squared * 0.05160454) * t
        while (reductions > 0) {
            angle += 0.5235987755982988
            reductions--
        }
        val unsigned = if (inverted != 0) 1.5707963267948966 - angle else angle
        // The arctangent gives half an angle, so it is doubled and converted from radians to
        // degrees. The 282.596403 added here is the same value subtracted at 428.
        val sunLongitude = normalizeDegrees((if (negative != 0) -unsigned else unsigned) * 57.29577951308232 * 2.0 + 282.596403)
        val moonLongitude = normalizeDegrees(13.1763966 * days + 64.975464)
        val moonAnomaly = normalizeDegrees(moonLongitude - days * 0.1114041 - 349.383063)
        val evection = sin(((moonLongitude - sunLongitude) * 2.0 - moonAnomaly) * 0.017453292519943295) * 1.2739
        val annualEquation = sin(meanAnomaly) * 0.1858
        val correctedAnomaly = moonAnomaly + evection - annualEquation - sin(meanAnomaly) * 0.37
        val correctedLongitude = moonLongitude + evection + sin(correctedAnomaly * 0.017453292519943295) * 6.2886 - annualEquation +
                sin(correctedAnomaly * 2.0 * 0.017453292519943295) * 0.214
        val moonAge = sin((correctedLongitude - sunLongitude) * 2.0 * 0.017453292519943295) * 0.6583 + correctedLongitude - sunLongitude
        // This maps the age angle to a percentage: 0° gives 0, 90° gives 50, 180° gives 100.
        val illumination = 100.0 * ((1.0 - cos(0.017453292519943295 * moonAge)) / 2.0)
        // The result is negative when the normalized age exceeds 180°, so the sign separates the
        // two halves of the cycle.
        val result = if (0.0 < normalizeDegrees(moonAge) - 180.0) -illumination else illumination
        normalizeDegrees(moonAge)
        return result
    }

    fun getSnapshot(): Set<Any?> {
        synchronized(payload as HashSet<*>) {
            // The returned set is a read-only view, not a copy, so later changes to payload show
            // through it.
            return Collections.unmodifiableSet(payload as HashSet<Any?>)
        }
    }

    /**
     * Only controllers whose a(item) is true contribute a flow, one flow each.
     */
    fun filterSpecs(item: q_2): c9.h_2 {
        val controllers = (payload as ArrayList<*>).filter {
            (it as p2.e_2).a(item)
        }
        val flows = controllers.map {
            (it as p2.e_2).c(item.j)
        }
        val flowArray = flows.toList().toTypedArray()
        return j0_2.e(f0_2(flowArray, 1))
    }

    /**
     * Returns null when the file is absent or reading or parsing fails. The stream is passed to
     * s5.g.b in every case.
     */
    fun readCachedSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        var fileInputStream: FileInputStream? = null
        var settingsJson: JSONObject? = null
        try {
            val settingsFile = payload as File
            if (settingsFile.exists()) {
                fileInputStream = FileInputStream(settingsFile)
                settingsJson = JSONObject(s5.g.i(fileInputStream))
            } else {
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            }
        } catch (tr: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", tr)
        } finally {
            s5.g.b(fileInputStream, "Error while closing settings cache file.")
        }

        return settingsJson
    }

    @Throws(JSONException::class)
    fun parseSettings(jSONObject: JSONObject): a6.d_2 {
        // getInt throws JSONException when "settings_version" is missing. Any version other than 3
        // logs an error and uses the fallback transform.
        val intValue = jSONObject.getInt("settings_version")
        val transform: a6.h_2
        if (intValue != 3) {
            Log.e("FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + intValue
                        + ". Using default settings values.", null)
            transform = k6.e_2(2)
        } else {
            transform = o5.b_2(2)
        }
        return transform.a(payload as o5.b_2, jSONObject)
    }

    /**
     * An IOException is swallowed, so the string may hold partial output.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = payload as h6.d_2
            val encoder = h6.e_2(writer, config.a, config.b, config.c, config.d)
            encoder.h(value)
            encoder.j()
            encoder.b.flush()
        } catch (e: IOException) {
            // whatever was written before the failure is returned
        }
        return writer.toString()
    }

    fun getCached(descriptor: l9.d_2, key: p9.i_2?): Any? {
        // Returns null when no map is stored for descriptor.
        val map = (payload as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DispatchHolder? = null

        @JvmField
        var stickerCache: DispatchHolder? = null

        @JvmStatic
        fun loadStickers(context: Context): DispatchHolder? {
            // The cache is built once. Later calls return it without rereading preferences.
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
            // The result lies in [0, 360): −30 gives 330 and 725 gives 5.
            return degrees - floor(degrees / 360.0) * 360.0
        }

        private fun nextHourCalendar(calendar: Calendar): Calendar {
            val adjusted = Calendar.getInstance()
            adjusted.timeInMillis = calendar.timeInMillis
            // HOUR is the 12-hour field, so this sets 5 within the existing AM or PM half of the
            // day.
            adjusted[Calendar.HOUR] = 5
            adjusted[Calendar.MINUTE] = 0
            adjusted[Calendar.SECOND] = 0
            adjusted[Calendar.MILLISECOND] = 0

            // rawOffset excludes daylight saving and is truncated to whole hours, so +5:30
            // (19800000 ms) gives 5.
            val offsetHours = (TimeZone.getDefault().rawOffset / 3600000L).toInt()
            val adjustedMillis = adjusted.timeInMillis
            val result = Calendar.getInstance()
            result.timeInMillis = offsetHours * 3600000L + adjustedMillis
            return result
        }
    }
}
