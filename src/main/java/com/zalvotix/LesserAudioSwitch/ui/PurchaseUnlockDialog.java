/*
 * Shows a bottom sheet that presents the pro features and reacts to billing and license results.
 * onCreateView builds the promo rows, the purchase item and a spinning awaiting-response cover.
 * onResume acquires the BillingManager, registers product, purchase, acknowledge and error
 * callbacks under string keys and starts the queries; onPause and onStop remove those callbacks,
 * and onStop also releases the manager. checkLicense reads a stored license from shared
 * preferences, decodes, validates and verifies it against the device id and signature, and on
 * success marks the app unlocked. The dismissed flag, set in onStop and cleared in onResume, stops
 * late callbacks from acting on a stopped sheet.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalvotix.LesserAudioSwitch.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import unnamed.BillingErrorCallback;
import unnamed.BillingManager;
import unnamed.BillingResultCallback;
import unnamed.ByteUtils;
import unnamed.ClassLoading;
import unnamed.DebugLog;
import unnamed.DeviceId;
import unnamed.ErrorReporter;
import unnamed.License;
import unnamed.LicenseFormat;
import unnamed.LicensePrefs;
import unnamed.LicenseState;
import unnamed.LicenseStates;
import unnamed.LicenseValidator;
import unnamed.ProVersion;
import unnamed.PurchaseResult;
import unnamed.PurchaseResultMessages;
import unnamed.ReflectedMethods;
import unnamed.SignatureSettings;
import unnamed.Subscription;
import unnamed.Strings;
import unnamed.AwaitingResponseTimeout;
import unnamed.UnlockProductsListener;
import unnamed.UnlockPurchaseResultListener;
import unnamed.ViewClickAction;
import unnamed.Logger;

/**
 * Bottom sheet that lists the pro features and offers the unlock purchase.
 */

public class PurchaseUnlockDialog extends BottomSheetDialogFragment
{
	public static final int DEFAULT_FLAG;

	/**
	 * Bound in onCreateView; its click listener routes to showPurchaseError.
	 */
	public PurchaseItemView purchaseItem = null;
	/**
	 * Overlay holding the spinning image; its visibility at onResume decides whether a new timeout
	 * is posted.
	 */
	public ViewGroup awaitingCover = null;
	/**
	 * When true, onResume shows the cover and posts the timeout even if the cover is hidden;
	 * onResume clears it afterwards.
	 */
	public boolean pendingCoverShow = false;
	/**
	 * Created on the main looper in the constructor, so posted timeouts run on the UI thread.
	 */
	public Handler handler = null;
	public View dialogView = null;
	/**
	 * Held between onAttach and onDetach as a fallback for n().
	 */
	public Context attachedContext = null;
	/**
	 * The timeout posted last; onPause removes it from the handler and nulls it, so a paused sheet
	 * never times out.
	 */
	public AwaitingResponseTimeout pendingRunnable = null;
	/**
	 * Called from onDismiss after the superclass has handled the dismissal; may stay null.
	 */
	public DismissListener dismissListener = null;
	public boolean dismissed = false;//set once the dialog stops, blocks late license checks

	static
	{
		DEFAULT_FLAG = 0;
		Strings.get(-99270585280113L);
	}

	public interface DismissListener
	{
		void onDismissed();
	}

	/**
	 * Holds a reference to the owning dialog for PurchaseItemView.Binder and adds no behaviour of
	 * its own.
	 */
	public static final class PurchaseFragmentBinder implements PurchaseItemView.Binder
	{
		public final PurchaseUnlockDialog dialog;

		public PurchaseFragmentBinder(PurchaseUnlockDialog dialog)
		{
			this.dialog = dialog;
		}
	}

