/*
 * Lists purchasable theme packages and reacts to purchase results. onCreateView finds the list,
 * its empty view and the tip button. onActivityCreated then fills the list and connects the
 * purchase manager. Results reach k, which saves and acknowledges the products it recognises.
 * onDestroy removes this fragment from the manager's listeners.
 */
package app.chronos.screen;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import lib.ui.kit.dialog.DialogHelper;

import com.selvetor.chronos.PackageDetailActivity;
import com.selvetor.chronos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import promo.ads.PurchaseManager;
import promo.ads.ThemePackage;
import dialog.Dialogs;
import settings.EventHandler;
import app.widget.theme.WidgetSettings;
import app.chronos.core.DeferredAction;
import app.chronos.core.AppUtils;
import webview.ConnectionListener;

public final class ShopFragment extends Fragment implements EventHandler, AdapterView.OnItemClickListener,
        com.android.billingclient.api.i_2 {
    public PurchaseManager billingManager;

    public ShopFragment() {
    }

    public ShopFragment(int i) {
    }

    public TextView tipButton;

    public ListView listView;

    /**
     * Starts from every package and removes entries according to what the user owns and how long
     * the app has been installed.
     */
    public final ShopListAdapter createAdapter() {
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, ThemePackage.values());
        PurchaseManager.getInstance(getActivity());
        // Owning MASTER empties the list, so the list's empty view is shown instead.
        if (PurchaseManager.isUnlocked(getActivity(), ThemePackage.MASTER)) {
            arrayList.clear();
        } else {
            // The promotion ticket and support entries are never offered in this list.
            arrayList.remove(ThemePackage.PROMOTION_TICKET);
            arrayList.remove(ThemePackage.SUPPORT_DEVELOPER);
            PurchaseManager.getInstance(getActivity());
            // Exactly one MASTER variant survives these branches. A promotion ticket leaves
            // MASTER_PROMOTION. Otherwise, less than one day since install leaves MASTER_SALES,
            // and later installs leave plain MASTER.
            if (PurchaseManager.isUnlocked(getActivity(), ThemePackage.PROMOTION_TICKET)) {
                arrayList.remove(ThemePackage.MASTER);
                arrayList.remove(ThemePackage.MASTER_SALES);
            } else if (WidgetSettings.getDaysSinceInstall(getActivity()) < 1) {
                arrayList.remove(ThemePackage.MASTER_PROMOTION);
                arrayList.remove(ThemePackage.MASTER);
            } else {
                arrayList.remove(ThemePackage.MASTER_PROMOTION);
                arrayList.remove(ThemePackage.MASTER_SALES);
            }
            // REMOVEADS is listed only when hasPurchases is true. For example, a first-day user
            // with no purchases sees MASTER_SALES and no REMOVEADS.
            if (!PurchaseManager.hasPurchases(getActivity())) {
                arrayList.remove(ThemePackage.REMOVEADS);
            }
            // Packages recorded as bought are removed last, so no rule above can bring them back.
            for (ThemePackage purchased : PurchaseManager.loadPurchases(getActivity())) {
                arrayList.remove(purchased);
            }
        }
        return new ShopListAdapter(getActivity(), 0, arrayList);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.shop);
    }

    /**
     * Acts only when result.a is 0 and a list is present. Each product id of each purchase is
     * matched. The support product and REMOVEADS are saved locally, acknowledged and confirmed
     * with a dialog. Only REMOVEADS rebuilds the list, because the support entry is never listed
     * anyway. Other ids are ignored.
     */
    @Override
    public final void k(com.android.billingclient.api.f_2 result, List list) {
        if (result.a == 0 && list != null) {
            for (com.android.billingclient.api.h_2 purchase : (List<com.android.billingclient.api.h_2>) list) {
                for (String str : (ArrayList<String>) purchase.a()) {
                    if (ThemePackage.SUPPORT_DEVELOPER.getProductId().equals(str)) {
                        PurchaseManager.savePurchases(getActivity(), ThemePackage.fromKey(str));
                        this.billingManager.acknowledgePurchase(purchase);
                        Dialogs.showMessage(getActivity(), getString(R.string.support_success_msg), getString(R.string.purchased_success));
                    } else if (ThemePackage.REMOVEADS.getProductId().equals(str)) {
                        PurchaseManager.savePurchases(getActivity(), ThemePackage.fromKey(str));
                        this.billingManager.acknowledgePurchase(purchase);
                        Dialogs.showMessage(getActivity(), getString(R.string.purchased_success_msg), getString(R.string.purchased_success));
                        this.listView.setAdapter(createAdapter());
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The list is built before the manager connects, so at first it reflects only purchases
        // already saved on the device.
        this.listView.setAdapter(createAdapter());
        this.listView.setOnItemClickListener(this);
        AppUtils.attachCallback(this.listView, new DeferredAction(this, 12), false);
        // k acknowledges purchases through billingManager, so purchase handling relies on this
        // assignment having run.
        this.billingManager = PurchaseManager.getInstance(getActivity());
        this.billingManager.connect(getActivity(), new ConnectionListener(this, 10));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View root = inflater.inflate(R.layout.fragment_shop, container, false);
        this.listView = (ListView) root.findViewById(R.id.list_package);
        this.listView.setEmptyView(root.findViewById(R.id.view_empty));
        this.tipButton = (TextView) root.findViewById(R.id.btn_tip);
        return root;
    }

    @Override
    public final void onDestroy() {
        // billingManager is still null if onActivityCreated never ran. Removing this fragment from
        // the listeners stops the manager keeping a reference to a destroyed fragment.
        PurchaseManager purchaseManager = this.billingManager;
        if (purchaseManager != null) {
            com.android.billingclient.api.b_2 billingClient = purchaseManager.billingClient;
            if (billingClient != null && billingClient.c()) {
                this.billingManager.billingClient.b();
            }
            this.billingManager.listeners.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // REMOVEADS opens a dialog suggesting a theme purchase instead. OK closes it, and the
        // primary button is handled by DialogClickListener. Every other package opens its detail
        // screen.
        ThemePackage themePackage = (ThemePackage) adapterView.getItemAtPosition(position);
        if (themePackage == ThemePackage.REMOVEADS) {
            DialogHelper.Builder builder = new DialogHelper.Builder(getActivity(), true);
            builder.setMessage(getActivity().getString(R.string.buy_theme_to_remove_ads));
            builder.setTitle(getActivity().getString(R.string.remove_ads));
            builder.setSecondaryButton(android.R.string.ok, null);
            builder.setPrimaryButton(R.string.remove_ads_anyway, new DialogClickListener(this, 1));
            builder.show();
            return;
        }
        PackageDetailActivity.open(getActivity(), themePackage);
    }

}
