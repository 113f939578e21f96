/*
 * Connects a ShareActivity to its layout. bind fetches the two required fields, the native ad
 * container and the preview image, and wires five views to the activity's no-argument click
 * handlers through debounced listeners. A view missing from the layout makes bind fail with an
 * error that quotes the field or method that needed it. unbind nulls only those two fields, and it
 * must come after bind.
 */
package com.ixvato.fotos365.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvato.fotopgrid.R;

/**
 * T is bounded by ShareActivity so the binder can set its package-private fields and call its
 * package-private handlers.
 */
public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.share_ads_250, "field 'nativeAdContainer'");
        target.nativeAdContainer = finder.castView(view, R.id.share_ads_250, "field 'nativeAdContainer'");
        view = finder.findRequiredView(source, R.id.share_iv, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.share_iv, "field 'mIvImage'");
        // The handlers take no View argument, so the clicked view p0 is dropped; these views are
        // only looked up for their listeners and are not stored.
        view = finder.findRequiredView(source, R.id.slide_app, "method 'onClickedBannerApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBannerApp();
            }
        });
        view = finder.findRequiredView(source, R.id.title_left_area, "method 'onClickedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
        view = finder.findRequiredView(source, R.id.title_right_area, "method 'onClickedHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedHome();
            }
        });
        view = finder.findRequiredView(source, R.id.share_bt_edit, "method 'onClickedEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.share_bt_share, "method 'onClickedShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedShare();
            }
        });
    }

    /**
     * Only the two bound fields are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.nativeAdContainer = null;
        target.mIvImage = null;
    }
}
