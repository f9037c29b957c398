/*
 * Three-wheel province, city and district picker. The wheels start from lists held in
 * AddressEditActivity. Turning the province or city wheel calls showAreas, which shows the child
 * areas from areaCache or requests them through UserApi. AreaLoadCallback caches each reply and
 * calls showAreas again. Confirm indexes the provinces, cities and districts fields by each
 * wheel's position, so those fields must match the wheel adapters.
 */
package com.fenvatro.quavifen.widget.purchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.api.UserApi;
import com.fenvatro.quavifen.model.mine.AreaBean;
import com.fenvatro.quavifen.ui.adapter.wheel.AreaWheelAdapter;
import com.fenvatro.quavifen.ui.activity.mine.AddressEditActivity;
import com.fenvatro.quavifen.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({ "UseSparseArrays" })
public final class AddressPickerDialog extends BaseDialog {

	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView districtWheel;
	private TextView confirmButton;
	private TextView cancelButton;

	// Each wheel's getCurrentItem result is used as an index into these lists, so each must be the
	// list shown by its wheel.
	ArrayList<AreaBean> provinces = null, cities = null, districts = null;

	private Context context;

	UserApi areaService;

	AddressSelectListener listener;
	// Child area lists keyed by parent area id and filled by AreaLoadCallback; a hit skips the
	// network request.
	HashMap<Integer, ArrayList<AreaBean>> areaCache;

	public AddressPickerDialog(Context context, AddressSelectListener listener) {
		super(context);
		this.context = context;
		areaService = new UserApi(this.context);
		this.listener = listener;
		areaCache = new HashMap<Integer, ArrayList<AreaBean>>();
		setCanceledOnTouchOutside(false);
	}

	// Shows the child areas of parentId on the wheel, loading them first when not cached.
	// A newly shown city list also refreshes the district wheel with the first city's areas.
	static void showAreas(AddressPickerDialog dialog, int parentId, WheelView wheel, int level) {
		// A cached city level switches to the district wheel with the first city's id and goes
		// round again, so one call fills both wheels without recursion.
		while (dialog.areaCache.containsKey(parentId)) {
			ArrayList<AreaBean> areas = dialog.areaCache.get(parentId);
			wheel.setAdapter(new AreaWheelAdapter(areas, (byte) 0));
			wheel.resetToStart();
			switch (level) {
			case 0:
				dialog.provinces = areas;
				break;
			case 1:
				dialog.cities = areas;
				// Assumes at least one city; an empty list throws at get(0).
				parentId = dialog.cities.get(0).getId();
				wheel = dialog.districtWheel;
				level = 2;
				continue;
			case 2:
				dialog.districts = areas;
				break;
			default:
				break;
			}
			return;
		}
		// Reached only on a cache miss; the callback stores the reply under parentId, so its
		// repeat call finds it.
		dialog.areaService.getAreas(parentId, new AreaLoadCallback(dialog, parentId, wheel, level));
	}

	@Override
	protected final View createContentView() {
		View container = getLayoutInflater().inflate(R.layout.city_dialog, null);
		areaService = new UserApi(context);
		provinceWheel = container.findViewById(R.id.province_wheel);
		cityWheel = container.findViewById(R.id.city_wheel);
		districtWheel = container.findViewById(R.id.district_wheel);

		confirmButton = container.findViewById(R.id.confirm_button);
		cancelButton = container.findViewById(R.id.cancel_button);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));

		// Seeding these lets confirm work before any wheel moves. These lists are not put in
		// areaCache, so the first change still loads.
		provinces = AddressEditActivity.provinces;
		cities = AddressEditActivity.cities;
		districts = AddressEditActivity.countries;

		provinceWheel.setVisibleItems();
		provinceWheel.setAdapter(new AreaWheelAdapter(AddressEditActivity.provinces, (byte) 0));

		cityWheel.setVisibleItems();
		cityWheel.setAdapter(new AreaWheelAdapter(AddressEditActivity.cities, (byte) 0));

		districtWheel.setVisibleItems();
		districtWheel.setAdapter(new AreaWheelAdapter(AddressEditActivity.countries, (byte) 0));

		// No district listener is needed, because confirm reads that wheel's position directly.
		provinceWheel.addChangeListener(new ProvinceChangeListener(this));
		cityWheel.addChangeListener(new CityChangeListener(this));
		return container;
	}

}