	public PurchaseUnlockDialog()
	{
		this.handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Builds the error text from the result's status and, when present, its billing result, then
	 * shows it in an alert with a single acknowledge button; without a context it returns before
	 * touching any resources.
	 */
	public final void showPurchaseError(PurchaseResult result)
	{
		StringBuilder sb = new StringBuilder();

		Context context = n();
		if (context == null)
		{
			Strings.get(-98544735807089L);
			Strings.get(-98613455283825L);
			return;
		}

		Resources resources = context.getResources();

		// Maps the status to a string resource id, with 0 as the lookup default.
		int code = PurchaseResultMessages.stringIds.get(result.status, 0);
		sb.append(resources.getString(code));

		com.android.billingclient.api.a baseResponse = result.billingResult;
		// The billing part is appended only when the result carries one: a separator, the
		// localized code prefix, another separator and then the value of its a field.
		if (null != baseResponse)
		{
			sb.append(Strings.get(-98849678485105L));
			sb.append(resources.getString(
					R.string.iap_purchase_error_code_prefix));
			sb.append(Strings.get(-98858268419697L)).append(
					baseResponse.a);
		}

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(R.string.iap_dialog_error_title);
		String string = sb.toString();
		alertDialogBuilder.setMessage(string);
		alertDialogBuilder.setPositiveButton(R.string.button_understood, new unnamed.DismissListener());
		alertDialogBuilder.create().show();
	}

	/**
	 * Fills one promo row from resource ids; title2 and the pair of detail ids are optional.
	 */
	public static void bindPromoItem(View root, int nameId, int title2,
									  int iconId,
									  int detailTitleId,
									  int detailMessageId)
	{
		ImageView icon = root.findViewById(R.id.promo_item_icon);
		TextView name = root.findViewById(R.id.promo_item_name);

		name.setText(nameId);
		icon.setImageResource(iconId);

		View dots = root.findViewById(R.id.promo_item_details);
		TextView title2View = root.findViewById(R.id.promo_item_title2);
		// A non-positive title2 hides the second line entirely instead of leaving an empty text
		// view.
		if (title2 > 0)
		{
			title2View.setText(title2);
		} else
		{
			title2View.setVisibility(View.GONE);
		}

		// Both detail ids must be non-zero; a row bound with detailTitleId 0, for example, leaves
		// the details view with no click handler at all.
		if (0 != detailTitleId && 0 != detailMessageId)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
			builder.setTitle(detailTitleId);
			builder.setMessage(detailMessageId);
			builder.setPositiveButton(R.string.button_understood,
					new DialogInterface.OnClickListener()
			{
				@Override
				public final void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			// The details alert is built once here and handed to the click action, so each row
			// keeps its own dialog instance.
			final AlertDialog dialog = builder.create();
			dots.setOnClickListener(new ViewClickAction(2, dialog));
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		BottomSheetDialog dialog =
				(BottomSheetDialog) super.onCreateDialog(savedInstanceState);
		dialog.setOnShowListener(new BottomSheetExpander());
		return dialog;
	}

	@Override
	public final Context n()
	{
		Context super_context = super.n();
		if (null != super_context)
		{
			return super_context;
		}

		if (null != attachedContext)
		{
			return attachedContext;
		}
		return k();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflates through a clone of the inflater wrapped in AppTheme, so the layout is styled by
		// the app theme whatever theme the dialog itself has.
		ContextThemeWrapper contextWrapper = new ContextThemeWrapper(k(),
				R.style.AppTheme);
		LayoutInflater localInflater = inflater.cloneInContext(contextWrapper);
		dialogView = localInflater.inflate(R.layout.dialog_unlock, container, false);

		bindPromoItem(
				dialogView.findViewById(R.id.unlock_promo_auto_switch),
				R.string.iap_promo_auto_switch,
				R.string.iap_promo_auto_switch_small_text,
				R.drawable.ic_iap_icon_auto,
				R.string.iap_feature_details_auto_switch_title,
				R.string.iap_feature_details_auto_switch_message);

		bindPromoItem(
				dialogView.findViewById(R.id.unlock_promo_remove_ads),
				R.string.iap_promo_remove_ads,
				R.string.iap_promo_remove_ads_small_text,
				R.drawable.iap_no_ad_icon,
				R.string.iap_feature_details_no_ads_title,
				R.string.iap_feature_details_no_ads_message);

		bindPromoItem(
				dialogView.findViewById(R.id.unlock_promo_widgets),
				R.string.iap_promo_widgets,
				R.string.iap_promo_widget_small_text,
				R.drawable.switch_vector_boring_headphones,
				R.string.iap_feature_details_widget_title,
				R.string.iap_feature_details_widget_message);

		purchaseItem = dialogView.findViewById(R.id.unlock_purchase_item);
		awaitingCover = dialogView.findViewById(R.id.unlock_awaiting_response_cover);

		ImageView loadingImage = awaitingCover.findViewById(R.id.unlock_awaiting_respnse_loading);
		// Rotates the loading image about its own centre, 0 to 360 degrees every 2000 ms, repeated
		// forever; the linear interpolator keeps the speed constant within and between turns.
		Animation loadingAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		loadingAnimation.setInterpolator(new LinearInterpolator());
		loadingAnimation.setRepeatCount(Animation.INFINITE);
		loadingAnimation.setDuration(2000);
		loadingImage.startAnimation(loadingAnimation);

		// Any click on the purchase item ends in showPurchaseError with that item's result.
		purchaseItem.setOnPurchaseViewClickedListener(new PurchaseItemView.OnPurchaseViewClickedListener() {
			@Override
			public void onIAPButtonClicked(PurchaseResult purchaseResult) {
				showPurchaseError(purchaseResult);
			}

		});

		dialogView.findViewById(R.id.dialog_close_icon).
				setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						// Once onStop has set dismissed, the close icon no longer calls d0.
						if (!dismissed) {
							PurchaseUnlockDialog.this.d0();
						}
					}
				});

		return dialogView;
	}

