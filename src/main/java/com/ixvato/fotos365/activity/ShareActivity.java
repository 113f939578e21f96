/*
 * Shows a saved image and lets the user share it, go back to edit it or return to the menu. It
 * also loads a banner, a native ad and, when ShareCounter reports 1, an interstitial. onCreate
 * reads the image path from the Path extra, decodes it into the preview and starts the ad loads.
 * The native ad fills its container only once its load callback fires. Sharing builds one send
 * intent per app that accepts JPEG images and passes them to a chooser, and onDestroy releases the
 * banner, the interstitial and the decoded bitmap.
 */
package com.ixvato.fotos365.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ixvato.fotopgrid.R;
import com.ixvato.fotos365.util.AdIds;
import com.ixvato.fotos365.util.ImageUtils;
import com.ixvato.fotos365.model.ShareCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    @Bind(R.id.share_ads_250)
    LinearLayout nativeAdContainer;
    @Bind(R.id.share_iv)
    ImageView mIvImage;

    String imagePath;

    Bitmap bitmap;

    private LinearLayout nativeAdView;
    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // All setup sits in one try, so a failure in binding, decoding or an ad load is printed,
        // and the screen keeps whatever was set up before it.
        try {
            ButterKnife.bind(this);

            imagePath = getIntent().getStringExtra("Path");

            // A null or empty path skips decoding and leaves the preview empty; the share button
            // still uses the same path.
            if (imagePath != null && !imagePath.isEmpty()) {
                bitmap = ImageUtils.decodeFile(imagePath);
                mIvImage.setImageBitmap(bitmap);
            }

            loadBannerAd();
            loadNativeAd();

            // Show an interstitial on every second visit
            int shareCount = ShareCounter.getCount();
            // Counter 0 becomes 1 with no ad; on the next visit, 1 loads the interstitial and
            // resets the counter to 0.
            if (shareCount == 1) {
                loadInterstitialAd();
                ShareCounter.setCount(0);
            } else {
                shareCount++;
                ShareCounter.setCount(shareCount);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fixed store page through a market: link; if no store app handles it, the exception
     * is only printed.
     */
    @OnClick(R.id.slide_app)
    void onClickedBannerApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.ixvato.photopiclens"));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        // Recycles the decoded preview to free its pixel memory as this screen ends, and clears
        // the field so it is not used again.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        super.onDestroy();
    }

    @OnClick(R.id.title_left_area)
    void onClickedBack() {
        finish();
    }

    @OnClick(R.id.title_right_area)
    void onClickedHome() {
        Intent intent = new Intent(this, MenuActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, this one included,
        // and starts MenuActivity as the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.share_bt_edit)
    void onClickedEdit() {
        // The collage editor that saved the image is the screen below this one.
        finish();
    }

    @OnClick(R.id.share_bt_share)
    void onClickedShare() {
        sharePhoto(imagePath);
    }

    /**
     * Queries every activity that accepts an ACTION_SEND of image/jpeg, then builds a separate
     * intent for each one, pinned to its package and carrying the file as EXTRA_STREAM. If nothing
     * handles the type, no chooser is shown. A null path makes new File throw, and that exception
     * is only printed.
     */
    private void sharePhoto(String path) {
        try {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();

            Intent share = new Intent(
                    Intent.ACTION_SEND);
            share.setType("image/jpeg");
            List<ResolveInfo> resInfo = getPackageManager()
                    .queryIntentActivities(share, 0);

            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    Intent targetedShare = new Intent(
                            Intent.ACTION_SEND);
                    targetedShare.setType("image/jpeg");
                    targetedShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                    targetedShare.setPackage(info.activityInfo.packageName);
                    targetedShareIntents.add(targetedShare);
                }

                // remove(0) takes the first intent out of the list so it becomes the chooser's
                // main target and is not passed again among the initial intents.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose to share your photo");
                chooserIntent
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS,
                                targetedShareIntents.toArray(new Parcelable[]{}));

                startActivity(chooserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The interstitial is shown from onAdLoaded, so it appears as soon as loading finishes. A load
     * error goes to the base listener and nothing is shown.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, AdIds.INTERSTITIAL_PLACEMENT_ID);

        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                super.onError(ad, error);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
        });

        interstitialAd.loadAd();

    }

    private void loadBannerAd() {
        try {
            // The banner is added to adViewArea before the request, so it is already in place when
            // the ad arrives.
            bannerAd = new AdView(this, AdIds.BANNER_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
            final LinearLayout adViewArea = findViewById(R.id.adViewArea);
            adViewArea.addView(bannerAd);

            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // Ad error callback
                    // Set the ad view area transparent
                    adViewArea.setBackgroundColor(Color.TRANSPARENT);
                }
            });

            // Request a banner ad
            bannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The native ad's views are created only in onAdLoaded. There the ad_unit_share layout is
     * inflated into nativeAdContainer, any earlier registration is cleared with unregisterView,
     * the AdChoices icon is added, and bindNativeAd fills and registers the view. Load errors are
     * ignored, which leaves the container empty.
     */
    public void loadNativeAd() {
        try {
            nativeAd = new NativeAd(this, AdIds.NATIVE_PLACEMENT_ID);
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd != null) {
                        LayoutInflater inflater = LayoutInflater.from(ShareActivity.this);
                        // Add the Ad view into the ad container.
                        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit_share, nativeAdContainer, false);
                        nativeAdContainer.addView(nativeAdView);

                        nativeAd.unregisterView();

                        // Add the AdChoices icon
                        LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_unit_AdChoices);
                        adChoicesView = new AdChoicesView(ShareActivity.this, nativeAd, true);
                        adChoicesContainer.addView(adChoicesView);
                        bindNativeAd(nativeAd, nativeAdView);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });

            nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the title, body, call to action, icon and media from the loaded ad, then registers the
     * whole adView so taps on it count as ad interactions. Each view is looked up by id in adView.
     * If the layout lacks one, the resulting exception is printed and the rest of the steps are
     * skipped.
     */
    public static void bindNativeAd(NativeAd ad, View adView) {
        try {
            ImageView nativeAdIcon = adView.findViewById(R.id.nativeAdIcon);
            TextView nativeAdTitle = adView.findViewById(R.id.nativeAdTitle);
            TextView nativeAdBody = adView.findViewById(R.id.nativeAdBody);
            MediaView nativeAdMedia = adView.findViewById(R.id.nativeAdMedia);
            TextView nativeAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);

            // Setting the Text
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            nativeAdCallToAction.setVisibility(View.VISIBLE);
            nativeAdTitle.setText(ad.getAdTitle());
            nativeAdBody.setText(ad.getAdBody());

            // Setting the ad icon.
            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), nativeAdIcon);

            // Setting the media view.
            nativeAdMedia.setNativeAd(ad);

            // Register the view with the native ad
            ad.registerViewForInteraction(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
