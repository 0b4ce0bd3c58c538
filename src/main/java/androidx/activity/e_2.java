package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.selvetor.chronos.FeedbackActivity;
import com.selvetor.chronos.FragmentsActivity;
import com.selvetor.chronos.MainActivity;
import com.selvetor.chronos.PackageDetailActivity;
import com.selvetor.chronos.R;
import com.selvetor.chronos.ShopActivity;
import com.selvetor.chronos.YearActivity;

import anim.ChildAnimator;
import async.CancellableTask;
import common.MultiCallback;
import compat.ActivityRecreateHelper;
import compat.RecreateCallbacks;
import crashlog.KeysSync;
import event.EventInfoFragment;
import fonts.FontFileInfo;
import jobs.Job;
import links.AppLinks;
import loading.LoadCallback;
import settings.EventHandler;
import parser.MetadataParser;
import remote.RemoteConnection;
import app.chronos.screen.PackagePagerAdapter;
import app.chronos.screen.PeekSlideTransformer;
import screen.ScreenTask;
import app.chronos.screen.ShopFragment;
import service.ServiceClient;
import session.SessionTarget;
import store.KeysMap;
import store.MetadataStore;
import app.widget.theme.BevelDarkTheme;
import theme.CalendarClassicTheme;
import app.widget.theme.CharGridTheme;
import app.widget.theme.CharGridTransTheme;
import app.widget.theme.CondensedDarkTheme;
import app.widget.theme.CondensedTheme;
import app.widget.theme.CondensedTransTheme;
import app.widget.theme.Dark2Style;
import app.widget.theme.DarkHolo2Theme;
import app.widget.theme.DarkHoloTheme;
import app.widget.theme.DarkStyle;
import app.widget.theme.GlassTheme;
import app.widget.theme.GoldFrameTheme;
import app.widget.theme.GoogleCalendarDarkTheme;
import app.widget.theme.GradientBlueTheme;
import theme.GradientClassicTheme;
import app.widget.theme.GradientDarkBlueTheme;
import theme.GradientDeepTheme;
import app.widget.theme.GradientPurplePink2Theme;
import app.widget.theme.GradientPurplePinkTheme;
import theme.GradientSoftTheme;
import app.widget.theme.GradientSunRiseTheme;
import theme.GradientVividTheme;
import app.widget.theme.HeatMapBlueGreenTheme;
import app.widget.theme.HeatMapBlueTheme;
import app.widget.theme.HeatMapGreenTheme;
import app.widget.theme.HeatMapPurpleTheme;
import app.widget.theme.HoloDarkTheme;
import app.widget.theme.HoloLightTheme;
import app.widget.theme.IosStyle;
import app.widget.theme.LightBlueTheme;
import theme.LightNeutralTheme;
import app.widget.theme.LightPinkTheme;
import app.widget.theme.LightPurpleTheme;
import app.widget.theme.LightTealTheme;
import app.widget.theme.LightYellowTheme;
import theme.LiquidClassicTheme;
import app.widget.theme.LiquidGreenTheme;
import app.widget.theme.LiquidMidnightTheme;
import app.widget.theme.LiquidPinkTheme;
import theme.LiquidSoftTheme;
import app.widget.theme.MachineTheme;
import app.widget.theme.MaterialDarkLightTheme;
import app.widget.theme.MaterialDarkTabTheme;
import app.widget.theme.MinimalDarkStyle;
import app.widget.theme.MinimalLightStyle;
import app.widget.theme.MinimalTransBlackTheme;
import app.widget.theme.MinimalTransTheme;
import app.widget.theme.MysticBluesTheme;
import app.widget.theme.MysticPurpleTheme;
import app.widget.theme.NeonBlueTheme;
import theme.NeonClassicTheme;
import theme.OceanDeepTheme;
import app.widget.theme.OceanPurpleTheme;
import theme.OceanSoftTheme;
import theme.OceanVividTheme;
import app.widget.theme.RoundCornerDarkTheme;
import theme.RoundCornerLightTheme;
import app.widget.theme.SolidBlackTheme;
import app.widget.theme.SolidBlueTheme;
import app.widget.theme.SolidGreenTheme;
import app.widget.theme.SolidOrangeTheme;
import app.widget.theme.SolidPinkTheme;
import app.widget.theme.SolidTransTheme;
import app.widget.theme.SquareGridDarkStyle;
import app.widget.theme.SquareGridLightStyle;
import app.widget.theme.SquareGridTransStyle;
import app.widget.theme.StrokedDarkTheme;
import app.widget.theme.StrokedLightTheme;
import app.widget.theme.StrokedTransparentTheme;
import app.widget.theme.ThemeRegistry;
import theme.TransClassicTheme;
import app.widget.theme.TransLightFullTheme;
import theme.TransSoftTheme;
import theme.TransVividTheme;
import app.widget.theme.TransparentDarkFullTheme;
import app.widget.theme.TronTheme;
import typeface.TypefaceFactory;
import util.AppUtils;
import worker.SequentialExecutorWorker;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One Runnable type serves many unrelated deferred actions. a picks the branch and b is cast to
 * the type that branch expects, so a mismatched pair fails with ClassCastException only when run.
 */
