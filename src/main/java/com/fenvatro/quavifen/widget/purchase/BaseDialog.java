/*
 * Dialog base that inflates a FrameLayout in onCreate, puts the subclass's createContentView
 * result inside it and uses BaseDialogTheme. The full-width variant docks the window at the bottom
 * left and uses a bottom animation.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenvatro.quavifen.R;

/**
 * Base for dialogs whose body comes from createContentView, wrapped in an inflated FrameLayout.
 */
public abstract class BaseDialog extends Dialog {
	private boolean fullWidth = false;;

	public BaseDialog( Context context ){
		this( context, false );
	}

	public BaseDialog( Context context , boolean fullWidth ){
		super( context, R.style.BaseDialogTheme );
		this.fullWidth = fullWidth;

		// The 5 pixel x and y offsets pair with the width minus 10 in onCreate, leaving 5 pixels
		// on each side; for example, a 1080 pixel screen gives a minimum width of 1070.
		if( fullWidth ){
			Window win = this.getWindow();
			WindowManager.LayoutParams params = win.getAttributes();
			params.gravity = Gravity.BOTTOM | Gravity.LEFT;
			params.y = 5;
			params.x = 5;
			this.onWindowAttributesChanged( params );
			getWindow().setWindowAnimations( R.style.BottomDialogAnim );
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );

		FrameLayout container = (FrameLayout)getLayoutInflater().inflate( R.layout.dialog_base_layout, null );
		// Subclasses build their views here each time the dialog is created, after the window
		// exists.
		View contentView = createContentView();
		if( fullWidth ){
			contentView.setMinimumWidth( getContext().getResources().getDisplayMetrics().widthPixels - 10 );
		}
		container.addView( contentView );
		setContentView( container );
	}

	protected abstract View createContentView();
}
