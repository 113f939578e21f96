/*
 * Runs the app's start menu: it sets up the ad SDK, binds and restyles the views, shows a
 * three-page fragment slider with a dot indicator, and rotates a promoted-app banner through a
 * fixed list on a Handler timer. Clicks arrive through the view binder. They either open store
 * pages or, after a storage read permission check on Android M and later, start the collage list
 * or a photo picker. Picker and editor results come back through onActivityResult, which chains
 * request codes 1004, 1000 and 1002 into the collage editor. The banner state, slideIndex and
 * currentItem, is shared between the timer runnable and the More click handler.
 */
package com.ixvato.fotos365.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinhnguyen.photopicker.intent.PhotoPickerIntent;
import com.ixvato.fotopgrid.R;
import com.ixvato.fotos365.util.AdIds;
import com.ixvato.fotos365.util.ViewUtils;
import com.ixvato.fotos365.customview.MyViewpager;
import com.ixvato.fotos365.customview.PagerHelper;
import com.ixvato.fotos365.fragment.SliderFragment;
import com.ixvato.fotos365.model.AppItem;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class MenuActivity extends BaseActivity {

    @Bind(R.id.menu_tv_name)
    TextView mTvName;
    @Bind(R.id.menu_tv_ads_my_app)
    TextView mTvAdsMyApp;
    @Bind(R.id.menu_tv_like_it)
    TextView mTvLikeApp;
    @Bind(R.id.menu_tv_multi)
    TextView mTvMulti;
    @Bind(R.id.menu_tv_single)
    TextView mTvSingle;
    @Bind(R.id.menu_bt_iphotos)
    ImageView mIvOtherApp;
    @Bind(R.id.pager)
    MyViewpager pager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    Context context;
    ArrayList<AppItem> menuItems;
    AppItem currentItem;

    boolean indicatorAttached;
    SliderPagerAdapter adapter;
    ArrayList<String> selectedPaths;
    /**
     * Index of the banner item last shown; -1 means none yet, so the first run of slideRunnable
     * lands on 0.
     */
    int slideIndex = -1;

    /**
     * Created while the activity is constructed on the main thread, so slideRunnable also runs
     * there and may touch views directly.
     */
    private Handler handler = new Handler();

    /**
     * Last page selected in the slider, updated by the page-change listener; it stays -1 until a
     * page is selected.
     */
    int pageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, AdIds.STARTAPP_APP_ID, true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_menu);
        // Must follow setContentView, because binding looks the views up in the layout just set
        // and every later step uses the bound fields.
        ButterKnife.bind(this);

        ViewUtils.applyFonts(this, new TextView[]{mTvAdsMyApp, mTvName, mTvLikeApp, mTvMulti, mTvSingle});

        context = this;
        adapter = new SliderPagerAdapter(getSupportFragmentManager());

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Needs the bound mTvAdsMyApp and mIvOtherApp, and starts the banner timer.
        initMenuItems();

        // Any exception while applying the font is printed and ignored, so the menu still opens.
        try {
            ViewUtils.applyFont(this, mTvName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runtime permission checks apply only from Android M on, since older versions grant the
        // permission at install. The request is not awaited here; the Collage and SinglePhoto
        // buttons check again before they go on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
            }
        }

        // The slider helper is configured, given a listener whose callbacks do nothing, then
        // attached to and shown on this activity, in that order.
        PagerHelper.setConfig(new PagerHelper.PagerConfig(3, 3));

        PagerHelper.setListener(new PagerHelper.PagerListener() {


            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {

            }

            @Override
            public void onCancel() {

            }
        });

        PagerHelper.attach(this);
        PagerHelper.show(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the adapter on every resume and jumps to page 1, the middle of the three pages.
        // The indicator is linked only the first time, which indicatorAttached records.
        try {
            if (pager != null && adapter != null) {
                pager.setAdapter(adapter);
                pager.setCurrentItem(1);
                if (!indicatorAttached) {
                    indicator.setViewPager(pager);
                    indicatorAttached = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the promoted-app list with five store entries, shows the first one at once and posts
     * slideRunnable to start the rotation. The post runs after onCreate returns. With slideIndex
     * at -1, that first pass selects item 0 again, so the first visible change comes four seconds
     * later.
     */
    public void initMenuItems() {
        menuItems = new ArrayList<AppItem>();

        menuItems.add(new AppItem("PicColor", "market://details?id=com.ixvato.piccolor", R.drawable.adbutton_pic_color));
        menuItems.add(new AppItem("Fotos Grid", "market://details?id=com.ixvato.fotopgrid", R.drawable.adbutton_fotosgrid));
        menuItems.add(new AppItem("PLCollage", "market://details?id=com.ixvato.plcollage", R.drawable.adbutton_plcollage));
        menuItems.add(new AppItem("Lullaby", "market://details?id=com.ixvato.lullaby", R.drawable.adbutton_lubaby));
        menuItems.add(new AppItem("Ghost Sound", "market://details?id=com.ixvato.ghostsound", R.drawable.adbutton_ghostsound));

        currentItem = menuItems.get(0);

        mTvAdsMyApp.setText(currentItem.getTitle());
        mIvOtherApp.setImageResource(currentItem.getIconRes());

        handler.post(slideRunnable);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback stops the rotation; without it the runnable would keep
        // reposting itself and touching this activity's views after it is gone.
        handler.removeCallbacks(slideRunnable);
        super.onDestroy();
    }

    /**
     * Opens the store page of this app, built from the running package name. If nothing handles
     * market: links, startActivity throws and the exception is only printed.
     */
    @OnClick(R.id.menu_bt_like)
    public void Like(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens whichever promoted app the banner shows right now, because slideRunnable changes
     * currentItem together with the shown title and icon.
     */
    @OnClick(R.id.menu_bt_iphotos)
    public void More(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(currentItem.getUrl()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android M and later without the read permission, this only asks for it and returns, so
     * the user must tap again after granting it.
     */
    @OnClick(R.id.menu_bt_iCollage)
    public void Collage(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
                return;
            } else {
                startActivity(new Intent(context, ListCollageActivity.class));
            }
        } else {
            startActivity(new Intent(context, ListCollageActivity.class));
        }
    }

    /**
     * Uses the same permission gate as Collage, then starts the picker with c.SINGLE under request
     * code 1004. onActivityResult turns that result into a launch of the collage editor.
     */
    @OnClick(R.id.menu_bt_single)
    public void SinglePhoto(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
                return;
            }
        }

        PhotoPickerIntent intent = new PhotoPickerIntent(MenuActivity.this);
        intent.a(com.chinhnguyen.photopicker.c.SINGLE);
        startActivityForResult(intent, 1004);
    }

    /**
     * Turns slider paging on or off, and hides the dot indicator with GONE while paging is off so
     * it takes no layout space.
     */
    public void setSwipeEnabled(boolean isSwipeEnabled) {
        pager.setPagingEnabled(isSwipeEnabled);
        if (isSwipeEnabled) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Only RESULT_OK is handled; cancelled results are ignored. 1004 passes the single-picker
     * selection to CollageActivity under the same multi key used for several photos. 1000 opens
     * CollageActivity for a result under 1002 with the picked paths. When that editor returns OK,
     * 1002 reopens the picker with c.MULTI, 10 and the previous selectedPaths passed through its a
     * methods. That result comes back as 1000 again, so picker and editor can alternate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    Intent singleIntent = new Intent(context, CollageActivity.class);
                    singleIntent.putStringArrayListExtra("multi", selectedPaths); //single
                    startActivity(singleIntent);
                    break;
                case 1002:
                    PhotoPickerIntent multiIntent = new PhotoPickerIntent(MenuActivity.this);
                    multiIntent.a(com.chinhnguyen.photopicker.c.MULTI);
                    multiIntent.a(10);
                    multiIntent.a(selectedPaths);
                    startActivityForResult(multiIntent, 1000);
                    break;
                case 1000:
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    Intent intent = new Intent(context, CollageActivity.class);
                    intent.putStringArrayListExtra("multi", selectedPaths);
                    startActivityForResult(intent, 1002);
                    break;
            }
        }
    }

    /**
     * Asks only for READ_EXTERNAL_STORAGE, with request code 0; the callers decide whether to
     * continue.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                0);
    }

    // Cycles the promoted app shown on the menu every four seconds
    Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances through menuItems and wraps: with five items, index 4 is followed by 0. The
            // runnable reposts itself after each step until onDestroy removes it.
            if (slideIndex >= menuItems.size() - 1) {
                slideIndex = 0;
            } else {
                slideIndex = slideIndex + 1;
            }

            currentItem = menuItems.get(slideIndex);
            mTvAdsMyApp.setText(currentItem.getTitle());
            mIvOtherApp.setImageResource(currentItem.getIconRes());

            handler.postDelayed(slideRunnable, 4000);
        }
    };

    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        return true;
    }

    /**
     * Supplies the slider's three pages, each a SliderFragment built for its position.
     * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem runs only
     * for a page whose fragment does not exist yet.
     */
    class SliderPagerAdapter extends FragmentPagerAdapter {

        public SliderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Fragment getItem(int position) {
            return SliderFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are given, since the slider shows position with a dot indicator.
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
