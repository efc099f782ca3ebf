/*
 * Hosts the app's main screen. attachBaseContext runs before onCreate and applies a stored
 * language tag to the context. onCreate then reads the state from BritetoApp, hides the system
 * bars unless the device reports the leanback feature, and shows MainContent in a ComposeHostView.
 * If the content view already holds such a host, that host is reused; otherwise a new one becomes
 * the content view.
 */
package app.briteto.tv;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.briteto.player.R;

import java.util.List;
import java.util.Locale;

import unnamed.AppLocales;
import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ContentViewDefaults;
import unnamed.DecorViewController;
import unnamed.LifecycleOwnerLookup;
import unnamed.MainContent;
import unnamed.SavedStateOwnerLookup;
import unnamed.SystemBarsController;
import unnamed.SystemBarsControllerApi26;
import unnamed.SystemBarsControllerApi30;
import unnamed.SystemBarsControllerApi35;
import unnamed.SystemBarsControllerLegacy;
import unnamed.ViewModelStoreOwnerLookup;

public final class MainActivity extends BaseActivity  {

    // Compose stability marker
    public static final int STABILITY = 0;

    @Override
    public final void attachBaseContext(final Context base) {
        Context baseLocalized;
        baseLocalized = base;
        // getClass throws NullPointerException on a null base context.
        baseLocalized.getClass();
        final List supportedLocales = AppLocales.all;
        // Apply the language chosen in the app, if any, to the base context
        final String languageTag = baseLocalized.getSharedPreferences("app_locale", 0).getString("language_tag", null);
        // With no stored tag the base context is passed on unchanged; otherwise a copy of its
        // configuration gets the locale and the matching layout direction, so a tag such as "ar"
        // also switches layout to right-to-left.
        if (languageTag != null) {
            final Locale locale = Locale.forLanguageTag(languageTag);
            final Configuration configuration = new Configuration(baseLocalized.getResources().getConfiguration());
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            // createConfigurationContext returns a new context, so only the activity sees the
            // changed configuration.
            baseLocalized = baseLocalized.createConfigurationContext(configuration);
        }
        super.attachBaseContext(baseLocalized);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Application appContext = super.getApplication();
        appContext.getClass();
        // The application is cast to BritetoApp, so this activity only runs inside that application;
        // reading the value forces the lazy state.
        final AppState appState = (AppState)((BritetoApp)appContext).uiState.getValue();
        // Devices with the leanback feature are treated as TV: their system bars are left alone,
        // and the flag is also passed to MainContent.
        final boolean isTv = super.getPackageManager().hasSystemFeature("android.software.leanback");
        if (!isTv) {
            final Window window = super.getWindow();
            final DecorViewController decorController = new DecorViewController(super.getWindow().getDecorView());
            final int sdkInt = Build.VERSION.SDK_INT;
            final SystemBarsController barsController;
            // The controller is picked by the highest threshold the SDK level meets, so SDK 33
            // gets the API 30 controller, SDK 28 the API 26 one, and anything below 26 the legacy
            // one.
            if (sdkInt >= 35) {
                barsController = new SystemBarsControllerApi35(window, decorController);
            }
            else if (sdkInt >= 30) {
                barsController = new SystemBarsControllerApi30(window, decorController);
            }
            else if (sdkInt >= 26) {
                barsController = new SystemBarsControllerApi26(window, decorController);
            }
            else {
                barsController = new SystemBarsControllerLegacy(window, decorController);
            }
            barsController.hideBars();
            barsController.applyBehavior();
        }
        // Fixed key handed to ComposableContent together with the composable.
        final int key = -648665329;
        final MainContent composable = new MainContent(isTv,appState);
        final ComposableContent content = new ComposableContent(key,true,composable);
        final ViewGroup.LayoutParams layoutParams = ContentViewDefaults.LAYOUT_PARAMS;

        // The first child of the window's content frame is checked, so a host installed by an
        // earlier onCreate on the same window gets its content replaced in place, and the method
        // returns without calling setContentView.
        final View childAt = ((ViewGroup)super.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        final ComposeHostView composeView;
        if (childAt instanceof ComposeHostView) {
            composeView = (ComposeHostView)childAt;
        }
        else {
            composeView = null;
        }
        final ComposeHostView contentView;
        if (composeView != null) {
            contentView = composeView;
            contentView.setParentCompositionContext(null);
            contentView.setContent(content);
            return;
        }
        else {
            // A new host is tagged on the decor view with this activity as lifecycle,
            // view-model-store and saved-state owner before it is attached. Each tag is set only
            // when its lookup finds no owner, so existing owners are kept.
            contentView = new ComposeHostView(this);
            contentView.setParentCompositionContext(null);
            contentView.setContent(content);
            final View decorView = super.getWindow().getDecorView();
            if (LifecycleOwnerLookup.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwnerLookup.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwnerLookup.find(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
        }
        // Layout params come from ContentViewDefaults rather than from the host view.
        this.setContentView(contentView, layoutParams);
    }
}
