/*
 * Confirm dialog built from dialog_delete_layout. Its two buttons pass clicks, with the dialog, to
 * the ConfirmDialogListener. Neither click handler dismisses the dialog, so the listener has to
 * close it.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;

/**
 * Set the listener and message before the first show, because createContentView reads them when the
 * dialog is created.
 */
public final class ConfirmDialog extends BaseDialog {

	private TextView titleView;
	private TextView messageView;
	private String title;
	private String message;

	ConfirmDialogListener listener;

	public ConfirmDialog( Context context ){
		super( context );
		setCanceledOnTouchOutside( false );
	}

	@Override
	protected final View createContentView(){
		LinearLayout contentView = (LinearLayout)getLayoutInflater().inflate( R.layout.dialog_delete_layout , null );

		// With no listener set, the text stays as inflated and this code attaches no click
		// handlers to the buttons.
		if( this.listener != null ){
			titleView = contentView.findViewById( R.id.dialog_title );
			messageView = contentView.findViewById( R.id.dialog_message );
			// A null title or message leaves the layout's own text in place.
			if( this.title != null ){
				titleView.setText( title );
			}
			if( this.message != null ){
				messageView.setText( message );
			}
			contentView.findViewById( R.id.dialog_ok_button ).setOnClickListener( new DialogOkListener( this ) );
			contentView.findViewById( R.id.dialog_cancel_button ).setOnClickListener( new DialogCancelListener( this ) );
		}
		return contentView;
	}

	public final void setListener( ConfirmDialogListener listener ){
		this.listener = listener;
	}

	public final void setMessage( String message ){
		this.message = message;
	}
}
