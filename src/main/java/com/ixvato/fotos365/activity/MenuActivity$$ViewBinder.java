/*
 * Connects a MenuActivity to its inflated layout. bind looks up each required view by id in the
 * source, casts it to the type of the target field and stores it. It then hooks the remaining
 * buttons to the activity's click methods. Every click goes through a DebouncingOnClickListener,
 * which ignores a click that arrives too soon after the last one. unbind clears exactly the fields
 * that bind assigned, so it must follow bind, and it leaves the listeners on the views in place.
 */
package com.ixvato.fotos365.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvato.fotopgrid.R;

/**
 * T is bounded by MenuActivity so that the package-private fields and click methods of that
 * activity can be written and called directly.
 */
public class MenuActivity$$ViewBinder<T extends MenuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names what needs the view, and findRequiredView puts it in the error it
        // raises when the id is absent from the layout. A missing view therefore stops bind at
        // once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.menu_tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.menu_tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.menu_tv_ads_my_app, "field 'mTvAdsMyApp'");
        target.mTvAdsMyApp = finder.castView(view, R.id.menu_tv_ads_my_app, "field 'mTvAdsMyApp'");
        view = finder.findRequiredView(source, R.id.menu_tv_like_it, "field 'mTvLikeApp'");
        target.mTvLikeApp = finder.castView(view, R.id.menu_tv_like_it, "field 'mTvLikeApp'");
        view = finder.findRequiredView(source, R.id.menu_tv_multi, "field 'mTvMulti'");
        target.mTvMulti = finder.castView(view, R.id.menu_tv_multi, "field 'mTvMulti'");
        view = finder.findRequiredView(source, R.id.menu_tv_single, "field 'mTvSingle'");
        target.mTvSingle = finder.castView(view, R.id.menu_tv_single, "field 'mTvSingle'");
        // This one view both fills mIvOtherApp and forwards its clicks to More.
        view = finder.findRequiredView(source, R.id.menu_bt_iphotos, "field 'mIvOtherApp' and method 'More'");
        target.mIvOtherApp = finder.castView(view, R.id.menu_bt_iphotos, "field 'mIvOtherApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.More(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        // The last three buttons are only wired to handlers, and the activity keeps no field for
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.menu_bt_like, "method 'Like'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Like(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_bt_iCollage, "method 'Collage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Collage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_bt_single, "method 'SinglePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SinglePhoto(p0);
            }
        });
    }

    /**
     * Nulls the eight fields so the activity no longer holds its views; the click listeners stay
     * set on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvAdsMyApp = null;
        target.mTvLikeApp = null;
        target.mTvMulti = null;
        target.mTvSingle = null;
        target.mIvOtherApp = null;
        target.pager = null;
        target.indicator = null;
    }
}
