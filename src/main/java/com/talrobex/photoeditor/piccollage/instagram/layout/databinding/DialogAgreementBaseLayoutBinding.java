/*
 * Binds the agreement dialog layout to typed views: inflate creates
 * R.layout.dialog_agreement_base_layout, and bind looks up six child views by id, throwing a
 * NullPointerException that names the first id it cannot find. The root must be a ConstraintLayout
 * because bind casts it and getRoot returns it. The constructor sets every final field once, and
 * bind calls it only after each lookup has returned a view.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

public final class DialogAgreementBaseLayoutBinding implements ViewBinding
{
	
	@NonNull
	public final TextView agreeText;
	
	@NonNull
	public final TextView cancelText;
	
	@NonNull
	public final TextView contentText;
	
	@NonNull
	public final LinearLayout contentLinear;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final ScrollView scrollView;
	
	@NonNull
	public final ConstraintLayout rootLayout;
	
	/**
	 * Returns the ConstraintLayout that bind received as rootView.
	 */
	@Override
	public ConstraintLayout getRoot()
	{
		return rootLayout;
	}
	
	/**
	 * Parameters follow bind's lookup order after the root, and bind passes only non-null views.
	 */
	public DialogAgreementBaseLayoutBinding(
			@NonNull final ConstraintLayout rootLayout,
			@NonNull final LinearLayout contentLinear,
			@NonNull final TextView titleText,
			@NonNull final TextView contentText,
			@NonNull final TextView agreeText,
			@NonNull final ScrollView scrollView,
			@NonNull final TextView cancelText)
	{
		this.rootLayout = rootLayout;
		this.contentLinear = contentLinear;
		this.titleText = titleText;
		this.contentText = contentText;
		this.agreeText = agreeText;
		this.scrollView = scrollView;
		this.cancelText = cancelText;
	}
	
	@NonNull
	public static DialogAgreementBaseLayoutBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent)
	{
		// Inflates with attach set to false so the layout root comes back with layout params from
		// parent, then attaches it by hand; attachToParent true requires a non-null parent.
		View root = inflater.
				inflate(R.layout.dialog_agreement_base_layout, parent, false);
		if(attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static DialogAgreementBaseLayoutBinding bind(@NonNull View rootView)
	{
		// Each lookup records its id so the exception can name the missing view.
		int id;
		// Any null lookup breaks out of this labeled block with id holding the failed id; a full
		// pass returns the binding.
		missingId:
		{
			id = R.id.content_linear;
			LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, id);
			if(contentLinear == null)
			{
				break missingId;
			}
			
			// The title view is found by the content id from the uCrop library's R class, not this
			// app's R, so the layout must give the title that id.
			id = com.yalantis.ucrop.R.id.content;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if(titleText == null)
			{
				break missingId;
			}
			
			id = R.id.content_text;
			TextView contentText = ViewBindings.findChildViewById(rootView, id);
			if(contentText == null)
			{
				break missingId;
			}
			
			id = R.id.agree_text;
			TextView agreeText = ViewBindings.findChildViewById(rootView, id);
			if(agreeText == null)
			{
				break missingId;
			}
			
			// Example: if the layout lacks scroll_view, the block exits here with id =
			// R.id.scroll_view and cancel_text is never looked up.
			id = R.id.scroll_view;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if(scrollView == null)
			{
				break missingId;
			}
			
			id = R.id.cancel_text;
			TextView cancelText = ViewBindings.findChildViewById(rootView, id);
			if(cancelText == null)
			{
				break missingId;
			}
			
			// Runs only after all six lookups returned non-null views.
			return new DialogAgreementBaseLayoutBinding((ConstraintLayout) rootView, contentLinear,
					titleText, contentText, agreeText, scrollView, cancelText);
		}
		// getResourceName turns the failed id into its package:type/entry name for the message; an
		// id with no resource throws Resources.NotFoundException instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
