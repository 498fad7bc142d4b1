/*
 * Builds the app-wide HTTP stack when the process starts. onCreate fills the shared request header
 * held by the App subclass with build, device, channel, MAC and signature values. It then attaches
 * HeaderInterceptor and Interceptors.interceptor to the shared OkHttpClient.Builder and creates
 * the default Retrofit. createRetrofit reuses that builder for other base URLs, so it must run
 * only after onCreate has assigned builder; otherwise the lateinit read throws. Both Retrofit
 * instances use the API_URL_SETTING system property instead of the given URL whenever it is set.
 */
package app.init

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.comic.core.config.AppConfig
import app.init.interceptor.Interceptors
import app.init.network.getChannel
import app.init.network.getMacAddress
import app.network.HeaderInterceptor
import com.quadevik.comic.app.App
import com.google.gson.Gson
import com.kwad.sdk.R
import com.ut.device.UTDevice
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * onCreate casts this to App, so every concrete subclass must be App, or startup fails with
 * ClassCastException.
 */
abstract class BaseApplication : Application() {

    companion object {

        /** System property that, when set, points every host of the client at one server (the stub server here). */
        const val API_URL_SETTING = "comic.api.url"

        @JvmStatic
        lateinit var retrofit: Retrofit

        /**
         * Each build() makes a client from the builder's state at that moment, so clients built
         * after onCreate carry both interceptors and the 20 second connect timeout.
         */
        lateinit var builder: OkHttpClient.Builder

        @JvmStatic
        fun createRetrofit(requestHeader:String):Retrofit{
            return Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty(API_URL_SETTING, requestHeader)!!)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super so that the base context exists before the extra dex files are loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Every process other than the main one gets its own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName: String? = null
            try {
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val runningAppProcesses = am.runningAppProcesses
                // Any failure here, including a null process list, is caught, which leaves
                // processName null so that no suffix is set.
                for (info in runningAppProcesses) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The main process, whose name equals the package name, keeps the default directory;
            // setDataDirectorySuffix must run before the process creates any WebView.
            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        builder = OkHttpClient.Builder()

        val app = this as App


        val baseHeader = app.baseHeader
        baseHeader.setApplicationId("com.quadevik.comic")
        baseHeader.setVersionName("8.2.0")
        baseHeader.setVersionCode(132)
        baseHeader.setDeviceId(UTDevice.getUtdid(app.getApplicationContext()))
        baseHeader.setBrand(Build.BRAND)
        baseHeader.setModel(Build.MODEL)
        baseHeader.setRelease(Build.VERSION.RELEASE)
        val context = app.applicationContext
        baseHeader.setChannel(context.getChannel())
        baseHeader.setOs("Android")
        var mac: String? = null
        try {
            // Below API 23 the short-circuit skips getMacAddress and reads WifiManager directly;
            // otherwise WifiManager is only a fallback when getMacAddress returns null or empty.
            if (Build.VERSION.SDK_INT < 23 || TextUtils.isEmpty(getMacAddress().also {
                    mac = it
                })) {
                val wifi = context.getSystemService(WIFI_SERVICE) as WifiManager
                val info = wifi.connectionInfo
                mac = info.macAddress
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mac = null
        }
        baseHeader.setMac(mac)

        baseHeader.setImei("")
        baseHeader.setAge(2)

        baseHeader.setCasualToken(AppConfig.casualToken)

        val channel = context.getString(com.melvitix.tools.R.string.channel)
        // The signature input is the channel string followed by the app name; its MD5 hex goes
        // into the header.
        val sign = channel + app.getResources().getString(R.string.app_name)
        var md5: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(sign.toByteArray(Charsets.UTF_8))
            val messageDigest = digest.digest()
            val hexString = StringBuilder()

            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff" and byte
                // 10 gives "a", padded to "0a"; the result is always 32 hex characters.
                val shaHex = Integer.toHexString(aMessageDigest.toInt() and 0xFF)
                if (shaHex.length < 2) {
                    hexString.append(0)
                }
                hexString.append(shaHex)
            }

            md5 = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            md5 = null
        }

        baseHeader.setMd5(md5)//签名
        // App name sent as comma-separated character codes
        val appName = app.getResources().getString(R.string.app_name)
        val ASCII: StringBuffer = StringBuffer()

        // Each character code is followed by a comma except the last, so "Ab" becomes "65,98"; an
        // empty name gives an empty string.
        for (i in appName.toCharArray().indices) {
            if (i != appName.toCharArray().size - 1) {
                ASCII.append(appName.toCharArray()[i].code)
                ASCII.append(",")
            } else {
                ASCII.append(appName.toCharArray()[i].code)
            }
        }
        baseHeader.setAppName(ASCII.toString())

        val headerInterceptor = HeaderInterceptor(app)

        // HeaderInterceptor is added first, so it sees each outgoing request before
        // Interceptors.interceptor does.
        builder.addInterceptor(headerInterceptor)
            .addInterceptor(Interceptors.interceptor)

        builder.connectTimeout(20, TimeUnit.SECONDS)
        retrofit = Retrofit.Builder().client(builder.build())
            .baseUrl(System.getProperty(API_URL_SETTING, "https://api.service.example/")!!)
            .addConverterFactory(ScalarsConverterFactory.create())

            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
