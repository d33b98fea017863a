// Stand-in for the Facebook Audience Network SDK (not served): the ad-choices badge view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context) {
        super(context);
    }
}
