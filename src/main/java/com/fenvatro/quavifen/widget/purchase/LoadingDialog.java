/*
 * Alert dialog showing the view_tips_loading layout, with a message that defaults to the loading
 * string resource.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvatro.quavifen.R;

public final class LoadingDialog extends AlertDialog {

	private TextView messageView;
	private String message=null;

	public LoadingDialog( Context context ){
		super( context );
		this.message = getContext().getResources().getString( R.string.loading );

	}

	@Override
	protected final void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );

		// The message is applied here because the text view exists only after the layout is set.
		this.setContentView( R.layout.view_tips_loading );
		this.messageView = this.findViewById( R.id.loading_message );
		this.messageView.setText( this.message );
	}
}
