/*
 * Shows a dialog of premium features with the product's price and starts the purchase from its
 * button. onCreateDialog inflates and binds the layout, fills texts from the premium flag and the
 * price details, and wraps the content in a title-less Dialog. onResume then sizes its window, and
 * onDestroyView unbinds. priceInfo and preferences must be set before the dialog is created, since
 * onCreateDialog reads both.
 */
package com.ralsarex.coachboardhockey.ui.premium;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.board.AppPrefs;
import app.injection.BaseView;

import com.android.billingclient.api.ProductDetails;
import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;

/**
 * Display dialog info on premium features and allow purchase.
 */
public class BuyPremiumDialogFragment extends DialogFragment implements BaseView {

    @BindView(R.id.btn_buy_premium)
    Button btnBuyPremium;
    @BindView(R.id.tv_premium_header2)
    TextView tv_premium_header2;
    @BindView(R.id.premium_animated_plays)
    TextView premium_animated_plays;
    Unbinder unbinder;

    ProductDetails priceInfo;
    AppPrefs preferences;

    public static BuyPremiumDialogFragment newInstance() {
        Bundle args = new Bundle();
        BuyPremiumDialogFragment fragment = new BuyPremiumDialogFragment();
        fragment.setStyle(STYLE_NORMAL, R.style.BuyPremiumDialogTheme);
        fragment.setArguments(args);
        return fragment;
    }

    /** Resize dialog to the base dialog width, or the full width on phones. **/
    public void resizeDialog() {
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Tablets keep the fixed base width, while phones stretch the dialog across the screen; in
        // both cases the height follows the content.
        params.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the size is applied again each time the fragment returns to the
        // foreground.
        resizeDialog();
    }

    void updatePriceHeader() {
        // Needs a one-time purchase offer in priceInfo; the formatted price already includes the
        // currency and is inserted into the header's format string.
        String productPrice = priceInfo.getOneTimePurchaseOfferDetails().getFormattedPrice();
        tv_premium_header2.setText(String.format(getString(R.string.premium_price_header),
                productPrice));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View content = getActivity().getLayoutInflater().inflate(R.layout.fragment_activate_premium, null);
        unbinder = ButterKnife.bind(this, content);
        // Only users without premium get the alternate animated-plays text; premium users keep the
        // layout's own text.
        if (!preferences.isPremium()) {
            premium_animated_plays.setText(R.string.premium_feature_animated_plays2);
        }
        updatePriceHeader();
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;
    }

    @OnClick(R.id.btn_buy_premium)
    void onBuyPremiumButtonClicked() {
        // The purchase is started by the app's billing manager, as the upgrade dialog starts it.
        App.getInstance().billing.buyProduct("premium_version");
        // Closes the dialog right after starting the purchase; the purchase result is not awaited
        // here.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog, so the fragment holds none of them after its
        // view is destroyed.
        unbinder.unbind();
    }
}
