/*
 * Opens the Apple sign-in URL from the view model in a Custom Tab built by hand from a plain VIEW
 * intent. The URL is fetched first with a suspend call. The intent then gets the session,
 * instant-apps, share-state and Accept-Language header extras. On API 34 and up it also gets
 * options that turn off sharing the caller's identity. Finally it is started from the given
 * context.
 */
package app.zenmenia.onboarding

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the Apple sign-in page in a Custom Tab.
 */
internal class LaunchAppleSignInContinuation(
    private val viewModel: OnboardingViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = viewModel.getAppleSignInUrl()
        Log.i(
            "ZenmeniaOnboarding",
            "launching Apple Sign-In Custom Tab",
        )
        run {
            val intent = Intent(Intent.ACTION_VIEW)
            val builder = intent
            // Putting EXTRA_SESSION, even with a null binder, is what marks a plain VIEW intent as
            // a Custom Tabs request.
            val sessionKey = CustomTabsIntent.EXTRA_SESSION
            if (!intent.hasExtra(sessionKey)) {
                val bundle = Bundle()
                bundle.putBinder(sessionKey, null)
                builder.putExtras(bundle)
            }
            val enableInstantApps = CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS
            // Allows the tab to open an Instant App for the URL.
            builder.putExtra(enableInstantApps, true)
            builder.putExtras(Bundle()) // default color scheme parameters (none set)

            val shareStateKey = CustomTabsIntent.EXTRA_SHARE_STATE
            val shareState = 0
            builder.putExtra(shareStateKey, shareState)

            val sdkInt = Build.VERSION.SDK_INT
            // language tag of the preferred locale, sent as Accept-Language
            val localeList = LocaleList.getAdjustedDefault()
            // An empty locale list yields null and the header step below is skipped; otherwise the
            // first entry's tag is used, e.g. fr-CA when French (Canada) is listed before English.
            val acceptLanguage = if (localeList.size() > 0) localeList.get(0).toLanguageTag() else null

            if (!TextUtils.isEmpty(acceptLanguage)) {
                val headersKey = "com.android.browser.headers"
                // An existing headers bundle is reused, so the language header is added without
                // dropping other headers.
                val headers = if (builder.hasExtra(headersKey)) {
                    builder.getBundleExtra(headersKey)
                } else {
                    Bundle()
                }
                val languageKey = "Accept-Language"
                if (!headers!!.containsKey(languageKey)) {
                    headers.putString(languageKey, acceptLanguage)
                    builder.putExtra(headersKey, headers)
                }
            }

            // ActivityOptions.setShareIdentityEnabled exists only from API 34, so older devices
            // start the activity with no options bundle.
            val options: ActivityOptions? = run {
                if (sdkInt < 34) {
                    return@run null
                }
                ActivityOptions.makeBasic().apply {
                    setShareIdentityEnabled(false)
                }
            }
            val optionsBundle = options?.toBundle()

            builder.data = Uri.parse(url)
            context.startActivity(builder, optionsBundle)
        }
    }
}