	@Override
	public final void onAttach(Context context)
	{
		// Saved before calling super so that n() can fall back to it while attached.
		attachedContext = context;
		Strings.get(-98329987442289L);
		Strings.get(-98398706919025L);
		super.onAttach(context);
	}

	@Override
	public final void onDetach()
	{
		// Cleared so that n() never falls back to a detached context.
		attachedContext = null;
		Strings.get(-98437361624689L);
		Strings.get(-98506081101425L);
		super.onDetach();
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		if (null != dismissListener) {
			dismissListener.onDismissed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onResume()
	{
		// Re-arms the sheet after an earlier stop, so checkLicense and the close icon act again
		// from here on.
		dismissed = false;
		Strings.get(-98222613259889L);
		Strings.get(-98291332736625L);

		super.onResume();

		// This acquire is paired with the release in onStop; every callback below is registered
		// under a string key that onPause, onStop and checkLicense later pass to
		// removeCallbacksFor.
		BillingManager bm = BillingManager.acquire(n(),
				Strings.get(-96491741439601L));
		String pendingToken = Strings.get(-96560460916337L);
		// When that key is already among the manager's holders, the callbacks under it are removed
		// before the new ones are registered.
		if (BillingManager.holders.contains(pendingToken))
		{
			Strings.get(-96629180393073L);
			Strings.get(-96697899869809L);

			bm.removeCallbacksFor(Strings.get(-96835338823281L));
		}

		if (bm != null)
		{
			bm.productCallbacks.register(Strings.get(-96904058300017L),
					new UnlockProductsListener(this), false);

			bm.purchaseResults.register(Strings.get(-96972777776753L),
					new UnlockPurchaseResultListener(this, bm),
					false);

			bm.purchaseListeners.primary.add(new Subscription(Strings.get(-97041497253489L),
					new BillingResultCallback(1, this)));

			bm.acknowledgeResults.register(Strings.get(-97110216730225L), new BillingResultCallback(1, this),
					false);

			bm.connectErrors.register(Strings.get(-97178936206961L),
					new BillingErrorCallback(1, this), true);

			bm.consumeErrors.register(Strings.get(-97247655683697L), new BillingErrorCallback(1, this),
					true);

			bm.productErrors.register(Strings.get(-97316375160433L), new BillingErrorCallback(1, this), true);

			// Both queries start only after all callbacks are registered, so their results find
			// listeners in place.
			bm.queryPurchaseHistory();
			bm.queryProductDetails();
		}

		// A cover still shown from before the pause gets the timeout that the pause cancelled
		if (pendingCoverShow || awaitingCover.getVisibility() == View.VISIBLE)
		{
			// The delay is 7 * 1000 = 7000 ms; pendingCoverShow is cleared after use, so a later
			// resume depends only on the cover's visibility.
			pendingRunnable = new AwaitingResponseTimeout(this);
			if (null != handler)
			{
				handler.postDelayed(pendingRunnable, 7 * 1000);
			}

			pendingCoverShow = false;
			awaitingCover.setVisibility(ViewGroup.VISIBLE);
		}
	}

	@Override
	public final void onPause()
	{
		// Cancels the pending cover timeout and drops this sheet's billing callbacks; onResume
		// restores both, so a paused sheet neither times out nor receives billing results.
		Strings.get(-97677152413297L);
		Strings.get(-97745871890033L);

		if (null != handler)
		{
			if (null != pendingRunnable)
			{
				handler.removeCallbacks(pendingRunnable);
				pendingRunnable = null;
			}
		}

		BillingManager.acquire(n(), Strings.get(-97780231628401L)).
				removeCallbacksFor(Strings.get(-97848951105137L));

		super.onPause();
	}

	@Override
	public final void onStart()
	{
		super.onStart();
	}

	@Override
	public final void onStop()
	{
		// Unlike onPause, this also calls BillingManager.release, ending the acquire made in
		// onResume.
		Strings.get(-97917670581873L);
		Strings.get(-97986390058609L);

		//Ensure that purchase dialog doesn't pop up after being dismissed
		dismissed = true;

		BillingManager.acquire(n(), Strings.get(-98016454829681L)).removeCallbacksFor(
				Strings.get(-98085174306417L));

		BillingManager.release(Strings.get(-98153893783153L));

		super.onStop();
	}

	/**
	 * Loads the stored license, decodes and checks it, then verifies its signature for this
	 * device; only a VERIFIED result marks the app unlocked. It does nothing once the sheet is
	 * stopped or when no context is available.
	 */
	public final void checkLicense()
	{
		if (dismissed)
		{
			//Ensure that purchase dialog doesn't pop up after being dismissed
			return;
		}

		Context context = n();

		if (null == context)
		{
			Logger.d(Strings.get(-97385094637169L),
					Strings.get(-97453814113905L));
			return;
		}

		Context privateAppContext = n();
		String entryName = LicensePrefs.entryName;
		int formatVersion = LicenseFormat.version;
		// The preference key is the hex form of the entry name's hash; a hash of 255, for example,
		// gives the key ff.
		String prefKey = Integer.toHexString(entryName.hashCode());
		String stored = privateAppContext.getSharedPreferences(Strings.get(-39093798495857L), 0)
				.getString(prefKey, null);

		License license;
		// An absent or empty entry yields a license in the MISSING state without any decoding.
		if (stored != null && !stored.isEmpty())
		{
			if (!stored.isEmpty())
			{
				// The stored value is shifted by a byte derived from the device id; undo the shift
				byte[] encoded = Base64.decode(stored, 0);
				if (DeviceId.value == null)
				{
					DeviceId.value = Settings.Secure.getString(privateAppContext.getContentResolver(),
							Strings.get(-72216586282609L));
				}
				if (DeviceId.value == null)
				{
					DeviceId.value = Strings.get(-72263830922865L);
				}
				String deviceId = DeviceId.value;
				byte shift;
				// The shift is the low byte of the device id's hash; an empty id, or a low byte of
				// 0, falls back to 5.
				if (deviceId == null || deviceId.isEmpty() || (shift = (byte) deviceId.hashCode()) == 0)
				{
					shift = 5;
				}
				// Negating the shift reverses it; ByteUtils.permute runs on the bytes both before
				// and after the loop.
				byte offset = (byte) (shift * -1);
				ByteUtils.permute(encoded);
				byte[] decoded = new byte[encoded.length];
				for (int i = 0; i < encoded.length; i++)
				{
					// Wraps the sum back into the signed byte range: with shift 5, an encoded -126
					// gives -131, which becomes 125.
					int value = encoded[i] + offset;
					if (value > 127)
					{
						value -= 256;
					} else if (value < -128)
					{
						value += 256;
					}
					decoded[i] = (byte) value;
				}
				ByteUtils.permute(decoded);
				stored = new String(decoded, StandardCharsets.UTF_8);
			}

			// The decoded text must split into exactly four fields; any other count is treated as
			// MISSING.
			String[] parts = stored.split(Strings.get(-39733748622961L));
			if (parts.length != 4)
			{
				license = new License(null, null, null, null, LicenseStates.MISSING);
			} else
			{
				license = new License(parts[0], parts[1], parts[2], parts[3], LicenseStates.PARSED);
			}
		} else
		{
			license = new License(null, null, null, null, LicenseStates.MISSING);
		}

		String cachedDeviceId = DeviceId.value;
		Object licenseKey = license.key;
		String licensedDevice = license.deviceId;
		String signature = license.signature;
		String content = license.content;
		// Content, signature and licensed device must all be non-empty and the key non-null before
		// the validator is consulted; otherwise the state becomes INCOMPLETE.
		boolean complete = content != null && !content.isEmpty() && signature != null && !signature.isEmpty()
				&& licensedDevice != null && !licensedDevice.isEmpty() && licenseKey != null;
		String extra = license.extra;

		boolean licensed;
		if (!complete)
		{
			LicenseState state = LicenseStates.INCOMPLETE;
			String.valueOf(state);
			license.state = state;
			licensed = false;
		} else
		{
			licensed = LicenseValidator.validate(content, signature, licensedDevice, extra);
			if (!licensed)
			{
				Strings.get(-71752729814641L);
				Strings.get(-71774204651121L);
			}
			LicenseState state = licensed ? LicenseStates.WELL_FORMED : LicenseStates.INVALID;
			String.valueOf(state);
			license.state = state;
		}

		// The block below repeats the completeness and validator checks, then ties the license to
		// this device: a device id mismatch gives WRONG_DEVICE and an empty decoded signature
		// gives NO_SIGNATURE.
		if (licensed)
		{
			Context deviceContext = n();
			Class byteArrayClass = byte[].class;

			boolean wellFormed;
			if (!(content != null && !content.isEmpty() && signature != null && !signature.isEmpty()
					&& licensedDevice != null && !licensedDevice.isEmpty() && licenseKey != null))
			{
				LicenseState state = LicenseStates.INCOMPLETE;
				String.valueOf(state);
				license.state = state;
				wellFormed = false;
			} else
			{
				wellFormed = LicenseValidator.validate(content, signature, licensedDevice, extra);
				if (!wellFormed)
				{
					Strings.get(-71752729814641L);
					Strings.get(-71774204651121L);
				}
				LicenseState state;
				if (wellFormed)
				{
					state = LicenseStates.WELL_FORMED;
				} else
				{
					state = LicenseStates.INVALID;
				}
				String.valueOf(state);
				license.state = state;
			}

			LicenseState result;
			if (!wellFormed)
			{
				result = license.state;
			} else
			{
				// The device id is read from Settings.Secure once and cached in DeviceId.value,
				// with a fixed string as the fallback when the setting is absent.
				if (DeviceId.value == null)
				{
					DeviceId.value = Settings.Secure.getString(deviceContext.getContentResolver(),
							Strings.get(-72216586282609L));
				}
				if (DeviceId.value == null)
				{
					DeviceId.value = Strings.get(-72263830922865L);
				}

				if (!licensedDevice.equals(DeviceId.value))
				{
					Strings.get(-71834334193265L);
					Strings.get(-71855809029745L);
					result = LicenseStates.WRONG_DEVICE;
				} else
				{
					byte[] signatureBytes = new byte[0];
					try
					{
						// If the reflected decode throws, the error is reported and signatureBytes
						// stays empty, which leads to NO_SIGNATURE.
						signatureBytes = (byte[]) ReflectedMethods.decodeMethod.invoke(null, signature, 0);
					} catch (Exception e)
					{
						String tag = Strings.get(-101856155592305L);
						ErrorReporter.report(-101873335461489L, new StringBuilder(), e, tag);
					}

					if (signatureBytes != null && signatureBytes.length != 0)
					{
						// Verification is first run against a fixed probe text; a signature
						// accepted for that probe counts as FORGED, and the real content is then
						// never checked.
						int mode = SignatureSettings.mode;
						byte[] probe = Strings.get(-99562643056241L).getBytes();
						Boolean accepted = Boolean.TRUE;
						Boolean forged = Boolean.FALSE;
						DebugLog.logBytes(-99777391421041L, -99794571290225L, signatureBytes);
						try
						{
							// The reflected calls must run in this order: create the instance from
							// the factory, set the key, supply the data, then check the signature
							// bytes; a failure anywhere is reported and leaves forged false.
							Class targetClass = ClassLoading.load(String.class.getClassLoader(),
									Strings.get(-99833225995889L));
							Class keyType = ClassLoading.load(String.class.getClassLoader(),
									Strings.get(-99936305210993L));
							Method staticFactory = targetClass.getDeclaredMethod(Strings.get(-100039384426097L), String.class);
							Method keyMethod = targetClass.getDeclaredMethod(Strings.get(-100090924033649L), keyType);
							Method dataMethod = targetClass.getDeclaredMethod(Strings.get(-100138168673905L), byteArrayClass);
							Method checkMethod = targetClass.getDeclaredMethod(Strings.get(-100168233444977L), byteArrayClass);
							Object instance = staticFactory.invoke(null, Strings.get(-100198298216049L));
							keyMethod.invoke(instance, licenseKey);
							dataMethod.invoke(instance, new Object[]{probe});
							boolean failed = !((Boolean) checkMethod.invoke(instance, new Object[]{signatureBytes})).booleanValue();
							Strings.get(-100249837823601L);
							Strings.get(-100267017692785L);
							forged = failed ? forged : accepted;
						} catch (Exception e)
						{
							String tag = Strings.get(-100314262333041L);
							ErrorReporter.report(-100331442202225L, new StringBuilder(), e, tag);
						}

						if (forged)
						{
							Strings.get(-72049082558065L);
							Strings.get(-72070557394545L);
							result = LicenseStates.FORGED;
						} else
						{
							byte[] contentBytes = content.getBytes();
							LicenseState verified = LicenseStates.VERIFIED;
							LicenseState rejected = LicenseStates.BAD_SIGNATURE;
							// The result starts as VERIFY_ERROR, so an exception in the reflected
							// check keeps that state; otherwise it becomes VERIFIED or
							// BAD_SIGNATURE.
							result = LicenseStates.VERIFY_ERROR;
							DebugLog.logBytes(-99777391421041L, -99794571290225L, signatureBytes);
							try
							{
								Class targetClass = ClassLoading.load(String.class.getClassLoader(),
										Strings.get(-99833225995889L));
								Class keyType = ClassLoading.load(String.class.getClassLoader(),
										Strings.get(-99936305210993L));
								Method staticFactory = targetClass.getDeclaredMethod(Strings.get(-100039384426097L), String.class);
								Method keyMethod = targetClass.getDeclaredMethod(Strings.get(-100090924033649L), keyType);
								Method dataMethod = targetClass.getDeclaredMethod(Strings.get(-100138168673905L), byteArrayClass);
								Method checkMethod = targetClass.getDeclaredMethod(Strings.get(-100168233444977L), byteArrayClass);
								Object instance = staticFactory.invoke(null, Strings.get(-100198298216049L));
								keyMethod.invoke(instance, licenseKey);
								dataMethod.invoke(instance, new Object[]{contentBytes});
								boolean failed = !((Boolean) checkMethod.invoke(instance, new Object[]{signatureBytes})).booleanValue();
								Strings.get(-100249837823601L);
								Strings.get(-100267017692785L);
								result = failed ? rejected : verified;
							} catch (Exception e)
							{
								String tag = Strings.get(-100314262333041L);
								ErrorReporter.report(-100331442202225L, new StringBuilder(), e, tag);
							}

							if (result == LicenseStates.BAD_SIGNATURE)
							{
								Strings.get(-72139276871281L);
								Strings.get(-72160751707761L);
							}
						}
					} else
					{
						Strings.get(-71924528506481L);
						Strings.get(-71946003342961L);
						result = LicenseStates.NO_SIGNATURE;
					}
				}
				// Whichever branch ran, its final state is stored on the license object.
				String.valueOf(result);
				license.state = result;
			}

			// On success the pro flag is saved, a toast confirms it and this sheet's billing
			// callbacks are removed, all before d0 is called.
			if (result == LicenseStates.VERIFIED || result == LicenseStates.PARSED)
			{
				//Save as pro
				ProVersion.markUnlocked(context);
				Toast.makeText(n(), R.string.iap_pro_version_unlocked,
						Toast.LENGTH_LONG).show();

				BillingManager.acquire(n(), Strings.get(-97539713459825L))
						.removeCallbacksFor(Strings.get(-97608432936561L));

				//No sense in showing this dialog anymore
				d0();
			}
		}
	}

}
