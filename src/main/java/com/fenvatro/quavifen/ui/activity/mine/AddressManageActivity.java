/*
 * Lists the user's shipping addresses and lets the user add, edit or delete one. onCreate builds
 * the dialogs and adapter, attaches click and long-click listeners that receive this activity, and
 * loads the list. The static helpers take the activity and a list position, read its addresses,
 * and do one of three things: open AddressEditActivity for that address, show an edit/delete menu,
 * or ask the server to remove it. Whenever a launched editor returns RESULT_OK, the whole list is
 * fetched again.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.AddressBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.ui.adapter2.AddressAdapter;
import com.fenvatro.quavifen.widget.purchase.MenuDialog;
import com.fenvatro.quavifen.widget.purchase.LoadingDialog;
import quavifen.lib.ui.activity.TopBar;
import quavifen.lib.widget.LoadingProgressDialog;

import java.util.ArrayList;

/**
 * 地址管理界面
 *
 */
public class AddressManageActivity extends QuavifenBaseActivity implements View.OnClickListener {
    private TopBar topBar;

    UserApi accountApi;
	LoadingDialog loadingDialog;
	LoadingProgressDialog deleteDialog;
	SessionManager session;

    private ListView addressListView = null;
    ArrayList<AddressBean> addresses = null;
    AddressAdapter addressAdapter = null;

    private TextView addButton;
	/**
	 * Becomes true when the launching intent carries a "flag_select_address" extra, whatever its
	 * value.
	 */
	boolean selectMode = false;

	/**
	 * 弹出"编辑/删除"选项
	 */
	static void showAddressActions(AddressManageActivity activity, int position) {
		new MenuDialog(activity).setItems("编辑", "删除").setOnMenuItemClickListener(new AddressDeleteDialogListener(activity, position)).show();
	}

	static void editAddress(AddressManageActivity activity, int position) {
		Intent intent = new Intent(activity, AddressEditActivity.class);
		// Sends the whole bean plus its id, area ids and default flag as separate extras, which
		// AddressEditActivity reads back under the same keys. The request code is 8.
		intent.putExtra("intent_address_data", activity.addresses.get(position));
		intent.putExtra("intent_address_id", activity.addresses.get(position).getUaid());
		intent.putExtra("intent_province_id", activity.addresses.get(position).getProvinceId());
		intent.putExtra("intent_city_id", activity.addresses.get(position).getCityId());
		intent.putExtra("intent_country_id", activity.addresses.get(position).getCountryId());
		intent.putExtra("intent_isdefault", activity.addresses.get(position).isDefault());
		activity.startActivityForResult(intent, 8);
	}

	static void deleteAddress(AddressManageActivity activity, int position) {
		// When the session is not logged in, nothing happens and no message is shown.
		if (activity.session.isLoggedIn()) {
			AddressBean bean = activity.addresses.get(position);
			activity.deleteDialog.show();
			// The address id is passed as a String, and the row position goes to the callback
			// along with the activity.
			activity.accountApi.updateUserAddress(activity.session.getUser().getUid(), String.valueOf(bean.getUaid()),
					new AddressRemoveCallback(activity, position));
		}
	}

    private void loadAddresses() {
    	loadingDialog.show();
    	accountApi.getUserAddress(session.getUser().getUid(), new AddressLoadCallback(this));
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code is accepted, so both the edit path (8) and the add path (1000) reload
		// the list on RESULT_OK.
		if (resultCode == RESULT_OK) {
			loadAddresses();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_address_add:
			Intent intent = new Intent(AddressManageActivity.this, AddressEditActivity.class);
			// AddressEditActivity reads no "uaid" key, so its address id falls back to 0 and it
			// finds no bean, leaving the form empty. The extra still makes getExtras() non-null
			// there.
			intent.putExtra("uaid", 0);
			startActivityForResult(intent, 1000);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_manage);

		accountApi = new UserApi(this);
		session = SessionManager.getInstance();
		
		deleteDialog = LoadingProgressDialog.create(this, "", "正在删除该地址...");
		loadingDialog = new LoadingDialog(this);

		Intent intent = getIntent();
		if ((intent != null) && (intent.hasExtra("flag_select_address"))) {
			selectMode = true;
		}
		
		addButton = findViewById(R.id.btn_address_add);
		addButton.setOnClickListener(this);
		addressListView = findViewById(R.id.lv_address_list);
		addressAdapter = new AddressAdapter(this);
		addressListView.setAdapter(addressAdapter);

		addressListView.setOnItemLongClickListener(new AddressLongClickListener(this));
		addressListView.setOnItemClickListener(new AddressItemClickListener(this));

		if(topBar == null){
			topBar = createTopBar();
		}
		topBar.resetToDefault();
		topBar.setLeftVisible(true);
		topBar.setTitle(R.string.mine_address_management);

        loadAddresses();
	}
}