public final class e_2 implements Runnable {
    // Selects which deferred action run() performs on b.
    public final int a;
    public final Object b;

    /**
     * Nothing checks here that obj fits code i; the pairing is checked only by the cast in run().
     */
    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    // Loads the emoji font and hands the resulting metadata (or the failure) to the waiting callback.
    private final void a() {
        androidx.emoji2.text.t_2 loader = (androidx.emoji2.text.t_2) this.b;
        // Returns early when the callback has already been cleared, so no font is fetched for a
        // load nobody waits for.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontFileInfo fontInfo = loader.d();
            int resultCode = fontInfo.resultCode;
            // Code 2 only takes and releases the lock here. It still reaches the non-zero check
            // below and ends in onFailed.
            if (resultCode == 2) {
                synchronized (loader.d) {
                }
            }
            // Any non-zero code is thrown and reaches the catch below, so the callback hears about
            // it through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.w_2 metadataRepo;
            try {
                // The sections nest: the inner finally closes MetadataRepo.create before the outer
                // one closes buildTypeface. Begin and end stay balanced even when parsing throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                Typeface typeface = TypefaceFactory.impl.createFromFontFiles(context, new FontFileInfo[]{fontInfo}, 0);
                MappedByteBuffer buffer = AppUtils.mapFile(loader.a, fontInfo.uri);
                // Both the mapped buffer and the typeface are required; if either is missing the
                // load ends in onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new androidx.emoji2.text.w_2(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because the font work above ran without
            // it. A callback cleared in the meantime means the result is dropped.
            synchronized (loader.d) {
                LoadCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            // loader.b() runs after both success and failure, always after the callback has been
            // told.
            loader.b();
        } catch (Throwable error) {
            synchronized (loader.d) {
                LoadCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        // Codes 0 to 25 have their own case. Any other value, negatives included, falls to default
        // and treats b as KeysSync.
        switch (this.a) {
            case 0:
                ((n_2) this.b).invalidateOptionsMenu();
                break;
            case 1:
                // The pending runnable is cleared only after it returns, so it runs once per
                // setting. If it throws, it stays set.
                m_2 fullyDrawnHolder = (m_2) this.b;
                Runnable pendingRunnable = fullyDrawnHolder.b;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    fullyDrawnHolder.b = null;
                }
                break;
            case 2:
                p_2.b((p_2) this.b);
                break;
            case 3:
                a();
                break;
            case 4:
                // ON_PAUSE goes out only when no activity is resumed. ON_STOP also needs none
                // started and a pause already sent (c), so STOP never precedes PAUSE. d records
                // that STOP went out.
                androidx.lifecycle.h0_2 processOwner = (androidx.lifecycle.h0_2) this.b;
                int resumedCount = processOwner.b;
                androidx.lifecycle.v_2 lifecycleRegistry = processOwner.f;
                if (resumedCount == 0) {
                    processOwner.c = true;
                    lifecycleRegistry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (processOwner.a == 0 && processOwner.c) {
                    lifecycleRegistry.e(androidx.lifecycle.m_2.ON_STOP);
                    processOwner.d = true;
                }
                break;
            case 5:
                // An activity that is already finishing is not recreated.
                Activity activity = (Activity) this.b;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and up relies on the platform recreate alone.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // On 26 and 27 the activity is relaunched through the reflected method. On
                        // older versions the helper only wraps activity.recreate().
                        boolean useRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                        // Plain recreate is used when the reflected members this path needs were
                        // not found.
                        if ((!useRelaunch || relaunchMethod != null) && (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null)) {
                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered and the first task posted
                                        // before the relaunch. The second task is posted in
                                        // finally, so it is queued even if the relaunch throws.
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        handler.post(new SequentialExecutorWorker(2, callbacks, token));
                                        try {
                                            if (useRelaunch) {
                                                // The argument list must match the reflected method
                                                // exactly. A mismatch throws and the outer catch
                                                // falls back to recreate().
                                                relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new SequentialExecutorWorker(3, application, callbacks));
                                        }
                                    } else {
                                        activity.recreate();
                                    }
                                } else {
                                    activity.recreate();
                                }
                            } catch (Throwable unused) {
                                activity.recreate();
                            }
                        } else {
                            activity.recreate();
                        }
                    }
                    break;
                }
                break;
            case 6:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.b;
                Animation animation = AnimationUtils.loadAnimation(feedbackActivity, R.anim.slide_up);
                animation.setInterpolator(new DecelerateInterpolator());
                feedbackActivity.contentView.startAnimation(animation);
                break;
            case 7:
                FragmentsActivity fragmentsActivity = (FragmentsActivity) this.b;
                fragmentsActivity.setTitle(((EventHandler) fragmentsActivity.w().A(R.id.view_fragment_holder)).getTitle(fragmentsActivity));
                break;
            case 8:
                MainActivity mainActivity = (MainActivity) this.b;
                AppLinks.openPackage(mainActivity, mainActivity.getPackageName());
                break;
            case 9:
                PackageDetailActivity packageDetailActivity = (PackageDetailActivity) this.b;
                ViewPager viewPager = (ViewPager) packageDetailActivity.findViewById(R.id.pager_theme_preview);
                ThemeRegistry[] themes = null;
                switch (packageDetailActivity.packageType.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                        themes = new ThemeRegistry[]{new LiquidMidnightTheme(), new LiquidClassicTheme(), new LiquidSoftTheme(), new LiquidPinkTheme(), new LiquidGreenTheme(), new CalendarClassicTheme(), new GoogleCalendarDarkTheme(), new TransLightFullTheme(), new TransparentDarkFullTheme(), new TransClassicTheme(), new TransSoftTheme(), new TransVividTheme(), new CharGridTheme(), new CharGridTransTheme(), new StrokedDarkTheme(), new StrokedLightTheme(), new StrokedTransparentTheme(), new MinimalDarkStyle(), new MinimalLightStyle(), new MinimalTransTheme(), new MinimalTransBlackTheme(), new CondensedTheme(), new CondensedDarkTheme(), new CondensedTransTheme(), new IosStyle(), new SquareGridLightStyle(), new SquareGridDarkStyle(), new SquareGridTransStyle(), new RoundCornerLightTheme(), new RoundCornerDarkTheme(), new MaterialDarkTabTheme(), new MaterialDarkLightTheme(), new GradientBlueTheme(), new GradientPurplePinkTheme(), new GradientVividTheme(), new GradientSoftTheme(), new GradientDeepTheme(), new GradientDarkBlueTheme(), new GradientPurplePink2Theme(), new GradientSunRiseTheme(), new GradientClassicTheme(), new LightNeutralTheme(), new LightYellowTheme(), new LightBlueTheme(), new LightPinkTheme(), new LightPurpleTheme(), new LightTealTheme(), new SolidBlueTheme(), new SolidGreenTheme(), new SolidOrangeTheme(), new SolidPinkTheme(), new SolidBlackTheme(), new SolidTransTheme(), new HeatMapBlueTheme(), new HeatMapBlueGreenTheme(), new HeatMapGreenTheme(), new HeatMapPurpleTheme(), new OceanVividTheme(), new OceanSoftTheme(), new OceanDeepTheme(), new OceanPurpleTheme(), new BevelDarkTheme(), new DarkStyle(), new Dark2Style(), new HoloDarkTheme(), new HoloLightTheme(), new DarkHoloTheme(), new DarkHolo2Theme(), new MysticPurpleTheme(), new MysticBluesTheme(), new TronTheme(), new MachineTheme(), new GlassTheme(), new NeonClassicTheme(), new NeonBlueTheme(), new GoldFrameTheme()};
                        break;
                    case 3:
                        themes = new ThemeRegistry[]{new LiquidMidnightTheme(), new LiquidClassicTheme(), new LiquidSoftTheme(), new LiquidPinkTheme(), new LiquidGreenTheme(), new CalendarClassicTheme(), new GoogleCalendarDarkTheme(), new TransLightFullTheme(), new TransparentDarkFullTheme(), new TransClassicTheme(), new TransSoftTheme(), new TransVividTheme(), new CharGridTheme(), new CharGridTransTheme(), new StrokedDarkTheme(), new StrokedLightTheme(), new StrokedTransparentTheme(), new MinimalDarkStyle(), new MinimalLightStyle(), new MinimalTransTheme(), new MinimalTransBlackTheme(), new CondensedTheme(), new CondensedDarkTheme(), new CondensedTransTheme(), new IosStyle(), new SquareGridLightStyle(), new SquareGridDarkStyle(), new SquareGridTransStyle(), new RoundCornerLightTheme(), new RoundCornerDarkTheme()};
                        break;
                    case 4:
                        themes = new ThemeRegistry[]{new BevelDarkTheme(), new DarkStyle(), new Dark2Style(), new HoloDarkTheme(), new HoloLightTheme(), new DarkHoloTheme(), new DarkHolo2Theme(), new MysticPurpleTheme(), new MysticBluesTheme(), new TronTheme(), new MachineTheme(), new GlassTheme(), new NeonClassicTheme(), new NeonBlueTheme(), new GoldFrameTheme()};
                        break;
                    case 5:
                        themes = new ThemeRegistry[]{new MaterialDarkTabTheme(), new MaterialDarkLightTheme(), new GradientBlueTheme(), new GradientPurplePinkTheme(), new GradientVividTheme(), new GradientSoftTheme(), new GradientDeepTheme(), new GradientDarkBlueTheme(), new GradientPurplePink2Theme(), new GradientSunRiseTheme(), new GradientClassicTheme(), new LightNeutralTheme(), new LightYellowTheme(), new LightBlueTheme(), new LightPinkTheme(), new LightPurpleTheme(), new LightTealTheme(), new SolidBlueTheme(), new SolidGreenTheme(), new SolidOrangeTheme(), new SolidPinkTheme(), new SolidBlackTheme(), new SolidTransTheme(), new HeatMapBlueTheme(), new HeatMapBlueGreenTheme(), new HeatMapGreenTheme(), new HeatMapPurpleTheme(), new OceanVividTheme(), new OceanSoftTheme(), new OceanDeepTheme(), new OceanPurpleTheme()};
                        break;
                }
                PackagePagerAdapter pagerAdapter = new PackagePagerAdapter(packageDetailActivity, packageDetailActivity, themes);
                // Keeps two pages on each side of the current one alive, so neighbouring previews
                // are already built when swiped in.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(pagerAdapter);
                viewPager.c(pagerAdapter);
                // Layouts flagged as 600dp and up use the peek transformer; other layouts use the
                // other transformer.
                if (packageDetailActivity.getResources().getBoolean(R.bool.is_600dp_and_up)) {
                    viewPager.x(true, new PeekSlideTransformer(packageDetailActivity));
                } else {
                    viewPager.x(true, new MultiCallback(15));
                }
                packageDetailActivity.packageHelper.request(packageDetailActivity, new Job(packageDetailActivity, 8));
                // The button is disabled as soon as the request is sent, so it cannot be pressed
                // before the reply arrives.
                packageDetailActivity.findViewById(R.id.btn_get_package).setEnabled(false);
                break;
            case 10:
                ((TextView) this.b).setEnabled(true);
                break;
            case 11:
                ShopActivity shopActivity = (ShopActivity) this.b;
                shopActivity.setTitle(((EventHandler) shopActivity.getFragmentManager().findFragmentById(R.id.view_fragment_holder)).getTitle(shopActivity));
                break;
            case 12:
                ShopFragment shopFragment = (ShopFragment) this.b;
                AppUtils.attachCallback(shopFragment.listView, new androidx.appcompat.app.k_2(shopFragment));
                break;
            case 13:
                YearActivity yearActivity = (YearActivity) this.b;
                // Colour 0 is fully transparent, so the window background fades from nothing to
                // the second colour over 300 ms.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                Drawable[] layers = {colorDrawable, new ColorDrawable(-587202560)};
                TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                yearActivity.getWindow().getDecorView().setBackground(transitionDrawable);
                transitionDrawable.startTransition(300);
                // With no current page or no grid_months view, the child animation is skipped; the
                // background fade still runs.
                View monthView = (ViewGroup) yearActivity.monthPager.getCurrentView();
                if (monthView != null) {
                    ViewGroup monthsGrid = (ViewGroup) monthView.findViewById(R.id.grid_months);
                    if (monthsGrid != null) {
                        ChildAnimator childAnimator = new ChildAnimator(2);
                        // The delay is set before the animator is attached.
                        childAnimator.delay = 50;
                        AppUtils.attachCallback(monthsGrid, childAnimator);
                    }
                }
                break;
            case 14:
                ServiceClient serviceClient = (ServiceClient) this.b;
                ScreenTask pendingTask = new ScreenTask(serviceClient, 6);
                RemoteConnection connection = (RemoteConnection) serviceClient.connection;
                connection.enqueue(pendingTask);
                break;
            case 15:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.b);
                break;
            case 16:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.b);
                break;
            case 17:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.b);
                break;
            case 18:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.b);
                break;
            case 19:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.b);
                break;
            case 20:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.b);
                break;
            case 21:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.b);
                break;
            case 22:
                MaxNativeAdView.c((MaxNativeAdView) this.b);
                break;
            case 23:
                MaxAdPlacer.c((MaxAdPlacer) this.b);
                break;
            case 24:
                EventInfoFragment eventInfoFragment = (EventInfoFragment) this.b;
                ((ViewGroup.MarginLayoutParams) eventInfoFragment.rootView.findViewById(R.id.layout_event_info_container).getLayoutParams()).topMargin = (int) (eventInfoFragment.headerView.getHeight() - Resources.getSystem().getDisplayMetrics().density * 16.0f);
                View view = eventInfoFragment.getView();
                if (view != null) {
                    view.setAlpha(0.0f);
                    // The view starts transparent and 48dp low, then fades in and rises over 250
                    // ms. At density 3.0 that is a 144px rise.
                    view.setTranslationY(Resources.getSystem().getDisplayMetrics().density * 48.0f);
                    view.animate().alpha(1.0f).translationY(0.0f).setDuration(250L).setInterpolator(new AccelerateDecelerateInterpolator());
                    break;
                }
                break;
            case 25:
                CancellableTask cancellable = (CancellableTask) this.b;
                // A null task is ignored.
                if (cancellable != null) {
                    cancellable.cancel(null);
                    break;
                }
                break;
            default:
                KeysSync keysSync = (KeysSync) this.b;
                ((AtomicReference) keysSync.pendingWrite).set(null);
                Map keys = null;
                synchronized (keysSync) {
                    // Keys are taken only when marked, and the mark is cleared under the same
                    // lock. Each marking therefore leads to at most one write.
                    if (((AtomicMarkableReference) keysSync.keysRef).isMarked()) {
                        keys = ((KeysMap) ((AtomicMarkableReference) keysSync.keysRef).getReference()).getKeys();
                        AtomicMarkableReference keysRef = (AtomicMarkableReference) keysSync.keysRef;
                        keysRef.set((KeysMap) keysRef.getReference(), false);
                    }
                }
                // When nothing was marked, no write happens.
                if (keys == null) {
                    break;
                } else {
                    // The write runs outside the lock, so storage work does not block threads that
                    // update the keys.
                    SessionTarget sessionTarget = (SessionTarget) keysSync.writeTarget;
                    ((MetadataStore) sessionTarget.store).writeKeys((String) sessionTarget.sessionId, keys, keysSync.isInternal);
                    break;
                }
        }
    }
}
