/*
 * Bottom, full-width menu. createContentView adds one view for each MenuItem, tagged with its list
 * index, plus a cancel row tagged -1. All rows share onClick, which parses the tag back to choose
 * between dismissing and reporting the index to the MenuItemListener.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvatro.quavifen.R;

import java.util.ArrayList;

import quavifen.lib.callback.DisplayUtil;

/**
 * Full-width menu built from MenuItems; call setItems before the first show, or createContentView
 * throws.
 */
public final class MenuDialog extends BaseDialog implements View.OnClickListener {

	private ArrayList<MenuItem> items;
	private MenuItemListener listener;
	private boolean dismissOnSelect = true;
	private boolean showCancel = true;

	public MenuDialog( Context context ){
		super( context , true );
	}

	@Override
	protected final View createContentView(){
		// Null and empty lists are both refused, so at least one row is built.
		if( this.items == null || this.items.size() == 0 )
			throw new RuntimeException( "Set menu data first!" );

		LinearLayout menuView = (LinearLayout)View.inflate( getContext() , R.layout.dialog_menu , null );

		MenuItem item;
		// One params object serves every row: 44dp tall with 6dp above and below, converted to
		// pixels for the device.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT , DisplayUtil.dpToPx( getContext() , 44f ) );
		lp.topMargin = lp.bottomMargin = DisplayUtil.dpToPx( getContext() , 6f );
		for( int index = 0 ; index < items.size() ; index++ ){
			item = items.get( index );
			Context context = getContext();
			View current;
			if( item.customView != null )
				current = item.customView;
			else{
				Button btn = (Button)View.inflate( context , R.layout.view_button_width_white , null );
				btn.setText( item.text );
				btn.setTextSize( item.textUnit , item.textSize );
				btn.setTextColor( item.textColor );
				current = btn;
			}
			// The tag is the row's position in items, which onClick reads back.
			current.setTag( index );
			current.setOnClickListener( this );
			// Inserting at index keeps the rows in list order, ahead of the children already in
			// the inflated layout.
			menuView.addView( current , index , lp );
		}

		View cancel = menuView.findViewById( R.id.cancel_menu_item );
		if( this.showCancel ){
			cancel.setTag( -1 );
			cancel.setOnClickListener( this );
		} else{
			cancel.setVisibility( View.GONE );
		}
		return menuView;
	}

	public final MenuDialog setOnMenuItemClickListener( MenuItemListener listener ){
		this.listener = listener;
		return this;
	}

	/**
	 * Replaces any earlier items with plain text items that use MenuItem defaults, and returns
	 * this for chaining.
	 */
	public final MenuDialog setItems( String ... items ){
		this.items = new ArrayList<MenuItem>();
		for( int i = 0 ; i < items.length ; i++ ){
			String text = items[i];
			MenuItem item = new MenuItem( text );
			this.items.add( item );
		}
		return this;
	}

	@Override
	public final void onClick( View v ){
		// The tag is an Integer, so toString then parseInt gives the index back: 2 for the third
		// row, -1 for cancel.
		int index = Integer.parseInt( v.getTag().toString() );
		if( index < 0 )
			dismiss();
		else if( this.items.get( index ).enabled ){
			if( this.dismissOnSelect )
				dismiss();
			if( this.listener != null )
				this.listener.onItemClick( index );
		}
	}
}
