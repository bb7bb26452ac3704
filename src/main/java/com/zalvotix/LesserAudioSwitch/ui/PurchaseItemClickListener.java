/*
 * Forwards a click on a purchase item view to that view's purchase listener, together with the
 * view's current purchase result.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import android.view.View;

import unnamed.PurchaseResult;

public final class PurchaseItemClickListener implements View.OnClickListener {
	public final PurchaseItemView purchaseItem;

	public PurchaseItemClickListener(PurchaseItemView purchaseItem) {
		this.purchaseItem = purchaseItem;
	}

	@Override
	public final void onClick(View v)
	{
		// The listener and result are read at click time, not at construction, so a listener set
		// on the view later still gets clicks; with none set, the click does nothing.
		PurchaseItemView.OnPurchaseViewClickedListener listener = purchaseItem.purchaseViewClickedListener;
		if (null != listener)
		{
			PurchaseResult localPurchaseResult = purchaseItem.purchaseResult;
			listener.onIAPButtonClicked(localPurchaseResult);
		}
	}
}
