/*
 * Shows one tip from R.array.tips, chosen by the "pos" argument, as a "Tip N" heading and its
 * text. Without arguments tipPosition stays 0, so the first tip appears.
 */
package com.ralvenor.absworkoutformen.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvenor.absworkoutformen.R;

/**
 * Fragment responsible for describing the tips
 */
public class Tipsfragment extends Fragment {
    TextView serialView,descriptionView;
    String[] tips;
    /**
     * Turns the zero-based position into the number shown, so pos 2 appears as "Tip 3". pos must
     * be 0 to 9 and within the tips array, or the lookups below throw.
     */
    int[] tipNumbers = {1,2,3,4,5,6,7,8,9,10};
    int tipPosition;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tipsfragment,container,false);
        serialView = rootView.findViewById(R.id.tipsserialno);
        descriptionView = rootView.findViewById(R.id.tipsdescription);

        tips = getActivity().getResources().getStringArray(R.array.tips);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without "pos" also gives 0.
            tipPosition = bundle.getInt("pos");
        }
        serialView.setText("Tip " + tipNumbers[tipPosition]);
        descriptionView.setText(tips[tipPosition]);

        return rootView;

    }
}
