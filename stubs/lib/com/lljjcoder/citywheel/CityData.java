// The city picker stand-in's data: a few real provinces, each with a few of its cities and their
// districts. One province per line: "province:city=district,district;city=district,...".
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CityData {

    /**
     * These are only a few provinces, while the library's picker offers every province, city and
     * district of China.
     */
    private static final String[] PROVINCES = {
            "北京市:北京市=东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市:上海市=黄浦区,徐汇区,长宁区,静安区,浦东新区",
            "安徽省:合肥市=瑶海区,庐阳区,蜀山区,包河区;安庆市=迎江区,大观区,宜秀区;芜湖市=镜湖区,弋江区,鸠江区",
            "江苏省:南京市=玄武区,秦淮区,鼓楼区,建邺区;苏州市=姑苏区,虎丘区,吴中区,相城区",
            "浙江省:杭州市=上城区,拱墅区,西湖区,滨江区;宁波市=海曙区,江北区,鄞州区",
            "广东省:广州市=越秀区,海珠区,天河区,白云区;深圳市=罗湖区,福田区,南山区,宝安区",
            "香港特别行政区:香港岛=中西区,湾仔区,东区,南区",
            "澳门特别行政区:澳门半岛=花地玛堂区,圣安多尼堂区,大堂区",
            "台湾省:台北市=中正区,大同区,中山区,大安区",
    };

    /** The provinces, without Hong Kong, Macao and Taiwan unless showGAT. */
    public static List<ProvinceBean> provinces(boolean showGAT) {
        List<ProvinceBean> provinces = new ArrayList<>();
        for (String line : PROVINCES) {
            String[] province = line.split(":");
            if (!showGAT && (province[0].startsWith("香港") || province[0].startsWith("澳门")
                    || province[0].startsWith("台湾"))) {
                continue;
            }
            List<CityBean> cities = new ArrayList<>();
            for (String cityLine : province[1].split(";")) {
                String[] city = cityLine.split("=");
                List<DistrictBean> districts = new ArrayList<>();
                for (String district : city[1].split(",")) {
                    districts.add(new DistrictBean(district));
                }
                cities.add(new CityBean(city[0], districts));
            }
            provinces.add(new ProvinceBean(province[0], cities));
        }
        return provinces;
    }
}
