/*
 * Shows either a product's price button or a billing error text, never both, because showProduct
 * and showError each make one view visible and hide the other. Each method keeps what it was given
 * in a public field, so click handlers and tests can read it back. Clicks on the price button go
 * through ButtonClickListener with kind 1, and clicks on the error go through
 * PurchaseItemClickListener.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvotix.LesserAudioSwitch.R;

import unnamed.ButtonClickListener;
import unnamed.ProductItem;
import unnamed.PurchaseResult;
import unnamed.PurchaseResultMessages;

/** The purchase item: a product's price on a button, or the billing error that came instead. */
public class PurchaseItemView extends LinearLayout {

    public interface OnPurchaseViewClickedListener {
        void onIAPButtonClicked(PurchaseResult purchaseResult);
    }

    /** What the price button's purchase runs through. */
    public interface Binder {
    }

    /**
     * These fields start null and are set only by the setter and the two show methods. showError
     * leaves productItem and binder as they were, and showProduct leaves purchaseResult as it was.
     */
    public OnPurchaseViewClickedListener purchaseViewClickedListener = null;
    public PurchaseResult purchaseResult = null;
    public Binder binder = null;
    public ProductItem productItem = null;

    private final Button priceButton;
    private final TextView errorView;

    public PurchaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_purchase_item, this);
        priceButton = findViewById(R.id.purchase_item_price);
        errorView = findViewById(R.id.purchase_item_error);
        priceButton.setOnClickListener(new ButtonClickListener(this, 1));
        errorView.setOnClickListener(new PurchaseItemClickListener(this));
    }

    public void setOnPurchaseViewClickedListener(OnPurchaseViewClickedListener listener) {
        purchaseViewClickedListener = listener;
    }

    public void showProduct(ProductItem item, Binder binder) {
        this.productItem = item;
        this.binder = binder;
        // item.price must already be set. UnlockProductsListener calls this only once it is.
        priceButton.setText(item.price);
        priceButton.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void showError(PurchaseResult result) {
        this.purchaseResult = result;
        // The status must be one of the four keyed in PurchaseResultMessages, because get returns
        // null for any other. setText receives the Integer unboxed as a string resource id.
        errorView.setText(PurchaseResultMessages.stringIds.get(result.status));
        errorView.setVisibility(View.VISIBLE);
        priceButton.setVisibility(View.GONE);
    }
}
