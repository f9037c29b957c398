/*
 * Full-width dialog with capture, pick and cancel buttons. Capture starts the camera with an
 * output file, and pick opens the image gallery. Each result returns to the hosting activity with
 * request code 11 or 22. The output file is kept in the static photoFile so the activity can read
 * it after the camera returns.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenvatro.quavifen.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoPickDialog extends Dialog implements View.OnClickListener {

	private Activity activity;
	public static File photoFile;

	public PhotoPickDialog( Context context ){
		super( context , R.style.PhotoPickDialogTheme );
		// The context must be an Activity, because both requests are started through it; any other
		// context throws ClassCastException here.
		this.activity = (Activity)context;
	}

	@Override
	public void onClick( View v ){
		switch( v.getId() ){
		case R.id.picker_capture_button:
			Intent intent1 = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
			long l = System.currentTimeMillis();
			Date date = new Date( l );
			Locale locale = Locale.getDefault();
			// The quoted prefix is literal, giving names such as quavifenImg_ followed by the
			// date, an underscore and the time to the second, then .jpg.
			String str = new SimpleDateFormat( "'quavifenImg'_yyyyMMdd_HHmmss" , locale ).format( date );
			String sFileName = String.valueOf( str );
			String sPath = sFileName + ".jpg";
			photoFile = new File( "mnt/sdcard/DCIM/Camera/" , sPath );
			intent1.putExtra( MediaStore.EXTRA_OUTPUT , Uri.fromFile( photoFile ) );
			activity.startActivityForResult( intent1 , 11 );
			break;
		case R.id.picker_pick_button:
			Intent intent2 = new Intent( Intent.ACTION_PICK , null );
			intent2.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI , "image/*" );
			activity.startActivityForResult( intent2 , 22 );
			break;
		// Cancel falls through to cancel() below; only unknown ids return without closing the
		// dialog.
		case R.id.picker_cancel_button:
			break;
		default:
			return;
		}
		cancel();
	}

	@Override
	protected final void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );

		setContentView( R.layout.picture_dialog );
		this.setCanceledOnTouchOutside( true );
		Window window = this.getWindow();
		DisplayMetrics dm = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics( dm );
		WindowManager.LayoutParams lp = window.getAttributes();
		// Sets the window width to the full display width in pixels.
		lp.width = (int)( 1.0 * dm.widthPixels );
		window.setAttributes( lp );

		Button capButton = this.findViewById( R.id.picker_capture_button );
		Button pickButton = this.findViewById( R.id.picker_pick_button );
		Button cancelButton = this.findViewById( R.id.picker_cancel_button );

		capButton.setOnClickListener( this );
		pickButton.setOnClickListener( this );
		cancelButton.setOnClickListener( this );
	}
}
