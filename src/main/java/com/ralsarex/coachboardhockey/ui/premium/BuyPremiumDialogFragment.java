package com.ralsarex.coachboardhockey.ui.premium;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import shared.core.domain.billing.PremiumFeatures;
import shared.core.domain.billing.PriceInfo;
import shared.core.domain.event.BuyPremiumEvent;
import shared.core.domain.listener.BoardEventListener;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;

/**
 * Display dialog info on premium features and allow purchase.
 */
public class BuyPremiumDialogFragment extends DialogFragment implements BoardEventListener {

    @BindView
    Button btnBuyPremium;
    @BindView
    TextView tv_premium_header2;
    @BindView
    TextView premium_animated_plays;
    Unbinder unbinder;

    PriceInfo priceInfo;

    public static BuyPremiumDialogFragment newInstance() {
        Bundle args = new Bundle();
        BuyPremiumDialogFragment fragment = new BuyPremiumDialogFragment();
        fragment.c(0, R.style.BuyPremiumDialogTheme);
        fragment.m(args);
        return fragment;
    }

    /** Resize dialog to the base dialog width, or the full width on phones. **/
    public void resizeDialog() {
        // The width starts at the base dialog dimension. Non-tablets override it with MATCH_PARENT
        // so the dialog spans the screen. The height always wraps the content.
        Dialog dialog = B0();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = Q().getDimensionPixelSize(R.dimen.base_dialog_width);
        if (!Q().getBoolean(R.bool.isTablet)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void l0() {
        super.l0();
        // Resizes on every call to this lifecycle hook, so the window size is applied again each
        // time it runs.
        resizeDialog();
    }

    /**
     * priceInfo must be non-null before this runs. The price is inserted into the header's format
     * string.
     */
    void updatePriceHeader() {
        String productPrice = priceInfo.getPrice();
        tv_premium_header2.setText(String.format(b(R.string.premium_price_header),
                productPrice));
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        super.n(savedInstanceState);
        View content = w().getLayoutInflater().inflate(R.layout.fragment_activate_premium, null);
        // Binding must come before the feature text and price header below, since they use bound
        // fields.
        unbinder = ButterKnife.bind(this, content);
        // The alternate animated-plays text is shown only when that feature is not already
        // available.
        if (!PremiumFeatures.hasAnimatedPlays()) {
            premium_animated_plays.setText(R.string.premium_feature_animated_plays2);
        }
        updatePriceHeader();
        Dialog dialog = new Dialog(w());
        // The title feature must be requested before setContentView, or Android rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;
    }

    @OnClick
    void onBuyPremiumButtonClicked() {
        // The purchase is started by whichever subscriber handles BuyPremiumEvent on the app event
        // bus, not by this dialog.
        App.getEventBus().post(new BuyPremiumEvent());
        A0();
    }

    @Override
    public void i0() {
        super.i0();
        // The unbinder is created in the dialog-building method, which must therefore have run
        // before this.
        unbinder.unbind();
    }
}
