/*
 * Shows one slide image chosen by the position stored in the fragment's arguments. Create it
 * through newInstance, because onCreateView reads that argument.
 */
package com.ixvato.fotos365.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvato.fotopgrid.R;

/** One page of the menu's slider. */
public class SliderFragment extends Fragment {

    private static final int[] SLIDES = {R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3};

    public static SliderFragment newInstance(int position) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        // Position must be 0, 1 or 2 to index SLIDES. Arguments survive fragment recreation;
        // constructor fields would not.
        imageView.setImageResource(SLIDES[getArguments().getInt("position")]);
        return imageView;
    }
}
