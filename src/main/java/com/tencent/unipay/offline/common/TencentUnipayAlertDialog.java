/*
 * Builds a confirmation dialog from a layout, ids and style that the game supplies and that are
 * found by name through TencentUnipayCommMethod. The Builder inflates the layout once and keeps
 * its three buttons. The setters fill in texts and store listeners, and create() puts that same
 * view into a dialog and wires each button. Builder methods return the builder, so calls can be
 * chained before create().
 */
package com.tencent.unipay.offline.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The library's own confirmation dialog, on the layout unipay_layout_custom_dialog.
 */
public class TencentUnipayAlertDialog extends Dialog {

	public TencentUnipayAlertDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private View view;
		private Button positiveBtn;
		private Button negativeBtn;
		private Button neutralBtn;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;
		private DialogInterface.OnClickListener neutralListener;

		public Builder(Context context) {
			this.context = context;
			// Inflated with no parent, so the view joins a window only when create() sets it as
			// the dialog's content.
			view = LayoutInflater.from(context).inflate(
					TencentUnipayCommMethod.getLayoutId("unipay_layout_custom_dialog"), null);
			positiveBtn = view.findViewById(TencentUnipayCommMethod.getId("unipay_id_DialogEnsure"));
			negativeBtn = view.findViewById(TencentUnipayCommMethod.getId("unipay_id_DialogCancel"));
			neutralBtn = view.findViewById(TencentUnipayCommMethod.getId("unipay_id_DialogNeutral"));
		}

		public Builder setTitle(int title) {
			// Resolves a string resource through the context and reuses the String overload.
			return setTitle(context.getString(title));
		}

		public Builder setTitle(String title) {
			((TextView) view.findViewById(TencentUnipayCommMethod.getId("unipay_id_DialogTittle"))).setText(title);
			return this;
		}

		public Builder setMessage(String message) {
			((TextView) view.findViewById(TencentUnipayCommMethod.getId("unipay_id_DialogMessage"))).setText(message);
			return this;
		}

		/**
		 * Positive and negative labels are string resource ids, while the neutral label is plain
		 * text.
		 */
		public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
			positiveBtn.setText(text);
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
			negativeBtn.setText(text);
			negativeListener = listener;
			return this;
		}

		public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
			neutralBtn.setText(text);
			neutralListener = listener;
			return this;
		}

		/**
		 * A button with no listener stays hidden; a click hands the dialog and the button's
		 * DialogInterface value to its listener.
		 */
		public TencentUnipayAlertDialog create() {
			// The theme also comes from the game's resources, looked up by name.
			final TencentUnipayAlertDialog dialog = new TencentUnipayAlertDialog(context,
					TencentUnipayCommMethod.getStyleId("unipay_customDialog"));
			dialog.setContentView(view);
			bind(dialog, positiveBtn, positiveListener, DialogInterface.BUTTON_POSITIVE);
			bind(dialog, negativeBtn, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			bind(dialog, neutralBtn, neutralListener, DialogInterface.BUTTON_NEUTRAL);
			return dialog;
		}

		private void bind(final Dialog dialog, Button button,
				final DialogInterface.OnClickListener listener, final int which) {
			if (listener == null) {
				button.setVisibility(View.GONE);
				return;
			}
			// Nothing here dismisses the dialog, so each listener must close it itself.
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.onClick(dialog, which);
				}
			});
		}

		/**
		 * Lets callers reach the inflated layout and its buttons after building, for example to
		 * change them once the dialog is shown.
		 */
		public View getView() {
			return view;
		}

		public Button getPositiveBtn() {
			return positiveBtn;
		}

		public Button getNegativeBtn() {
			return negativeBtn;
		}
	}
}
