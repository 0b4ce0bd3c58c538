package com.selvetor.chronos;

import android.view.View;

/**
 * The sale message: opens the shop, where the sale is, as the shop button does.
 */
public final class PromoClickListener implements View.OnClickListener {
    private final PlayStoreMainActivity activity;

    public PromoClickListener(PlayStoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(activity.findViewById(R.id.btn_shop));
    }
}
