// Stand-in for Google's mobile ads AdView, which no registry here serves: a plain view that loads
// no ad. Only the members that the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads nothing: this stand-in shows no ad.
    public void loadAd(AdRequest request) {
    }
}
