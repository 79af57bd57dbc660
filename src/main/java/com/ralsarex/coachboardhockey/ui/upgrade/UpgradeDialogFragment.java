package com.ralsarex.coachboardhockey.ui.upgrade;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.ProductDetails;
import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;

import app.billing.BillingManager;
import app.ui.BillingView;

/**
 * Full-screen dialog offering the premium upgrade; it loads the product price and starts the
 * purchase through BillingManager, which reports back through the BillingView callbacks.
 */
public class UpgradeDialogFragment extends DialogFragment implements BillingView {

  @BindView(R.id.upgrade_for_just_textview)
  TextView forJustTextView;

  @BindView(R.id.upgrade_btn)
  Button upgradeBtn;
  Unbinder unbinder;
  BillingManager billingManager;
  private Toolbar toolbar;

  /**
   * Shows the dialog under the tag "upgrade_dialog" on the given manager.
   */
  public static void showUpgradeDialog(FragmentManager manager) {
    UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
    upgradeDialogFragment.show(manager, "upgrade_dialog");
  }

  /**
   * The product id must match the one passed to loadProductDetails in onCreateView.
   */
  private void purchasePremium(View v) {
    billingManager.buyProduct("premium_version");
  }

  private void closeDialog(View v) {
    this.dismiss();
  }

  @Override
  public void onPremiumChanged(boolean success) {
    // A failed or cancelled purchase leaves the dialog open so the user can retry or close it.
    if (success) {
      // Dismiss the dialog
      this.dismiss();
    }
  }

  public void applyTabletSize() {
    // Only tablets get the fixed dialog size
    boolean isTablet = getResources().getBoolean(R.bool.isTablet);

    if (!isTablet) {
      return;
    }
    // Runs from onResume, after onStart has already set MATCH_PARENT, so on tablets this fixed
    // size replaces the full-screen layout.
    Dialog dialog = getDialog();
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dialog_width_tablet_normal);
    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dialog_height_tablet_normal);
    dialog.getWindow().setAttributes(layoutParams);
  }

  @Override
  public void onProductDetails(ProductDetails product) {
    // Reads the price text as the billing library formats it, so it is shown without further
    // formatting.
    String formatedPriceAmount = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
    forJustTextView.setText(getString(R.string.for_just, formatedPriceAmount));
    upgradeBtn
        .setText(R.string.upgrade_button);
  }

  @Override
  public void onBillingReady(boolean isOk) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set in onCreate, before the dialog is created, or it has no effect.
    this.setStyle(STYLE_NORMAL, R.style.Theme_BoardView_Dialog);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.dialog_upgrade, container, false);
    // Binding must happen before upgradeBtn and forJustTextView are used below; they stay null
    // until then.
    unbinder = ButterKnife.bind(this, view);

    // The view is attached to the app's BillingManager on every view creation and detached in
    // onDestroyView, so the two must stay paired.
    billingManager = App.getInstance().billing;
    billingManager.attachView(this);
    billingManager.loadProductDetails("premium_version");

    toolbar = view.findViewById(R.id.dialog_upgrade_toolbar);

    upgradeBtn.setOnClickListener(this::purchasePremium);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detach from billing before unbinding so that late callbacks do not reach this view and do
    // not touch cleared views.
    billingManager.detachView(this);
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    applyTabletSize();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // The dialog can be null when the fragment is not shown as a dialog.
    if (dialog != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    toolbar.setNavigationOnClickListener(this::closeDialog);
    toolbar.setTitle(R.string.premium_upgrade_header);

    // No price until the product details are loaded
    forJustTextView.setText(getString(R.string.for_just, ""));

    upgradeBtn
        .setText(getString(R.string.upgrade_button));

  }
}
