// Stand-in for the city picker's (com.lljjcoder) OnCityItemClickListener: told of the province, city and
// district confirmed in the picker.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * There is no onCancel here, unlike the library's listener.
 */
public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }
}
