/*
 * Renders one loaded AdMob native ad into a container view. populate picks a layout from the
 * placement mode, inflates it in place of earlier content, binds the headline and call-to-action,
 * plus icon, body and media where the layout has them, to the NativeAdView, and then hands the ad
 * to it. Ads served through the Facebook mediation adapter also get a one-shot pre-draw listener
 * that restyles their options view, and every rendered ad gets an attach listener of kind 0.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvetor.chronos.R;
import com.selvetor.utils.ad.FixedRatioFrameLayout;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import app.types.AdPlacementType;
import promo.ads.AdMobNativeLoader;

public final class AdMobNativeRenderer implements RenderableAd {

    public final AdMobNativeLoader eventTracker;
    public final NativeAd nativeAd;
    public final int mode;

    public AdMobNativeRenderer(AdMobNativeLoader eventTracker, NativeAd nativeAd,
            int mode) {
        this.eventTracker = eventTracker;
        this.nativeAd = nativeAd;
        this.mode = mode;
    }

    @Override
    public void populate(Context context, ViewGroup containerView) {
        int layoutId;
        // AdPlacementType.labelKind maps the mode to a layout family: 1 gives the small layout, 2
        // the mini layout, and any other result the full-size layout chosen by screen shape.
        switch (AdPlacementType.labelKind(mode)) {
            case 1:
                layoutId = R.layout.view_native_admobs_ads_small;
                break;
            case 2:
                layoutId = R.layout.view_native_admobs_ads_mini;
                break;
            default:
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // The tall layout is used when height divided by width exceeds about 1.89; a
                // 1080x2400 screen gives 2.22 and takes the tall layout, while 1080x1920 gives
                // 1.78 and takes the regular one, as does any landscape screen.
                layoutId = (dm.heightPixels / (float) dm.widthPixels)
                        > 1.8888888F
                        ? R.layout.view_native_admobs_ads_tall
                        : R.layout.view_native_admobs_ads;
        }
        containerView.removeAllViews();
        // Inflating with the container as root attaches the layout directly, so after the clear
        // the lookups below can only find the freshly inflated views.
        LayoutInflater.from(context).inflate(layoutId, containerView);

        // The ad view, headline and call-to-action are used without null checks, so every layout
        // variant must contain them; icon, body and media are optional and skipped when absent.
        NativeAdView nativeAdView = containerView.findViewById(R.id.native_ad_view);
        TextView tvHeadline = containerView.findViewById(R.id.text_ad_headline);
        TextView tvBody = containerView.findViewById(R.id.text_ad_body);
        TextView tvCTA = containerView.findViewById(R.id.text_ad_cta);
        ImageView ivAdIcon = containerView.findViewById(R.id.img_ad_icon);
        MediaView mvMedia = containerView.findViewById(R.id.native_ad_media);

        NativeAd nativeAd = this.nativeAd;
        tvCTA.setText(nativeAd.getCallToAction());
        nativeAdView.setCallToActionView(tvCTA);

        tvHeadline.setText(nativeAd.getHeadline());
        nativeAdView.setHeadlineView(tvHeadline);

        if (ivAdIcon != null) {
                NativeAd.Image ivIcon = nativeAd.getIcon();
            // An ad without an icon hides the icon slot rather than leaving an empty image.
            if (ivIcon == null) {
                ivAdIcon.setVisibility(View.GONE);
            } else {
                ivAdIcon.setImageDrawable(ivIcon.getDrawable());
                nativeAdView.setIconView(ivAdIcon);
            }
        }

        if (tvBody != null) {
            tvBody.setText(nativeAd.getBody());
            nativeAdView.setBodyView(tvBody);
        }

        if (mvMedia != null) {
            FixedRatioFrameLayout mediaParent = containerView.findViewById(R.id.view_media_container);
            // The media container's aspect ratio comes from the loader's throttle helper for this
            // mode, and mode 2 also crops images to fill that frame.
            mediaParent.setRatio(eventTracker.throttle.getRatio(mode));
            if (mode == 2) {
                mvMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            nativeAdView.setMediaView(mvMedia);
        }

        // All asset views are registered before setNativeAd, the order the AdMob native ad view
        // expects.
        nativeAdView.setNativeAd(nativeAd);

        // A null response info skips the pre-draw listener, as does any adapter other than the
        // Facebook mediation one.
        if (nativeAd.getResponseInfo() != null
                && Objects.equals(nativeAd.getResponseInfo().getMediationAdapterClassName(),
                FacebookMediationAdapter.class.getName())) {
            nativeAdView.getViewTreeObserver().addOnPreDrawListener(
                    new NativeAdPreDrawListener(nativeAdView,context,mode));
        }

        // The native ad is destroyed when its view leaves the window, also when a later populate
        // removes it from the container.
        nativeAdView.addOnAttachStateChangeListener(new AdViewAttachListener(nativeAd,0));
    }
}
