/*
 * Edits one shipping address, or starts from an empty form, and sends it to the server when save
 * is tapped. onCreate reads the address bean, address id, default flag and area ids from the
 * launching intent and fills the form. It also requests three area lists; those callbacks, the
 * picker listener and the checkbox listener all receive this activity. onClick validates the
 * fields in a fixed order and shows a toast for the first failure only. On success it calls
 * UserApi.setUserAddress.
 */
package com.fenvatro.quavifen.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.SessionManager;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.AddressBean;
import com.fenvatro.quavifen.model.mine.AreaBean;
import com.fenvatro.quavifen.ui.activity.QuavifenBaseActivity;
import com.fenvatro.quavifen.widget.purchase.AddressPickerDialog;
import com.fenvatro.quavifen.widget.purchase.AddressSelectListener;
import quavifen.lib.callback.HtmlTextUtils;
import quavifen.lib.ui.activity.TopBar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地址编辑界面
 *
 */
public class AddressEditActivity extends QuavifenBaseActivity implements View.OnClickListener {

    private TopBar topBar;

    private Button saveButton;
    private EditText receiverEdit;
    private EditText addressEdit;
    private EditText postCodeEdit;
    private EditText phoneEdit;
    private CheckBox defaultCheckBox;

    /**
     * These lists are static, so every instance of this screen shares them and they outlive any
     * one instance.
     */
    public static ArrayList<AreaBean> provinces;//省份
    public static ArrayList<AreaBean> cities;//城市
    public static ArrayList<AreaBean> countries;//区县

    private AddressPickerDialog areaPickerDialog;
    private UserApi addressApi;

    private ArrayList<AddressBean> addresses = new ArrayList<>();

    private long addressId;

    /**
     * While any of these is null, the save request uses the matching id extra from the intent
     * instead.
     */
    AreaBean provinceArea;
    AreaBean cityArea;
    AreaBean countryArea;
    String regionCode = "0";

    /**
     * A static view keeps the activity that inflated it reachable, which is why onDestroy clears
     * it.
     */
    static TextView regionText;//地址显示框


    private AddressSelectListener areaPickerListener = new AddressPickedListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping);
        // getExtras() must be non-null, so the caller has to pass at least one extra. Without an
        // "intent_address_data" bean, null is added and the check below leaves the form empty.
        addresses.add((AddressBean) getIntent().getExtras().getSerializable("intent_address_data"));
        // This falls back to 0 when the extra is absent. That happens on the add path of the
        // address list screen, which only puts a "uaid" extra.
        addressId = getIntent().getLongExtra("intent_address_id",0);

        areaPickerDialog = new AddressPickerDialog(this, areaPickerListener);

        addressApi = new UserApi(this);
        saveButton = findViewById(R.id.btn_shipping_save);
        saveButton.setOnClickListener(this);

        receiverEdit = findViewById(R.id.et_shipping_receiver);
        regionText = findViewById(R.id.tv_shipping_region);
        regionText.setOnClickListener(this);
        addressEdit = findViewById(R.id.et_shipping_address);
        postCodeEdit = findViewById(R.id.et_shipping_postcode);
        phoneEdit = findViewById(R.id.et_shipping_phone);
        defaultCheckBox = findViewById(R.id.cb_shipping_setdefault);
        defaultCheckBox.setOnCheckedChangeListener(new AddressDefaultCheckListener(this));
        defaultCheckBox.setChecked(getIntent().getBooleanExtra("intent_isdefault",false));


        if(addresses.get(0) != null && addresses.get(0).getReceiver()!=null){
            receiverEdit.setText(addresses.get(0).getReceiver());
            phoneEdit.setText(addresses.get(0).getCellPhone());
            addressEdit.setText(addresses.get(0).getAddress());
            postCodeEdit.setText(addresses.get(0).getPostCode());
            regionText.setText(addresses.get(0).getProvince()+addresses.get(0).getCity()+addresses.get(0).getCountry());
        }


        if (topBar == null) {
            topBar = createTopBar();
        }
        topBar.resetToDefault();
        topBar.setLeftVisible(true);
        topBar.setTitle(R.string.mine_modify_address);

        addressApi.getAreas(392, new ProvinceListCallback(AddressEditActivity.this));
        addressApi.getAreas(1, new CityListCallback(AddressEditActivity.this));
        addressApi.getAreas(36, new DistrictListCallback(AddressEditActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The shared field is cleared only if it still points at this instance's view, since a
        // newer instance may already have replaced it.
        if (regionText != null && regionText.getContext() == this) {
            regionText = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shipping_save:
                String receiver = receiverEdit.getText().toString().trim();
                String region = regionText.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                String postCode = postCodeEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();

                // Checks run in order: receiver, region, address, postcode, phone. The first
                // failing check sets valid to false and shows its toast, and the later checks are
                // skipped.
                boolean valid = true;
                if (receiver.length() > 0) {
                    // Accepts one or more ASCII letters, digits or CJK ideographs in the range
                    // U+4E00 to U+9FA5. Any space or punctuation fails, so "A B" is rejected.
                    if (!Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]+$").matcher(receiver).matches()) {
                        valid = false;
                        showToast("收货人姓名格式不正确");
                    } else if (region.length() <= 0) {
                        valid = false;
                        showToast("请选择收货区域");
                    } else if (address.length() <= 0) {
                        valid = false;
                        showToast("请填写详细的收货地址");
                    } else if (postCode.length() > 0) {
                        if (!HtmlTextUtils.isPostalCode(postCode)) {
                            valid = false;
                            showToast("邮政编码填写错误");
                        } else if (phone.length() > 0) {
                            // Landline form: an optional area code, which is 0 followed by 10, by
                            // 20 to 23, or by three digits starting 3 to 9. Then come 7 or 8
                            // digits, the first of which is not 0. So "01012345678" matches as 010
                            // plus 12345678, and "1234567" matches with no area code. A mobile
                            // number passes instead through isMobileNumber.
                            Pattern p = Pattern.compile("^(0(10|2[0-3]|[3-9]\\d{2}))?[1-9]\\d{6,7}$");
                            Matcher m = p.matcher(phone);
                            if (!m.matches() && !HtmlTextUtils.isMobileNumber(phone)) {
                                valid = false;
                                showToast("请输入正确的联系方式");
                            }
                        } else {
                            valid = false;
                            showToast("请填写联系方式");
                        }
                    } else {
                        valid = false;
                        showToast("请填写邮政编码");
                    }
                } else {
                    valid = false;
                    showToast("请填写收货人姓名");
                }

                if (valid) {
                    // The request sends the raw field text, not the trimmed copies validated
                    // above. Each area id uses the AreaBean if set, otherwise the intent extra,
                    // which defaults to 0. regionCode starts as "0".
                    addressApi.setUserAddress(SessionManager.getInstance().getUser().getUid(),
                            addressId,
                            (provinceArea==null)?getIntent().getIntExtra("intent_province_id",0):provinceArea.getId(),
                            (cityArea==null)?getIntent().getIntExtra("intent_city_id",0):cityArea.getId(),
                            (countryArea==null)?getIntent().getIntExtra("intent_country_id",0):countryArea.getId(),
                            addressEdit.getText().toString(),
                            receiverEdit.getText().toString(),
                            postCodeEdit.getText().toString(),
                            "",
                            phoneEdit.getText().toString(),
                            regionCode,
                            new AddressSaveCallback(AddressEditActivity.this)
                    );
                }
                break;
            case R.id.tv_shipping_region:
                areaPickerDialog.show();
                break;
            default:
                break;
        }
    }
}
